/*
 * Artist and sale ids, purchase flag and action URL, all mutable.
 */
package co.valmetro.weply.entity

class EventTXTGuide {
    var artistId: Long = 0
    var isPurchased: Boolean = false
    var saleId: Long = 0
    var actionUrl: String = ""
}
