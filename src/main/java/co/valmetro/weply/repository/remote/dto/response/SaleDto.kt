/*
 * Holds one sale item parsed by Moshi and builds a fresh Sale entity from it on each read of sale.
 * Each nullable field is copied only when present, so absent keys leave the entity's defaults.
 * Status, link type and shop strings become enums, and unknown values fall back to NONE or null.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Sale

import app.download.LinkType
import app.download.ShopType

import com.squareup.moshi.Json

import java.math.BigDecimal
import java.util.Locale

class SaleDto {
    @Json(name = "saleId")
    var saleId: Long? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "thumbnailImageUrls")
    var thumbnailImageUrls: MutableList<String>? = null

    @Json(name = "icons")
    var icons: MutableList<String>? = null

    @Json(name = "isLimitedTimeOffer")
    var limitedTimeOffer: Boolean? = null

    @Json(name = "shop")
    var shop: String? = null

    @Json(name = "isPreOrder")
    var preOrder: Boolean? = null

    @Json(name = "status")
    var status: String? = null

    @Json(name = "isTaxDeductible")
    var taxDeductible: Boolean? = null

    @Json(name = "originalPrice")
    var originalPrice: Double? = null

    @Json(name = "salePrice")
    var salePrice: Double? = null

    @Json(name = "isTaxIncluded")
    var taxIncluded: Boolean? = null

    @Json(name = "linkType")
    var linkType: String? = null

    @Json(name = "link")
    var link: String? = null

    @Json(name = "discount")
    var discount: DiscountDto? = null

    @Json(name = "isDiscountDisplay")
    var isDiscountDisplay: Boolean? = null

    val sale: Sale
        get() = Sale().apply {
            saleId?.toLong()?.let { id = it }
            this@SaleDto.name?.let { this@apply.name = it }
            thumbnailImageUrls?.let { thumbnailImageUrlList.addAll(it) }
            // The flags are set only when icons is present; each flag is true when its code is in
            // the list, so ["NEW","POD"] sets isNew and isPod and clears the rest.
            icons?.let { iconList ->
                isExclusive = iconList.contains("ONLY")
                isGift = iconList.contains("BENEFIT")
                isNew = iconList.contains("NEW")
                isMembershipOnly = iconList.contains("MEMBERSHIP_ONLY")
                isOnSitePickup = iconList.contains("ON_SITE_PICKUP")
                isVisitorOnly = iconList.contains("VISITOR_ONLY")
                isPod = iconList.contains("POD")
            }
            // The isLimitedTimeOffer value is stored in isLowOfStock.
            limitedTimeOffer?.let { isLowOfStock = it }
            preOrder?.let { isPreOrder = it }
            // Any status outside the four listed codes maps to NONE.
            this@SaleDto.status?.let {
                this.status = when (it) {
                    "TO_BE_SOLD" -> Sale.Status.COMING_SOON
                    "READY_IN_STOCK" -> Sale.Status.BACK_IN_STOCK_SOON
                    "STOP" -> Sale.Status.STOPPED_SELLING
                    "SOLD_OUT" -> Sale.Status.SOLD_OUT
                    else -> Sale.Status.NONE
                }
            }
            taxDeductible?.let { isTaxDeductible = it }
            // The double goes through toString so that 19.9 stays 19.9 instead of its exact binary
            // expansion; salePrice becomes discountPrice.
            this@SaleDto.originalPrice?.let { originalPrice = BigDecimal(it.toString()) }
            salePrice?.let { discountPrice = BigDecimal(it.toString()) }
            taxIncluded?.let { isTaxIncluded = it }
            this@SaleDto.linkType?.let {
                // valueOf needs an exact, case-sensitive name and throws otherwise, which is
                // caught and mapped to NONE.
                this.linkType = try {
                    LinkType.valueOf(it)
                } catch (e: Exception) {
                    LinkType.NONE
                }
            }
            this@SaleDto.link?.let { this@apply.link = it }
            // False or null leaves the entity's discount untouched.
            if (isDiscountDisplay == true) {
                this@apply.discount = this@SaleDto.discount?.getDiscount()
            }
            // Shop type is matched case-insensitively by enum name
            shopType = if (shop.isNullOrBlank()) {
                null
            } else try {
                ShopType.values().find { shopType -> shopType.name.uppercase(Locale.ROOT) == shop?.uppercase(Locale.ROOT) }
            } catch (e: Exception) {
                null
            }
        }
}
