/*
 * Maps the JSON body of a sale detail response, read through Moshi, into the app's SaleDetail
 * entity and its nested value types. SaleDetailDto holds the top-level keys, and the nested Dto
 * classes hold sub-objects. Each class exposes a get… method that builds a fresh entity and copies
 * over only the fields that arrived non-null. getSaleDetail drives the conversion: it calls the
 * nested converters and turns string codes into enums with fallbacks. It also adjusts the sale
 * status when no purchasable options came back.
 */
package co.valmetro.weply.repository.remote.dto.response

import android.graphics.Color
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.entity.SaleDetail
import com.squareup.moshi.Json
import app.download.LinkType

/**
 * Every property is nullable with a null default, so any key the server omits or sends as null
 * stays null instead of failing the parse.
 */
class SaleDetailDto {
    @Json(name = "saleId")
    var saleId: Long? = null
    @Json(name = "sectionType")
    var sectionType: String? = null
    @Json(name = "name")
    var name: String? = null
    @Json(name = "thumbnailImageUrls")
    var thumbnailImageUrls: List<String>? = null
    @Json(name = "isDiscountDisplay")
    var isDiscountDisplay: Boolean? = null
    @Json(name = "discount")
    var discount: DiscountDto? = null
    @Json(name = "labelArtistId")
    var labelArtistId: Long? = null
    @Json(name = "isArtistHomeMovementPathDisplay")
    var isArtistHomeMovementPathDisplay: Boolean? = null
    @Json(name = "labelArtistInfo")
    var labelArtistInformation: LabelArtistInformationDto? = null
    @Json(name = "icons")
    var icons: List<String>? = null
    @Json(name = "isLimitedTimeOffer")
    var limitedTimeOffer: Boolean? = null
    @Json(name = "isPreOrder")
    var preOrder: Boolean? = null
    @Json(name = "status")
    var status: String? = null
    @Json(name = "options")
    var options: List<SaleStockInfoDto>? = null
    @Json(name = "isTaxDeductible")
    var taxDeductible: Boolean? = null
    @Json(name = "isTaxIncluded")
    var taxIncluded: Boolean? = null
    @Json(name = "originalPrice")
    var originalPrice: Double? = null
    @Json(name = "salePrice")
    var salePrice: Double? = null
    @Json(name = "earnedCash")
    var earnedCash: Double? = null
    @Json(name = "isRestockAlarmSetting")
    var restockAlarmSetting: Boolean? = null
    @Json(name = "saleStartAt")
    var saleStartAt: String? = null
    @Json(name = "deliveryDate")
    var deliveryDate: String? = null
    @Json(name = "deliveryAllowDays")
    var deliveryAllowDays: Int? = null
    @Json(name = "reservedDeliveryInfo")
    var reservedDeliveryInfo: String? = null
    @Json(name = "isOrderLimitedPerUser")
    var orderLimitedPerUser: Boolean? = null
    @Json(name = "orderLimitType")
    var orderLimitType: String? = null
    @Json(name = "goodsOrderLimit")
    var goodsOrderLimit: OrderLimitDto? = null
    @Json(name = "shippingCountry")
    var shippingCountry: ShippingCountryDto? = null
    @Json(name = "shippingGroupId")
    var shippingGroupId: Long? = null
    @Json(name = "benefitGoods")
    var benefitGoods: List<BenefitGoodsDto>? = null
    @Json(name = "orderLimitInfos")
    var orderLimitInfos: List<DescriptionInfoDto>? = null
    @Json(name = "cautionInfos")
    var cautionInfos: List<String>? = null
    @Json(name = "descriptionInfos")
    var descriptionInfos: List<DescriptionInfoDto>? = null
    @Json(name = "returnInfos")
    var returnInfos: List<DescriptionInfoDto>? = null
    @Json(name = "preConditionInfo")
    var preConditionInformationDto: PreConditionInformationDto? = null
    /**
     * The JSON key is buttonInfo, but the value is kept and converted as post-condition
     * information.
     */
    @Json(name = "buttonInfo")
    var postConditionInformationDto: PostConditionInformationDto? = null
    @Json(name = "pickupInfo")
    var pickupInformationDto: PickupInformationDto? = null
    @Json(name = "detailImages")
    var detailImages: List<DescriptionImageDto>? = null
    @Json(name = "optionSelectionType")
    var optionSelectionType: String? = null
    @Json(name = "isCartUsable")
    var isCartUsable: Boolean? = null
    @Json(name = "isShippingAddressRequired")
    var isShippingAddressRequired: Boolean? = null
    @Json(name = "banner")
    var banner: BannerDto? = null
    @Json(name = "isShareEnable")
    var isShareEnable: Boolean? = null
    @Json(name = "isPurchaseLimit")
    var purchaseLimit: Boolean? = null
    @Json(name = "isMembershipAdditionalPurchase")
    var isMembershipAdditionalPurchase: Boolean? = null
    @Json(name = "isPod")
    var isPod: Boolean? = null
    @Json(name = "notificationInfos")
    var notificationInfos: List<NotificationInfoDto>? = null
    @Json(name = "podInfo")
    var podInformation: PodInformationDto? = null
    @Json(name = "saleDetailConfirmInfo")
    var saleDetailConfirmInfo: SaleDetailConfirmInfoDto? = null

    /**
     * Builds a new SaleDetail on every call without modifying this DTO. Inside apply, bare names
     * resolve to the SaleDetail receiver, so every source value is read through
     * this@SaleDetailDto. Dropping that label would make lines such as name = it read and write
     * the target's own property. Null source fields are skipped, which leaves whatever the
     * SaleDetail constructor set.
     */
    fun getSaleDetail(): SaleDetail {
        return SaleDetail().apply {
            this@SaleDetailDto.saleId?.also { id = it }
            this@SaleDetailDto.sectionType?.also {
                // valueOf is exact and case-sensitive, so an unknown or differently cased code
                // throws and falls back to NORMAL. For example, a code of "normal" becomes NORMAL
                // through the catch, not through a match.
                sectionType = try {
                    OrderItem.SectionType.valueOf(it)
                } catch (e: Exception) {
                    OrderItem.SectionType.NORMAL
                }
            }
            this@SaleDetailDto.name?.also { name = it }
            this@SaleDetailDto.thumbnailImageUrls?.also { thumbnailImageUrlList.addAll(it) }
            this@SaleDetailDto.labelArtistId?.also { artistId = it }
            // artistName is filled only when the display flag is exactly true. A null or false
            // flag leaves it untouched. A true flag with no labelArtistInfo sets it to null.
            if (this@SaleDetailDto.isArtistHomeMovementPathDisplay == true) {
                artistName = this@SaleDetailDto.labelArtistInformation?.name
            }
            // When an icon list is present, all seven flags are overwritten, each true only if its
            // exact code appears. A list of ["NEW"] sets isNew true and the other six false. A
            // null list leaves all seven unchanged.
            this@SaleDetailDto.icons?.also { icons ->
                isExclusive = icons.any { it == "ONLY" }
                isGift = icons.any { it == "BENEFIT" }
                isNew = icons.any { it == "NEW" }
                isMembershipOnly = icons.any { it == "MEMBERSHIP_ONLY" }
                isOnSitePickup = icons.any { it == "ON_SITE_PICKUP" }
                isVisitorOnly = icons.any { it == "VISITOR_ONLY" }
                // The icon-derived isPod can be overwritten later by the explicit isPod key,
                // because that assignment runs further down.
                isPod = icons.any { it == "POD" }
            }
            this@SaleDetailDto.limitedTimeOffer?.also { isLowOfStock = it }
            this@SaleDetailDto.preOrder?.also { isPreOrder = it }
            this@SaleDetailDto.status?.also {
                // Status codes not named here map to NONE, and so does a code in different letter
                // case.
                status = when (it) {
                    "SOLD_OUT" -> Sale.Status.SOLD_OUT
                    "TO_BE_SOLD" -> Sale.Status.COMING_SOON
                    "STOP" -> Sale.Status.STOPPED_SELLING
                    "READY_IN_STOCK" -> Sale.Status.BACK_IN_STOCK_SOON
                    else -> Sale.Status.NONE
                }
            }
            this@SaleDetailDto.taxDeductible?.also { isTaxDeductible = it }
            // Kotlin's Double.toBigDecimal goes through the double's decimal string, so 19.99
            // becomes exactly 19.99 rather than the long binary expansion.
            this@SaleDetailDto.originalPrice?.also { originalPrice = it.toBigDecimal() }
            this@SaleDetailDto.salePrice?.also { discountPrice = it.toBigDecimal() }
            this@SaleDetailDto.taxIncluded?.also { isTaxIncluded = it }
            this@SaleDetailDto.earnedCash?.also { this.earnedCash = it.toBigDecimal() }
            this@SaleDetailDto.restockAlarmSetting?.also { this.isRestockAlarmSetting = it }
            this@SaleDetailDto.saleStartAt?.also { this.saleStartAt = it }
            this@SaleDetailDto.deliveryDate?.also { this.deliveryDate = it }
            this@SaleDetailDto.deliveryAllowDays?.also { this.deliveryAllowDays = it }
            this@SaleDetailDto.reservedDeliveryInfo?.also { this.reservedDeliveryInfo = it }
            this@SaleDetailDto.limitedTimeOffer?.also { isLimitedTimeOffer = it }
            this@SaleDetailDto.orderLimitedPerUser?.also { this.isOrderLimitedPerUser = it }
            this@SaleDetailDto.detailImages?.forEach {
                descriptionImageList.add(it.getDescriptionImage())
            }
            this@SaleDetailDto.purchaseLimit?.also { this.isPurchaseLimit = it }
            this@SaleDetailDto.orderLimitType?.also {
                try {
                    // An unrecognised limit type falls back to UNLIMITED.
                    orderLimitType = SaleDetail.OrderLimit.Type.valueOf(it)
                } catch (e: Exception) {
                    orderLimitType = SaleDetail.OrderLimit.Type.UNLIMITED
                }
            }
            this@SaleDetailDto.goodsOrderLimit?.also {
                // Quantity limits are converted separately from orderLimitType, and either can be
                // present without the other.
                this.goodsOrderLimit = it.getOrderLimit()
            }
            this@SaleDetailDto.shippingGroupId?.also { this.shippingGroupId = it }
            this@SaleDetailDto.shippingCountry?.also { this.shippingCountry = it.getShippingCountry() }
            this@SaleDetailDto.benefitGoods?.forEach {
                benefitGoodsList.add(it.benefitGoods)
            }
            if (!this@SaleDetailDto.options.isNullOrEmpty()) {
                this@SaleDetailDto.options?.forEach { optionList.add(it.getSaleStockInfo(this@SaleDetailDto.salePrice?.toBigDecimal())) }
            } else if (status !in listOf(Sale.Status.SOLD_OUT, Sale.Status.COMING_SOON, Sale.Status.BACK_IN_STOCK_SOON)) {
                // A sale without options can't be ordered, so it is shown as sold out
                status = Sale.Status.SOLD_OUT
            }
            // Each info block is appended in server order to its own list on the entity. A null
            // block adds nothing.
            this@SaleDetailDto.orderLimitInfos?.forEach { orderLimitInformationList.add(it.getDescriptionInfo()) }
            this@SaleDetailDto.cautionInfos?.also { cautionInformationList.addAll(it) }
            this@SaleDetailDto.descriptionInfos?.forEach { descriptionInformationList.add(it.getDescriptionInfo()) }
            this@SaleDetailDto.notificationInfos?.forEach { notificationInformationList.add(it.getNotificationInfo()) }
            this@SaleDetailDto.returnInfos?.forEach { returnInformationList.add(it.getDescriptionInfo()) }
            this@SaleDetailDto.preConditionInformationDto?.also { preConditionInformation = it.getPreConditionInformation() }
            this@SaleDetailDto.postConditionInformationDto?.also { postConditionInformation = it.getPostConditionInformation() }
            this@SaleDetailDto.pickupInformationDto?.also { pickupInformation = it.getPickupInformation() }
            this@SaleDetailDto.optionSelectionType?.also {
                try {
                    // An unrecognised selection type falls back to MULTIPLE.
                    optionSelectionType = SaleDetail.SelectionType.valueOf(it)
                } catch (e: Exception) {
                    optionSelectionType = SaleDetail.SelectionType.MULTIPLE
                }
            }
            this@SaleDetailDto.isCartUsable?.also { this.isCartUsable = it }
            this@SaleDetailDto.isShippingAddressRequired?.also { this.isShippingAddressRequired = it }
            this@SaleDetailDto.banner?.also { this.banner = it.getBanner() }
            this@SaleDetailDto.isShareEnable?.also { this.isShareEnable = it }
            this@SaleDetailDto.isMembershipAdditionalPurchase?.also { this.isMembershipAdditionalPurchase = it }
            // A discount is attached only when the display flag is exactly true. Otherwise the
            // discount object is ignored even if the server sent one.
            if (this@SaleDetailDto.isDiscountDisplay == true) {
                discount = this@SaleDetailDto.discount?.getDiscount()
            }
            // Runs after the icon pass, so an explicit isPod value wins over the POD icon.
            this@SaleDetailDto.isPod?.also { this.isPod = it }
            this@SaleDetailDto.podInformation?.also { this.podInformation = it.getPodInformation() }
            this@SaleDetailDto.saleDetailConfirmInfo?.also { this.saleDetailConfirmInfo = it.getSaleDetailConfirmInfo() }
        }
    }

    /**
     * Of these fields, only name is read, and only when the artist-home display flag is true.
     */
    class LabelArtistInformationDto {
        @Json(name = "name")
        var name: String? = null
        @Json(name = "shortName")
        var shortName: String? = null
    }

    class OrderLimitDto {
        @Json(name = "minOrderQuantity")
        var minOrderQuantity: Int? = null
        @Json(name = "maxOrderQuantity")
        var maxOrderQuantity: Int? = null
        @Json(name = "availableQuantity")
        var availableQuantity: Int? = null

        /**
         * Copies only the limits that are present. A negative availableQuantity is clamped to 0,
         * so -3 becomes 0 while 5 stays 5. The min and max values are copied as given.
         */
        fun getOrderLimit(): SaleDetail.OrderLimit {
            return SaleDetail.OrderLimit().apply {
                this@OrderLimitDto.maxOrderQuantity?.also { this.maxOrderQuantity = it }
                this@OrderLimitDto.minOrderQuantity?.also { this.minOrderQuantity = it }
                this@OrderLimitDto.availableQuantity?.also { this.availableQuantity = if (it < 0) { 0 } else { it } }
            }
        }
    }

    class BannerDto {
        @Json(name = "title")
        var title: String? = null
        @Json(name = "titleColor")
        var titleColor: String? = null
        @Json(name = "subTitle")
        var subTitle: String? = null
        @Json(name = "subTitleColor")
        var subTitleColor: String? = null
        @Json(name = "imageUrl")
        var imageUrl: String? = null
        @Json(name = "link")
        var link: String? = null
        @Json(name = "linkType")
        var linkType: String? = null
        @Json(name = "exposeType")
        var exposeType: String? = null
        @Json(name = "backgroundColor")
        var backgroundColor: String? = null

        /**
         * Color strings go through Color.parseColor, which accepts #RRGGBB, #AARRGGBB or a known
         * colour name. "#FF0000" gives the ARGB int 0xFFFF0000. Any string it rejects throws and
         * is stored as 0, which is fully transparent black as an ARGB value. Unknown linkType or
         * exposeType codes become null rather than a default constant, so consumers of the banner
         * must handle null enums.
         */
        fun getBanner(): SaleDetail.Banner {
            return SaleDetail.Banner().apply {
                this@BannerDto.title?.also { this.title = it }
                this@BannerDto.titleColor?.also { this.titleColor = try { Color.parseColor(it) } catch (e: Exception) { 0 } }
                this@BannerDto.subTitle?.also { this.subTitle = it }
                this@BannerDto.subTitleColor?.also { this.subTitleColor = try { Color.parseColor(it) } catch (e: Exception) { 0 } }
                this@BannerDto.imageUrl?.also { this.imageUrl = it }
                this@BannerDto.link?.also { this.link = it }
                this@BannerDto.linkType?.also { this.linkType = try { LinkType.valueOf(it) } catch (e: Exception) { null } }
                this@BannerDto.exposeType?.also { this.exposeType = try { SaleDetail.Banner.ExposeType.valueOf(it) } catch (e: Exception) { null } }
                this@BannerDto.backgroundColor?.also { this.backgroundColor = try { Color.parseColor(it) } catch (e: Exception) { 0 } }
            }
        }
    }

    class DescriptionInfoDto {
        @Json(name = "title")
        var title: String? = null
        @Json(name = "descriptions")
        var descriptions: List<String>? = null

        /**
         * A missing title or description list leaves that property as the DescriptionInformation
         * constructor set it. The same converter serves orderLimitInfos, descriptionInfos and
         * returnInfos.
         */
        fun getDescriptionInfo(): SaleDetail.DescriptionInformation {
            return SaleDetail.DescriptionInformation().apply {
                this@DescriptionInfoDto.title?.also { title = it }
                this@DescriptionInfoDto.descriptions?.also { this.descriptionList = it }
            }
        }
    }

    class NotificationInfoDto {
        @Json(name = "title")
        var title: String? = null
        @Json(name = "description")
        var description: String? = null

        /**
         * Notification entries are converted into the same ProductDetailInformation type, copying
         * only a non-null title and description.
         */
        fun getNotificationInfo(): SaleDetail.ProductDetailInformation {
            return SaleDetail.ProductDetailInformation().apply {
                this@NotificationInfoDto.title?.also { this.title = it }
                this@NotificationInfoDto.description?.also { this.description = it }
            }
        }
    }

    class DescriptionImageDto {
        @Json(name = "imageUrl")
        var imageUrl: String? = null
        @Json(name = "width")
        var width: Int? = null
        @Json(name = "height")
        var height: Int? = null

        /**
         * Width and height are copied as received, and imageUrl is stored in url. Missing values
         * leave the DescriptionImage defaults in place.
         */
        fun getDescriptionImage(): SaleDetail.DescriptionImage {
            return SaleDetail.DescriptionImage().apply {
                this@DescriptionImageDto.width?.also { this.width = it }
                this@DescriptionImageDto.height?.also { this.height = it }
                this@DescriptionImageDto.imageUrl?.also { url = it }
            }
        }
    }

    class SaleDetailConfirmInfoDto {
        @Json(name = "title")
        var title: String? = null
        @Json(name = "description")
        var description: String? = null
        /**
         * Copies a non-null title and description into a new SaleDetailConfirmInfo, which
         * getSaleDetail attaches when the saleDetailConfirmInfo key is present.
         */
        fun getSaleDetailConfirmInfo(): SaleDetail.SaleDetailConfirmInfo {
            return SaleDetail.SaleDetailConfirmInfo().apply {
                this@SaleDetailConfirmInfoDto.title?.also { this.title = it }
                this@SaleDetailConfirmInfoDto.description?.also { this.description = it }
            }
        }
    }

    class MembershipOnlyInfoDto {
        @Json(name = "saleId")
        var saleId: Long? = null
        @Json(name = "title")
        var title: String? = null

        /**
         * Copies a non-null saleId and title into a new MembershipOnlyInfo, following the same
         * skip-if-null rule as the other converters.
         */
        fun getMembershipOnlyInfo(): SaleDetail.MembershipOnlyInfo {
            return SaleDetail.MembershipOnlyInfo().apply{
                this@MembershipOnlyInfoDto.saleId?.also { this.saleId = it }
                this@MembershipOnlyInfoDto.title?.also { this.title = it }
            }
        }
    }
}
