package helpers

/** One language of the language screen: its code (as the locale takes it) and its own name. */
data class LanguageItem(val code: String, val name: String)
