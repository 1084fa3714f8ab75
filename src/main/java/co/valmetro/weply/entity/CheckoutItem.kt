/*
 * Mutable checkout line whose total is its unit price times its quantity.
 */
package co.valmetro.weply.entity

import java.math.BigDecimal

class CheckoutItem {
    var artistId: Long = 0
    var pickupInformation: PickupInformation? = null
    var projectCode: String? = null
    var quantity: Int = 0
    var saleId: Long = 0
    var sectionType: OrderItem.SectionType = OrderItem.SectionType.NORMAL
    var saleStockIds: List<Long> = mutableListOf()
    var salePrice: BigDecimal = BigDecimal.ZERO

    /**
     * For example, salePrice 12.50 and quantity 3 give 37.50, and quantity zero gives zero.
     */
    fun getTotalPrice(): BigDecimal {
        return salePrice.multiply(quantity.toBigDecimal())
    }
}
