package co.evlera.account.defines

import java.util.Locale

/** Languages of the account screens. Codes the module does not know fall back to EN. */
enum class SupportLanguage(val languageCode: String, val locale: Locale) {
    EN("en", Locale.ENGLISH),
    KO("ko", Locale.KOREAN),
    JA("ja", Locale.JAPANESE),
    ZH("zh", Locale.SIMPLIFIED_CHINESE);

    companion object {
        fun from(code: String?): SupportLanguage =
            values().firstOrNull { it.languageCode.equals(code?.substringBefore('-')?.substringBefore('_'), ignoreCase = true) } ?: EN

        fun from(locale: Locale): SupportLanguage = from(locale.language)
    }
}
