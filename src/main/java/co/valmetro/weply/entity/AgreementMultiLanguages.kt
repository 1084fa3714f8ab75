/*
 * Like Agreement, but the title is a LanguagesValue; the colour defaults to black.
 */
package co.valmetro.weply.entity

import app.language2.LanguagesValue
import co.valmetro.weply.R

data class AgreementMultiLanguages(
    val title: LanguagesValue,
    val link: String?,
    val required: Boolean,
    val textColorRes: Int = R.color.black
)
