/*
 * Holds nullable per-language help-center URLs; each one localizes through its LanguagesValue and
 * can swap its replacePath text for a given value.
 */
package co.valmetro.weply.entity

import app.language2.LanguagesValue
import app.language2.EvleraLanguage as WeverseLanguage

data class HelpCenterUrlProperty(
    val helpCenter: LanguageSpecificUrl?,
    val writeInquiry: LanguageSpecificUrl?,
    val faqDetail: LanguageSpecificUrl?,
    val inquiryHistory: LanguageSpecificUrl?,
) {
    data class LanguageSpecificUrl(
        val languagesValue: LanguagesValue?,
        val replacePath: String?,
    ) {
        fun getUrl(evleraLanguage: WeverseLanguage): String? =
            languagesValue?.localize(evleraLanguage)

        /**
         * Null if replacePath or the localized URL is null; otherwise every occurrence is
         * replaced, e.g. "/faq/ID" with replacePath "ID" and replacement "7" gives "/faq/7".
         */
        fun getUrlWithReplacement(evleraLanguage: WeverseLanguage, replacement: String): String? =
            replacePath?.let { getUrl(evleraLanguage)?.replace(it, replacement) }
    }
}
