package app.language2

/**
 * Simple 4 values container, one text per language.
 *
 * See [localize] which returns the text for a specific language.
 */
data class LanguagesValue(val en: String?, val ja: String?, val ko: String?, val zhCN: String?) {
    /**
     * Get the text for the specified language; English for any other language.
     */
    fun localize(evleraLanguage: EvleraLanguage): String? {
        // Unlisted languages fall back to en. A null field is returned as null and is never
        // replaced by English.
        return when (evleraLanguage) {
            EvleraLanguage.JAPANESE -> ja
            EvleraLanguage.KOREAN -> ko
            EvleraLanguage.CHINESE_SIMPLIFIED -> zhCN
            else -> en
        }
    }
}
