/*
 * SaleDetail extends Sale with the mutable fields behind one sale's detail view: artist, banner,
 * order limits, shipping and pickup data, the option list and the text sections. Scalars start at
 * zero, empty strings or fixed enum defaults, and lists start empty, so those fields can be read
 * before anything is assigned. The nested classes are small records held by these fields, and only
 * three of them add logic: a confirm-info validity check and two image-size helpers.
 * isDigitalTicket derives its answer from sectionType alone.
 */
package co.valmetro.weply.entity

import app.download.LinkType
import java.math.BigDecimal

class SaleDetail : Sale() {

    class MembershipOnlyInfo {
        var saleId: Long = 0
        var title: String? = null
    }

    class SaleDetailConfirmInfo {
        var title: String? = null
        var description: String? = null

        /**
         * Only the description is checked, so an instance with a title but a blank or null
         * description counts as invalid.
         */
        fun isValid(): Boolean {
            return !description.isNullOrBlank()
        }
    }

    class Banner {
        var title: String? = null
        var subTitle: String? = null
        var backgroundColor: Int? = null
        var titleColor: Int? = null
        var subTitleColor: Int? = null
        var imageUrl: String? = null
        var link: String? = null
        var linkType: LinkType? = null
        var exposeType: ExposeType? = null

        enum class ExposeType {
            BANNER_IMAGE_TEXT,
            BANNER_COLOR_TEXT,
            BANNER_ONLY
        }
    }

    class DescriptionImage {
        var width: Int = 0
        var height: Int = 0
        var url: String = ""

        /**
         * The comparison is strict, so a square image, such as 500 by 500, returns false.
         */
        fun isWidthType(): Boolean {
            return width > height
        }

        /**
         * Scales the stored height to the given width while keeping the aspect ratio. For example,
         * a stored 800 by 1200 image at width 400 gives 400 * 1200 / 800 = 600. Integer division
         * drops any remainder, and the stored width must be nonzero, because integer division by
         * zero throws.
         */
        fun getRatioHeight(width: Int): Int {
            return width * height / this.width
        }
    }

    class OrderLimit {
        enum class Type {
            UNLIMITED,
            GOODS,
            OPTION
        }

        var maxOrderQuantity: Int = -1
        var minOrderQuantity: Int = -1

        var availableQuantity: Int = -1
    }

    var artistId: Long = 0
    var artistName: String? = null
    var banner: Banner? = null
    var deliveryAllowDays: Int = 0
    var goodsOrderLimit: OrderLimit? = null
    var isLimitedTimeOffer: Boolean = false
    var isMembershipAdditionalPurchase: Boolean = false
    var isOrderLimitedPerUser: Boolean = false
    var isPurchaseLimit: Boolean = false
    var isRestockAlarmSetting: Boolean = false
    var pickupInformation: PickupInformation? = null
    var podInformation: PodInformation? = null
    var postConditionInformation: PostConditionInformation? = null
    var preConditionInformation: PreConditionInformation? = null
    var saleDetailConfirmInfo: SaleDetailConfirmInfo? = null
    var shippingCountry: ShippingCountry? = null
    var shippingGroupId: Long = 0

    var saleStartAt: String = ""
    var deliveryDate: String = ""
    var reservedDeliveryInfo: String = ""

    var earnedCash: BigDecimal = BigDecimal.ZERO

    var descriptionImageList: MutableList<DescriptionImage> = mutableListOf()
    var orderLimitType: OrderLimit.Type = OrderLimit.Type.UNLIMITED
    var benefitGoodsList: MutableList<BenefitGoods> = mutableListOf()
    var optionList: MutableList<SaleStockInfo> = mutableListOf()
    var orderLimitInformationList: MutableList<DescriptionInformation> = mutableListOf()
    var cautionInformationList: MutableList<String> = mutableListOf()
    var descriptionInformationList: MutableList<DescriptionInformation> = mutableListOf()
    var notificationInformationList: MutableList<ProductDetailInformation> = mutableListOf()
    var returnInformationList: MutableList<DescriptionInformation> = mutableListOf()

    var isShippingAddressRequired = true
    var sectionType: OrderItem.SectionType = OrderItem.SectionType.NORMAL

    var optionSelectionType: SelectionType = SelectionType.MULTIPLE

    var isCartUsable = true

    var isShareEnable = true

    enum class SelectionType {
        SINGLE,
        MULTIPLE
    }

    class ProductDetailInformation {
        var title: String = ""
        var description: String = ""
    }

    class DescriptionInformation {
        var title: String = ""
        /**
         * The property is typed as a read-only List, so code outside changes it by assigning a new
         * list, not by adding to this one.
         */
        var descriptionList: List<String> = mutableListOf()
    }

    /**
     * This is true only for DIGITAL_TICKET. Because sectionType starts as NORMAL, it stays false
     * until that field is set.
     */
    fun isDigitalTicket(): Boolean {
        return sectionType == OrderItem.SectionType.DIGITAL_TICKET
    }
}
