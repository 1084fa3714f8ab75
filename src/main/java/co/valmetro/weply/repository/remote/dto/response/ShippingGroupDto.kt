/*
 * Converts a parsed shipping-group response into a ShippingGroup entity. Each SaleDto becomes a
 * ShippingGroup.Sale through its own getter. Both getters start from a new entity and copy only
 * the fields that are non-null, so missing keys keep the entity's defaults. While filling
 * saleGroupList, the outer getter builds single-sale groups, except that POD sales sharing a
 * project code are merged into one group. Because the getters rebuild everything on each read, two
 * reads give separate object graphs.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.SaleBadges
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.entity.ShippingGroup
import com.squareup.moshi.Json
import currency.CurrencyType
import java.math.BigDecimal
import java.util.Locale

/**
 * Every JSON field is a nullable var with a null default, so a key absent from the response stays
 * null and the getters below decide how to handle it.
 */
class ShippingGroupDto {
    @Json(name = "shopInfo")
    var shopInfo: ArtistShopDto? = null
    @Json(name = "isPreOrder")
    var preOrder: Boolean? = null
    @Json(name = "isEnabled")
    var enabled: Boolean? = null
    @Json(name = "currencyCode")
    var currencyCode: String? = null
    @Json(name = "shippingGroupId")
    var shippingGroupId: Long? = null
    @Json(name = "sales")
    var sales: List<SaleDto>? = null

    /**
     * Computed on every access with no caching; mutating the returned entity does not affect later
     * reads.
     */
    val shippingGroup: ShippingGroup
        get() {
            val shippingGroup = ShippingGroup()
            if (this.shopInfo != null) {
                shippingGroup.artistShop = this.shopInfo!!.artistShop
            }
            if (this.preOrder != null) {
                shippingGroup.isPreOrder = this.preOrder!!
            }
            if (this.enabled != null) {
                shippingGroup.isEnabled = this.enabled!!
            }
            if (this.currencyCode != null) {
                // The match is exact and case-sensitive, so "EUR", "jpy" or an empty string all
                // fall back to USD; only a null code leaves the entity's own default.
                val currencyType : CurrencyType = when (this.currencyCode) {
                    CurrencyType.JPY.name -> CurrencyType.JPY
                    CurrencyType.KRW.name -> CurrencyType.KRW
                    CurrencyType.USD.name -> CurrencyType.USD
                    CurrencyType.CNY.name -> CurrencyType.CNY
                    else -> CurrencyType.USD
                }
                shippingGroup.currencyType = currencyType
            }
            if (this.shippingGroupId != null) {
                shippingGroup.shippingGroupId = this.shippingGroupId!!
            }
            // POD sales of the same project share one sale group
            val projectSaleGroupMap: MutableMap<String, MutableList<ShippingGroup.Sale>> = mutableMapOf()
            if (this.sales != null) {
                for (sale in this.sales!!) {
                    // Only isPod == true takes this path; false or null falls to the else branch.
                    // A POD sale with no project info or a null projectCode skips the let and is
                    // not added to any group.
                    if (sale.isPod == true) {
                        sale.podProjectInformationDto?.projectCode?.let {
                            // Map entries are created with one element and only grow, so this
                            // effectively tests whether the project code is new. Example: sales [A
                            // pod P1, B normal, C pod P1] give groups [[A, C], [B]], with C
                            // joining the group placed at A's position.
                            if (projectSaleGroupMap[it].isNullOrEmpty()) {
                                val saleGroup = mutableListOf<ShippingGroup.Sale>().apply {
                                    add(sale.sale)
                                }
                                shippingGroup.saleGroupList.add(saleGroup)
                                projectSaleGroupMap[it] = saleGroup
                            } else {
                                projectSaleGroupMap[it]?.add(sale.sale)
                            }
                        }
                    } else {
                        // Each non-POD sale gets its own one-element group, keeping response
                        // order.
                        shippingGroup.saleGroupList.add(
                            mutableListOf<ShippingGroup.Sale>().apply {
                                add(sale.sale)
                            }
                        )
                    }
                }
            }
            return shippingGroup
        }

    /**
     * One sale line inside a shipping group, mapped to ShippingGroup.Sale by the getter below.
     */
    class SaleDto {
        @Json(name = "benefitGoods")
        var benefitGoods: List<BenefitGoodsDto>? = null
        @Json(name = "cartItemId")
        var cartItemId: Long? = null
        @Json(name = "deliveryDate")
        var deliveryDate: String? = null
        @Json(name = "deliveryAllowDays")
        var deliveryAllowDays: Int? = null
        @Json(name = "goodsOrderLimit")
        var goodsOrderLimit: SaleDetail.OrderLimit? = null
        @Json(name = "isPreOrder")
        var preOrder: Boolean? = null
        @Json(name = "isTaxDeductible")
        var taxDeductible: Boolean? = null
        @Json(name = "option")
        var option: OptionDto? = null
        @Json(name = "orderLimitType")
        var orderLimitType: String? = null
        @Json(name = "isOrderLimitedPerUser")
        var orderLimitedPerUser: Boolean? = null
        @Json(name = "membershipInfo")
        var membershipInfo: MembershipInformationDto? = null
        @Json(name = "pickupInfo")
        var pickupInformationDto: PickupInformationDto? = null
        @Json(name = "quantity")
        var quantity: Int? = null
        @Json(name = "status")
        var status: String? = null
        @Json(name = "thumbnailImageUrls")
        var thumbnailImageUrls: List<String>? = null
        @Json(name = "originalPrice")
        var originalPrice: Double? = null
        @Json(name = "salePrice")
        var salePrice: Double? = null
        @Json(name = "saleId")
        var saleId: Long? = null
        @Json(name = "saleName")
        var saleName: String? = null
        @Json(name = "sectionType")
        var sectionType: String? = null
        @Json(name = "isTaxIncluded")
        var taxIncluded: Boolean? = null
        @Json(name = "icons")
        var icons: List<String>? = null
        @Json(name = "isDiscountDisplay")
        var isDiscountDisplay: Boolean? = null
        @Json(name = "discount")
        var discount: DiscountDto? = null
        @Json(name = "isPod")
        var isPod: Boolean? = null
        @Json(name = "podProjectInfo")
        var podProjectInformationDto: PodProjectInformationDto? = null

        /**
         * Builds a fresh Sale on each access; nested DTOs are converted through their own getters.
         */
        val sale: ShippingGroup.Sale
            get() {
                val sale = ShippingGroup.Sale()
                if (this.benefitGoods != null) {
                    for (benefitGoods in this.benefitGoods!!) {
                        sale.benefitGoodsList.add(benefitGoods.benefitGoods)
                    }
                }
                if (this.cartItemId != null) {
                    sale.cartItemId = this.cartItemId!!
                }
                if (this.deliveryDate != null) {
                    sale.deliveryDate = this.deliveryDate!!
                }
                if (this.deliveryAllowDays != null) {
                    sale.deliveryAllowDays = this.deliveryAllowDays!!
                }
                if (this.goodsOrderLimit != null) {
                    sale.goodsOrderLimit = this.goodsOrderLimit!!
                }
                // Badges are always set, even when every source field is null: missing preOrder or
                // taxDeductible count as false, and icons is passed as-is and may be null.
                sale.saleBadges = SaleBadges(this.preOrder ?: false, this.taxDeductible ?: false, this.icons)
                if (this.orderLimitedPerUser != null) {
                    sale.isOrderLimitedPerUser = this.orderLimitedPerUser!!
                }
                if (this.preOrder != null) {
                    sale.isPreOrder = this.preOrder!!
                }
                if (this.taxDeductible != null) {
                    sale.isTaxDeductible = this.taxDeductible!!
                }
                if (this.option != null) {
                    sale.option = this.option!!.getOption()
                }
                // A null orderLimitType leaves the entity's default, but any non-null value sets a
                // type. The enum-name comparison ignores case, so a value differing from a Type
                // name only in letter case matches it. Blank or unmatched strings become
                // UNLIMITED.
                if (this.orderLimitType != null) {
                    var type: SaleDetail.OrderLimit.Type? = null
                    if (!this.orderLimitType!!.isBlank()) {
                        try {
                            for (it in SaleDetail.OrderLimit.Type.values()) {
                                if (it.name.uppercase(Locale.ROOT) == this.orderLimitType!!.uppercase(Locale.ROOT)) {
                                    type = it
                                    break
                                }
                            }
                        } catch (e: Exception) {}
                    }
                    if (type != null) {
                        sale.orderLimitType = type
                    } else {
                        sale.orderLimitType = SaleDetail.OrderLimit.Type.UNLIMITED
                    }
                }
                if (this.quantity != null) {
                    sale.quantity = this.quantity!!
                }
                if (this.saleId != null) {
                    sale.saleId = this.saleId!!
                }
                if (this.saleName != null) {
                    sale.saleName = this.saleName!!
                }
                if (this.sectionType != null) {
                    // valueOf needs the exact enum name; any other string throws and is caught, so
                    // unknown or differently-cased section types become NORMAL.
                    val type: OrderItem.SectionType = try {
                        OrderItem.SectionType.valueOf(this.sectionType!!)
                    } catch (e: Exception) {
                        OrderItem.SectionType.NORMAL
                    }
                    sale.sectionType = type
                }
                if (this.salePrice != null) {
                    // Going through the double's string form keeps the short decimal, so 19.99
                    // becomes BigDecimal 19.99 rather than the long binary expansion that
                    // BigDecimal(double) would give.
                    sale.salePrice = BigDecimal(java.lang.Double.valueOf(this.salePrice!!).toString())
                }
                if (this.originalPrice != null) {
                    sale.originalPrice = BigDecimal(java.lang.Double.valueOf(this.originalPrice!!).toString())
                }
                if (this.taxIncluded != null) {
                    sale.isTaxIncluded = this.taxIncluded!!
                }
                if (this.status != null) {
                    sale.status = this.status!!
                }
                if (this.thumbnailImageUrls != null) {
                    sale.thumbnailImageUrlList = this.thumbnailImageUrls!!
                }
                if (this.membershipInfo != null) {
                    sale.membershipInformation = this.membershipInfo!!.getMembershipInfo()
                }
                if (this.pickupInformationDto != null) {
                    sale.pickupInformation = this.pickupInformationDto!!.getPickupInformation()
                }
                // The discount is copied only when display is flagged true. In that case a null
                // discount object explicitly sets sale.discount to null; otherwise the entity's
                // default stays.
                if (this.isDiscountDisplay == true) {
                    sale.discount = discount?.getDiscount()
                }
                if (this.isPod != null) {
                    sale.isPod = this.isPod!!
                }
                if (this.podProjectInformationDto != null) {
                    sale.podProjectInformation = this.podProjectInformationDto!!.getPodProjectInformation()
                }
                return sale
            }
    }
}
