/*
 * Wraps a map from string keys to lists of CardPlaceHolder.
 */
package co.valmetro.weply.entity

data class CardPlaceHolderProperty(
    val placeHolderMap: Map<String, List<CardPlaceHolder>>
)
