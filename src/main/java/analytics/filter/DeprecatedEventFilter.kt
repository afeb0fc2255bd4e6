/*
 * Drops app events and event parameters that the fetched app settings mark as deprecated. enable()
 * sets the on flag and parses the settings' restrictive-data JSON into a set of deprecated event
 * names and a list of per-event parameter rules. The two remove methods then read that shared
 * state and edit the caller's collections in place, doing nothing until enable() has run. Each
 * entry point first checks CrashShieldHandler and passes any thrown error to it instead of to the
 * caller.
 */
package analytics.filter

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONObject

/**
 * Manager for deprecated events. Removes deprecated events and their parameters
 * based on the configuration.
 */
object DeprecatedEventFilter {
    /**
     * One parameter rule: the event it applies to and the parameter keys to strip from that event.
     * deprecatedParams starts empty and is replaced only when the config entry has a
     * deprecated_param array.
     */
    private class EventRule(val eventName: String, var deprecatedParams: List<String>)

    /**
     * Filled by loadConfig: rules holds events whose parameters are trimmed, and deprecatedEvents
     * holds events dropped whole. A config entry lands in only one of the two.
     */
    private val rules = ArrayList<EventRule>()
    private val deprecatedEvents = HashSet<String>()
    /**
     * Both remove methods read this flag and return without touching their input while it is
     * false.
     */
    var enabled = false

    @JvmStatic
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            // The flag is set before loading, so filtering is on even when no config is found;
            // with both collections empty, nothing is removed.
            enabled = true
            loadConfig()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Find the deprecated parameters (if found) based on the event name and remove them.
     */
    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, Any>, eventName: String) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // The keys are copied first, because removing entries from parameters while looping
            // over its live key set would break the loop.
            val params = parameters.keys.toList()
            // The loop runs over a copy, so loadConfig can clear and refill the shared list
            // without disturbing it.
            val rules = ArrayList<EventRule>(rules)
            for (rule in rules) {
                if (rule.eventName == eventName) {
                    for (param in params) {
                        // Example: a rule for "purchase" with ["a","b"], applied to keys {a, c}
                        // for event "purchase", leaves {c}. Parameters of events without a rule
                        // are untouched.
                        if (rule.deprecatedParams.contains(param)) {
                            parameters.remove(param)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Find the deprecated events and filter them.
     */
    @JvmStatic
    fun removeDeprecatedEvents(appEvents: MutableList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            appEvents.run {
                // An explicit iterator is used so that iterator.remove() can drop matching events
                // from the caller's list in place.
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    if (deprecatedEvents.contains(event.name)) {
                        iterator.remove()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    private fun loadConfig() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appId: String = FacebookSdk.getApplicationId()
            // If no settings are available or they carry no restrictive-data string, loading stops
            // and the current rules and names are kept.
            val settings: FetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(appId, false) ?: return
            val eventConfig: String = settings.restrictiveDataSetting ?: return
            if (eventConfig.isNotEmpty()) {
                val jsonObject: JSONObject = JSONObject(eventConfig)
                rules.clear()
                val keys: Iterator<String> = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Each top-level key is an event name mapped to an object. Example:
                    // {"x":{"is_deprecated_event":true},"y":{"deprecated_param":["p"]}} puts x in
                    // deprecatedEvents and adds a rule stripping p from y. A deprecated event gets
                    // no parameter rule.
                    jsonObject.getJSONObject(key)?.run {
                        if (optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key)
                            return@run
                        }
                        val deprecatedParamsJsonArray = optJSONArray("deprecated_param")
                        val rule = EventRule(key, ArrayList())
                        deprecatedParamsJsonArray?.run {
                            rule.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParamsJsonArray)
                        }
                        rules.add(rule)
                    }
                }
            }
        } catch (ignore: Exception) {
            // malformed configuration is ignored
        } catch (t: Throwable) {
            // Exceptions such as JSON parse errors are already absorbed by the catch above, so
            // only non-Exception throwables reach the crash shield.
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}
