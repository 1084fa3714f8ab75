package app.language2

import android.content.Context
import language.Language
import language.NameOrder
import java.util.Locale

/**
 * The languages the shop is shown in. code is the server's language code; language groups the
 * address field order (Korean and Japanese apart from the rest) and nameOrder tells whether the
 * family name comes first.
 */
enum class EvleraLanguage(
    val code: String,
    val locale: Locale,
    val language: Language,
    val nameOrder: NameOrder
) {
    KOREAN("ko", Locale.KOREAN, Language.KOREAN, NameOrder.Local),
    JAPANESE("ja", Locale.JAPANESE, Language.KOREAN, NameOrder.Local),
    CHINESE_SIMPLIFIED("zh-CN", Locale.SIMPLIFIED_CHINESE, Language.ENGLISH, NameOrder.Local),
    ENGLISH("en", Locale.ENGLISH, Language.ENGLISH, NameOrder.Global);

    val languageCode: String get() = code

    val languageGroup: Language get() = language

    /**
     * The language's own name for itself, e.g. "한국어" for KOREAN.
     */
    fun getDisplayName(context: Context, languageCode: String): String {
        val locale = Locale.forLanguageTag(languageCode)
        return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
    }

    companion object {
        /**
         * The language with this code, ignoring case, or null for an unknown code.
         */
        @JvmStatic
        fun fromCode(code: String?): EvleraLanguage? = values().firstOrNull { it.code.equals(code, true) }

        @JvmStatic
        fun findByLanguageCode(code: String?): EvleraLanguage? = fromCode(code)

        @JvmStatic
        fun getByLanguageCode(code: String?): EvleraLanguage? = fromCode(code)
    }
}
