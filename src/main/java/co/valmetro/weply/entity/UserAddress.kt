/*
 * Holds one postal address as separate text parts and renders it as multi-line display text, with
 * the layout chosen by countryCode. formattedText returns the same text as getFormattedText.
 * setAddress copies only the nine address parts, so isValid and the candidate fields keep their
 * own values.
 */
package co.valmetro.weply.entity

import java.util.Locale

class UserAddress {

    var administrativeArea: String = ""
    var country: String = ""
    var countryCode: String = ""
    var locality: String = ""
    var postalCode: String = ""
    var subAdministrativeArea: String = ""
    var subLocality: String = ""
    var subThoroughfare: String = ""
    var thoroughfare: String = ""

    var isValid: Boolean = true
    var candidateLocality: String = ""
    var candidateAdministrativeArea: String = ""
    var candidatePostalCode: String = ""

    /** The same text as getFormattedText, under the property name the address rows read. */
    @get:JvmName("formattedTextOf")
    val formattedText: String get() = getFormattedText()

    /**
     * Matches countryCode against the two-letter codes of Locale.KOREA and Locale.JAPAN. Any other
     * code, including an empty one, falls through to the general layout.
     */
    fun getFormattedText(): String {
        return when (countryCode) {
            // Runs from the largest area to the smallest. For example, area A, locality B, blank
            // subLocality, thoroughfare C, blank subThoroughfare, postal 100 and country K give "A
            // B C\n100\nK".
            Locale.KOREA.country -> {
                val stringBuilder = StringBuilder().apply {
                    append(administrativeArea).append(" ")
                    append(locality).append(" ")
                    if (!subLocality.isNullOrBlank()) {
                        append(subLocality).append(" ")
                    }
                    append(thoroughfare).append("\n")
                    if (!subThoroughfare.isNullOrBlank()) {
                        append(subThoroughfare).append("\n")
                    }
                    append(postalCode).append("\n")
                    append(country)
                }
                stringBuilder.toString()
            }
            // Follows the Korean order but never shows subLocality.
            Locale.JAPAN.country -> {
                "$administrativeArea $locality $thoroughfare${
                    if (subThoroughfare.isNullOrBlank()) {
                        "\n$postalCode\n$country"
                    } else {
                        "\n$subThoroughfare\n$postalCode\n$country"
                    }
                }"
            }
            else -> {
                // Runs from the smallest part to the largest and skips blank parts. Locality and
                // sub-administrative area each leave a trailing ", ", which has to be trimmed when
                // no administrative area follows. For example, "1 Main\nTown, " becomes "1
                // Main\nTown".
                val separatorString = ", "
                val stringBuilder = StringBuilder().apply {
                    if (!thoroughfare.isNullOrBlank()) append("$thoroughfare\n")
                    if (!subThoroughfare.isNullOrBlank()) append("$subThoroughfare\n")
                    if (!locality.isNullOrBlank()) append("$locality$separatorString")
                    if (!subAdministrativeArea.isNullOrBlank()) append("$subAdministrativeArea$separatorString")
                    if (!administrativeArea.isNullOrBlank()) {
                        append(administrativeArea)
                    } else {
                        // No administrative area: drop the trailing separator
                        if (endsWith(separatorString)) setLength(length - separatorString.length)
                    }
                    // Postal code and country are appended even when blank, which leaves empty
                    // lines.
                    append("\n$postalCode")
                    append("\n$country")
                }
                stringBuilder.toString()
            }
        }
    }

    fun setAddress(address: UserAddress) {
        administrativeArea = address.administrativeArea
        country = address.country
        countryCode = address.countryCode
        locality = address.locality
        postalCode = address.postalCode
        subAdministrativeArea = address.subAdministrativeArea
        subLocality = address.subLocality
        subThoroughfare = address.subThoroughfare
        thoroughfare = address.thoroughfare
    }

}
