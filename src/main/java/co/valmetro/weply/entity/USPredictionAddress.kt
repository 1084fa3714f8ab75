/*
 * Holds one address prediction with nullable title, description and place ID.
 */
package co.valmetro.weply.entity

class USPredictionAddress {
    var title: String? = null
    var description: String? = null
    var placeId: String? = null
}
