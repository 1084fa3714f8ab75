/*
 * Models one shop's shipping group in a cart: sales held in nested lists, plus the currency, shop
 * and a map of checked sales keyed by Sale.optionHashKey. copy() rebuilds the lists with
 * Sale.copy, but the new group reuses the same checkedOptionHashMap, whose values still point at
 * the original Sale objects. Sale keeps per-item unit prices, quantity, order limits and delivery
 * data, and derives its map key and line total.
 */
package co.valmetro.weply.entity

import currency.CurrencyType
import java.math.BigDecimal

class ShippingGroup {
    var isPreOrder = false
    var isEnabled = true
    var currencyType = CurrencyType.USD

    var shippingGroupId: Long = 0
    var saleGroupList: MutableList<List<Sale>> = ArrayList()
    var artistShop: ArtistShop? = null
    var checkedOptionHashMap = hashMapOf<String, Sale>()

    fun copy(): ShippingGroup {
        return ShippingGroup().also {
            it.artistShop = artistShop
            it.isPreOrder = isPreOrder
            it.isEnabled = isEnabled
            it.shippingGroupId = shippingGroupId
            it.currencyType = currencyType
            // Both the outer list and each inner list are new, and every Sale in them is a fresh
            // copy.
            it.saleGroupList = saleGroupList.map { saleList -> saleList.map { sale -> sale.copy() }.toList() }.toMutableList()
            // The same map instance is assigned, so a check added or removed through either group
            // is seen by both.
            it.checkedOptionHashMap = checkedOptionHashMap
        }
    }


    class Sale {
        var saleId: Long = 0
        var cartItemId: Long = 0
        var isPreOrder = false
        var isOrderLimitedPerUser = false
        var option: Option? = null
        var orderLimitType: SaleDetail.OrderLimit.Type = SaleDetail.OrderLimit.Type.UNLIMITED
        var goodsOrderLimit = SaleDetail.OrderLimit()
        var deliveryDate = ""
        var deliveryAllowDays = 0
        var sectionType = OrderItem.SectionType.NORMAL

        var salePrice: BigDecimal = BigDecimal.ZERO // 현재 cart item이 담긴 sale price (갯수만큼 곱하지 않은 가격)
        var originalPrice: BigDecimal = BigDecimal.ZERO // 할인 전 원래 가격 (갯수만큼 곱하지 않은 가격)
        var quantity = 0
        var saleName = ""
        var status = ""
        var thumbnailImageUrlList: List<String> = ArrayList()
        var membershipInformation: MembershipInformation? = null
        var pickupInformation: PickupInformation? = null
        var benefitGoodsList: MutableList<BenefitGoods> = ArrayList()
        var isTaxDeductible = false
        var isTaxIncluded = false
        var saleBadges: SaleBadges? = null
        // POD
        var isPod = false
        var podProjectInformation: PodProjectInformation? = null


        var discount: Discount? = null

        // discount, deliveryAllowDays, originalPrice는 복사하지 않음
        fun copy(): Sale {
            return Sale().also {
                // Each BenefitGoods is rebuilt field by field, so editing a copy's benefit goods
                // does not touch the source.
                it.benefitGoodsList = benefitGoodsList.map { goods -> BenefitGoods().let { re ->
                    re.title = goods.title
                    re.description = goods.description
                    re.imageUrl = goods.imageUrl
                    re.quantity = goods.quantity
                    re
                } }.toMutableList()
                it.cartItemId = cartItemId
                it.deliveryDate = deliveryDate
                // goodsOrderLimit, option, thumbnailImageUrlList, membershipInformation and
                // pickupInformation are shared references. Only saleBadges and
                // podProjectInformation go through their own copy().
                it.goodsOrderLimit = goodsOrderLimit
                it.saleBadges = saleBadges?.copy()
                it.isOrderLimitedPerUser = isOrderLimitedPerUser
                it.isPreOrder = isPreOrder
                it.isTaxDeductible = isTaxDeductible
                it.option = option
                it.orderLimitType = orderLimitType
                it.quantity = quantity
                it.saleId = saleId
                it.saleName = saleName
                it.sectionType = sectionType
                it.salePrice = salePrice
                it.status = status
                it.thumbnailImageUrlList = thumbnailImageUrlList
                it.membershipInformation = membershipInformation
                it.pickupInformation = pickupInformation
                it.isTaxIncluded = isTaxIncluded
                it.isPod = isPod
                it.podProjectInformation = podProjectInformation?.copy()
            }
        }


        /**
         * The key joins saleStockId with projectCode, and projectCode is used only for POD sales.
         * For example, stock 12 with project "P" gives "12P". A non-POD sale without an option
         * gets "", so all such sales share one key.
         */
        val optionHashKey: String get() {
            return (this.option?.saleStockId?.toString() ?: "") +
                    (if (isPod) this.podProjectInformation?.projectCode ?: "" else "")
        }


        val totalPrice: BigDecimal
            get() {
                // The unit price is multiplied by quantity. For example, 9.50 × 3 gives 28.50, and
                // a quantity of 0 gives zero.
                return salePrice.multiply(BigDecimal.valueOf(quantity.toLong()))
            }
    }
}
