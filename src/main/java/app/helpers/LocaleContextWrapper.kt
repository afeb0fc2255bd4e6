package app.helpers

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/** A context whose resources use the given language (none saved yet: the context as it is). */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context, locale: Locale): Context {
            if (locale.language.isEmpty()) return context
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            return LocaleContextWrapper(context.createConfigurationContext(config))
        }
    }
}
