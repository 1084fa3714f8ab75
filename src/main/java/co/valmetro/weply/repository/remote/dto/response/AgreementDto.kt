/*
 * Maps a parsed agreement payload to an Agreement entity, or to null when the payload has no
 * title.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Agreement
import com.squareup.moshi.Json

class AgreementDto {

    val agreement: Agreement?
        get() {
            // A missing title makes the whole agreement null, whatever the link and flags hold.
            val title = title ?: return null
            return Agreement(title, link, isRequired)
        }

    val isRequired: Boolean
        get() {
            // Either JSON key marks the agreement as required; null and false both count as not
            // required.
            return required == true || required2 == true
        }

    @Json(name = "link")
    var link: String? = null

    @Json(name = "required")
    var required: Boolean? = null

    @Json(name = "isRequired")
    var required2: Boolean? = null

    @Json(name = "title")
    var title: String? = null

}
