/*
 * Holds a benefit item's quantity, title, description and image URL.
 */
package co.valmetro.weply.entity

class BenefitGoods {
    var quantity: Int = 0
    var title: String = ""
    var description: String = ""
    var imageUrl: String = ""
}
