/*
 * Builds a TINCountryProperty from one country element each time the getter is read.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.TINCountryProperty
import com.squareup.moshi.Json

class TINCountryPropertyDto {
    @Json(name = "title")
    var title: TranslatedStringDto? = null

    @Json(name = "placeholder")
    var placeholder: TranslatedStringDto? = null

    @Json(name = "isRequired")
    var required: Boolean? = null

    @Json(name = "isVisible")
    var visible: Boolean? = null

    @Json(name = "countryCode")
    var countryCode: String? = null

    @Json(name = "abbreviation")
    var abbreviation: String? = null

    /**
     * Title and placeholder are null when their objects are missing, and otherwise hold whatever
     * getLanguagesValue returns. countryCode and abbreviation pass through possibly null, while a
     * missing isRequired or isVisible counts as false.
     */
    val TINCountryProperty: TINCountryProperty
        get() = TINCountryProperty(
            title?.getLanguagesValue(),
            placeholder?.getLanguagesValue(),
            countryCode,
            abbreviation,
            required ?: false,
            visible ?: false,
        )
}
