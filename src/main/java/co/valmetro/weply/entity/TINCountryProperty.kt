/*
 * Holds per-country TIN field settings: localized title and hint, codes, and required and visible
 * flags, both false by default.
 */
package co.valmetro.weply.entity

import app.language2.LanguagesValue

data class TINCountryProperty(
        val title: LanguagesValue? = null,
        val hint: LanguagesValue? = null,
        val countryCode: String? = null,
        val abbreviation: String? = null,
        val required: Boolean = false,
        val visible: Boolean = false
)
