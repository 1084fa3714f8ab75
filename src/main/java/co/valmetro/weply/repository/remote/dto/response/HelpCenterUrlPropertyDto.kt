/*
 * Decodes one URL set for each help-center page kind. Each set holds per-language URLs plus a
 * replacePath. Computed properties expose them as a HelpCenterUrlProperty and build new entity
 * objects on every read.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.HelpCenterUrlProperty
import com.squareup.moshi.Json
import app.language2.LanguagesValue

class HelpCenterUrlPropertyDto {
    @Json(name = "faqDetail") var faqDetail: LanguageSpecificUrlDto? = null
    @Json(name = "helpCenter") var helpCenter: LanguageSpecificUrlDto? = null
    @Json(name = "inquiryHistory") var inquiryHistory: LanguageSpecificUrlDto? = null
    @Json(name = "writeInquiry") var writeInquiry: LanguageSpecificUrlDto? = null

    /**
     * The arguments are positional and come in a different order from the field declarations, so
     * they must follow the constructor's parameter order. A missing section is passed as null.
     */
    val helpCenterUrlProperty: HelpCenterUrlProperty
        get() = HelpCenterUrlProperty(
            helpCenter?.languageSpecificUrl,
            writeInquiry?.languageSpecificUrl,
            faqDetail?.languageSpecificUrl,
            inquiryHistory?.languageSpecificUrl
        )

    class LanguageSpecificUrlDto {
        @Json(name = "en") var en: String? = null
        @Json(name = "ja") var ja: String? = null
        @Json(name = "ko") var ko: String? = null
        // Maps the JSON key zh-CN, which cannot be a Kotlin identifier.
        @Json(name = "zh-CN") var zhCN: String? = null
        @Json(name = "replacePath") var replacePath: String? = null

        val languageSpecificUrl: HelpCenterUrlProperty.LanguageSpecificUrl
            get() = HelpCenterUrlProperty.LanguageSpecificUrl(
                LanguagesValue(
                    en,
                    ja,
                    ko,
                    zhCN
                ),
                replacePath
            )
    }
}
