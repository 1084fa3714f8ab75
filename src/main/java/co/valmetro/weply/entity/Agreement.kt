/*
 * An agreement entry whose link may be null; its text colour defaults to black.
 */
package co.valmetro.weply.entity

import co.valmetro.weply.R

data class Agreement(
    val title: String,
    val link: String?,
    val required: Boolean,
    val textColorRes: Int = R.color.black
)
