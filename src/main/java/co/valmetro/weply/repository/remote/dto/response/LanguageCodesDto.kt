/*
 * Decodes a response's list of language code strings; null when absent.
 */
package co.valmetro.weply.repository.remote.dto.response

import com.squareup.moshi.Json

class LanguageCodesDto {
    @Json(name = "languageCodes")
    var languageCodes: List<String>? = null
}
