/*
 * Immutable pair of a placeholder width and a URL string.
 */
package co.valmetro.weply.entity

data class CardPlaceHolder(
    val width: Int,
    val url: String
)
