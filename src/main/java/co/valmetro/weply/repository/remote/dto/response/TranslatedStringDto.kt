/*
 * Holds one text in Korean, English, Japanese and Simplified Chinese as parsed by Moshi, and
 * repackages it as a LanguagesValue.
 */
package co.valmetro.weply.repository.remote.dto.response

import app.language2.LanguagesValue

import com.squareup.moshi.Json

class TranslatedStringDto {
    @Json(name = "ko")
    var ko: String? = null

    @Json(name = "en")
    var en: String? = null

    @Json(name = "ja")
    var ja: String? = null

    @Json(name = "zh-CN")
    var zhCN: String? = null

    fun getLanguagesValue(): LanguagesValue {
        // The arguments go in the order en, ja, ko, zhCN, not field order; a language missing from
        // the JSON passes through as null.
        return LanguagesValue(en, ja, ko, zhCN)
    }
}
