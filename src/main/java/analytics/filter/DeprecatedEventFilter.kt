package analytics.filter

import com.facebook.a0_2
import com.facebook.appevents.d_2
import com.facebook.internal.q0_2
import com.facebook.internal.r_2
import com.facebook.internal.v_2
import org.json.JSONObject
import p6.a_2

/**
 * Manager for deprecated events. Removes deprecated events and their parameters
 * based on the configuration.
 */
object DeprecatedEventFilter {
    /**
     * deprecatedParams is a var so that loadConfig can swap in the parsed list after the rule is
     * created with an empty one.
     */
    private class EventRule(val eventName: String, var deprecatedParams: List<String>)

    private val rules = ArrayList<EventRule>()
    private val deprecatedEvents = HashSet<String>()
    var enabled = false

    @JvmStatic
    fun enable() {
        if (a_2.d(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            // The flag is set before the config loads, so filtering stays on even if loading
            // fails. With no rules or deprecated events, nothing is removed.
            enabled = true
            loadConfig()
        } catch (t: Throwable) {
            a_2.b(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Find the deprecated parameters (if found) based on the event name and remove them.
     */
    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, Any>, eventName: String) {
        if (a_2.d(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Keys are copied first because removing from the map while iterating its live key set
            // would throw ConcurrentModificationException.
            val params = parameters.keys.toList()
            // The loop runs over a snapshot, so a reload that clears and refills rules does not
            // change the list being walked here.
            val rules = ArrayList<EventRule>(rules)
            for (rule in rules) {
                if (rule.eventName == eventName) {
                    for (param in params) {
                        if (rule.deprecatedParams.contains(param)) {
                            parameters.remove(param)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            a_2.b(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Find the deprecated events and filter them.
     */
    @JvmStatic
    fun removeDeprecatedEvents(appEvents: MutableList<d_2>) {
        if (a_2.d(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            appEvents.run {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    // Matching events are removed through the iterator, which keeps the order of
                    // the remaining events.
                    if (deprecatedEvents.contains(event.g())) {
                        iterator.remove()
                    }
                }
            }
        } catch (t: Throwable) {
            a_2.b(t, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    private fun loadConfig() {
        if (a_2.d(this)) {
            return
        }
        try {
            val appId: String = a0_2.m()
            // A missing settings object or a null config returns with no change, and so does an
            // empty config, so earlier rules remain.
            val settings: r_2 = v_2.u(appId, false) ?: return
            val eventConfig: String = settings.p() ?: return
            if (eventConfig.isNotEmpty()) {
                val object_: JSONObject = JSONObject(eventConfig)
                // Only rules is cleared on reload. Names already in deprecatedEvents stay there.
                rules.clear()
                val keys: Iterator<String> = object_.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    object_.getJSONObject(key)?.run {
                        // A whole-event deprecation skips this entry's deprecated_param list and
                        // adds no rule for it.
                        if (optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key)
                            return@run
                        }
                        val deprecatedParamsJsonArray = optJSONArray("deprecated_param")
                        // Without a deprecated_param array, the rule keeps an empty list and
                        // removes nothing.
                        val rule = EventRule(key, ArrayList())
                        deprecatedParamsJsonArray?.run {
                            rule.deprecatedParams = q0_2.n(deprecatedParamsJsonArray)
                        }
                        rules.add(rule)
                    }
                }
            }
        } catch (ignore: Exception) {
            // malformed configuration is ignored
        } catch (t: Throwable) {
            a_2.b(t, this)
        }
    }
}
