/*
 * Models one ordered item and the enums used to filter and display orders. ItemFilter and
 * OrderStatusFilter each map to a string resource and a query key. getStatusFilterList narrows the
 * status choices to those that fit a chosen item filter. Status pairs each order state with a
 * color and a label resource. An item carries price, quantity, option, and optional POD, pickup
 * and digital-ticket data. orderImageUrl and totalPrice are derived from these fields, and
 * setOrderItem copies a subset of fields from another item.
 */
package co.valmetro.weply.entity

import android.content.Context
import co.valmetro.weply.R
import java.math.BigDecimal

class OrderItem {

    enum class ItemFilter(
            val nameResId: Int
    ) {
        ALL(R.string.t_order_filter_type_all),
        DELIVERY(R.string.t_order_filter_type_delivery),
        MEMBERSHIP(R.string.t_order_filter_type_membership),
        DIGITAL(R.string.t_order_filter_type_digital),
        PICKUP(R.string.t_order_filter_type_pickup);

        /**
         * ALL has no key (null), and every other entry uses its own enum name; for example,
         * DIGITAL yields "DIGITAL".
         */
        val queryKey: String? get() = when (this) {
            ALL -> null
            else -> name
        }
    }

    enum class OrderStatusFilter(
            val nameResId: Int
    ) {
        ALL(R.string.t_order_filter_status_all),
        PAYMENT_PROCESSING(R.string.t_order_filter_status_payment_processing),
        PAYMENT_COMPLETED(R.string.t_order_filter_status_payment_completed),
        PRODUCTION_PROCESSING(R.string.order_filter_status_production_processing),
        UNUSED(R.string.t_order_filter_status_digital_ticket_not_completed),
        NOT_PICKED_UP(R.string.t_order_filter_status_pick_up_not_completed),
        DELIVERY_PROCESSING(R.string.t_order_filter_status_delivery_processing),
        COMPLETED(R.string.t_order_filter_status_completed);

        /**
         * Same rule as ItemFilter.queryKey: ALL yields null, and NOT_PICKED_UP yields
         * "NOT_PICKED_UP".
         */
        val queryKey: String? get() = when (this) {
            ALL -> null
            else -> name
        }

        companion object {
            /**
             * Every list starts with ALL and ends with COMPLETED, and only the ALL item filter
             * offers all eight statuses. For example, DIGITAL gives ALL, PAYMENT_PROCESSING,
             * UNUSED, COMPLETED, while MEMBERSHIP leaves out production, pickup and delivery
             * statuses. The when is an exhaustive expression over ItemFilter, so adding an
             * ItemFilter entry requires a branch here or the code won't compile.
             */
            fun getStatusFilterList(
                    itemFilter: ItemFilter
            ): List<OrderStatusFilter> {
                return when (itemFilter) {
                    ItemFilter.ALL -> listOf<OrderStatusFilter>(
                            ALL,
                            PAYMENT_PROCESSING,
                            PAYMENT_COMPLETED,
                            PRODUCTION_PROCESSING,
                            UNUSED,
                            NOT_PICKED_UP,
                            DELIVERY_PROCESSING,
                            COMPLETED
                    )
                    ItemFilter.DELIVERY -> listOf<OrderStatusFilter>(
                            ALL,
                            PAYMENT_PROCESSING,
                            PAYMENT_COMPLETED,
                            PRODUCTION_PROCESSING,
                            DELIVERY_PROCESSING,
                            COMPLETED
                    )
                    ItemFilter.MEMBERSHIP -> listOf<OrderStatusFilter>(
                            ALL,
                            PAYMENT_PROCESSING,
                            PAYMENT_COMPLETED,
                            COMPLETED
                    )
                    ItemFilter.DIGITAL -> listOf<OrderStatusFilter>(
                            ALL,
                            PAYMENT_PROCESSING,
                            UNUSED,
                            COMPLETED
                    )
                    ItemFilter.PICKUP -> listOf<OrderStatusFilter>(
                            ALL,
                            PAYMENT_PROCESSING,
                            PRODUCTION_PROCESSING,
                            NOT_PICKED_UP,
                            COMPLETED
                    )
                }
            }
        }
    }

    enum class SectionType {
        NORMAL, PACKAGE, BENEFIT, MEMBERSHIP, ON_SITE_PICKUP, DIGITAL_TICKET
    }

    /**
     * NONE has label id 0, which is not a valid Android resource id, so it carries no label of its
     * own. Several states share a label: PAYMENT_EXCEED_PERIOD and PAYMENT_CANCELED both use
     * t_canceled, and EXCHANGE_PROCESSING and RETURN_PROCESSING both use t_return_returning.
     */
    enum class Status(
            val colorResId: Int,
            private val nameResId: Int
    ) {
        NONE(R.color.gray_400, 0),
        PAYMENT_WAITING(R.color.good_green, R.string.t_orderdetail_awaiting),
        PAYMENT_EXCEED_PERIOD(R.color.gray_400, R.string.t_canceled),
        PAYMENT_COMPLETED(R.color.good_green, R.string.t_complete),
        PAYMENT_CANCELED(R.color.gray_400, R.string.t_canceled),
        PRODUCTION_PROCESSING(R.color.good_green, R.string.order_filter_status_production_processing),
        RELEASE_WAITING(R.color.good_green, R.string.t_shipping_soon),
        DELIVERY_PROCESSING(R.color.good_green, R.string.t_in_transit),
        DELIVERY_COMPLETED(R.color.gray_400, R.string.t_delivered),
        EXCHANGE_REQUESTED(R.color.ui_sad_solid, R.string.t_exchange_requested),
        EXCHANGE_ACCEPTED(R.color.ui_sad_solid, R.string.t_requested_for_exchange_request_received),
        EXCHANGE_PROCESSING(R.color.ui_sad_solid, R.string.t_return_returning),
        EXCHANGE_RETURNED(R.color.ui_sad_solid, R.string.t_product_returned),
        EXCHANGE_COMPLETED(R.color.gray_400, R.string.t_exchanged),
        EXCHANGE_REJECTED(R.color.gray_400, R.string.t_delivered_exchange_rejected),
        EXCHANGE_CANCELED(R.color.gray_400, R.string.t_delivered_exchange_canceled),
        RETURN_REQUESTED(R.color.ui_sad_solid, R.string.t_return_requested),
        RETURN_ACCEPTED(R.color.ui_sad_solid, R.string.t_requested_for_return_request_received),
        RETURN_PROCESSING(R.color.ui_sad_solid, R.string.t_return_returning),
        REFUND_REQUESTED(R.color.ui_sad_solid, R.string.t_returned_refund_requested),
        REFUND_PROCESSING(R.color.ui_sad_solid, R.string.t_returned_refund_in_process),
        REFUND_COMPLETED(R.color.gray_400, R.string.t_returned_refunded),
        RETURN_REJECTED(R.color.gray_400, R.string.t_delivery_return_rejected),
        RETURN_CANCELED(R.color.gray_400, R.string.t_delivery_return_canceled),
        PICKUP_NOT_COMPLETED(R.color.good_green, R.string.t_to_be_picked_up),
        PICKUP_COMPLETED(R.color.gray_400, R.string.t_picked_up),
        DIGITAL_TICKET_NOT_COMPLETED(R.color.good_green, R.string.t_to_be_used),
        DIGITAL_TICKET_COMPLETED(R.color.gray_400, R.string.t_used),
        DIGITAL_TICKET_EXPIRED(R.color.gray_400, R.string.t_expired);

    }

    var saleId: Long = 0

    var artistId: Long = 0

    var orderItemId: Long = 0

    var returnId: Long = 0

    var status: Status = Status.NONE

    var statusDisplayName: String = ""

    /**
     * 0xFF000000 is opaque black in ARGB. The literal is a Long because it exceeds Int.MAX_VALUE,
     * and toInt keeps its low 32 bits, giving -16777216.
     */
    var statusDisplayColor: Int = 0xFF000000.toInt()

    var quantity: Int = 0

    var isTaxIncluded: Boolean = false

    var additionalDisplayReason: String? = null

    /**
     * Returns the included-taxes string only when isTaxIncluded is set and null otherwise, so
     * callers must handle a missing description.
     */
    fun getPriceTaxDescription(context: Context): String? {
        return if (this.isTaxIncluded) {
            context.getString(R.string.t_included_taxes)
        } else null
    }

    var saleName: String = ""
    // POD items prefer the project's preview image when one exists
    val orderImageUrl: String
        get() {
            if (isPod) {
                val previewImagePath = podProjectInformation?.previewImagePath
                if (previewImagePath != null) {
                    return previewImagePath
                }
            }
            // Non-POD items fall back to imageUrl, as do POD items whose project info or preview
            // path is null.
            return imageUrl
        }
    var salePrice: BigDecimal = BigDecimal.ZERO

    var goodsType: String = ""

    var imageUrl: String = ""

    var description: String = ""

    var option: Option = Option()

    var isPod: Boolean = false

    var podProjectInformation: PodProjectInformation? = null

    val totalPrice: BigDecimal
        get() {
            // Multiplies unit price by quantity with no rounding, and the result keeps salePrice's
            // scale: 12.50 × 3 gives 37.50, and quantity 0 gives zero.
            return salePrice.multiply(BigDecimal.valueOf(quantity.toLong()))
        }

    var sectionType: SectionType = SectionType.NORMAL

    var pickupInformation: PickupInformation? = null

    var digitalTicketInformation: DigitalTicketInformation? = null

    /**
     * Copies eleven fields from the given item. It leaves artistId, statusDisplayName,
     * statusDisplayColor, isTaxIncluded, additionalDisplayReason, isPod, podProjectInformation,
     * sectionType, pickupInformation and digitalTicketInformation unchanged. The option is
     * assigned by reference, so both items then share one Option object, and changes made through
     * either item show in both.
     */
    fun setOrderItem(orderItem: OrderItem) {
        this.orderItemId = orderItem.orderItemId
        this.status = orderItem.status
        this.saleId = orderItem.saleId
        this.quantity = orderItem.quantity
        this.salePrice = orderItem.salePrice
        this.saleName = orderItem.saleName
        this.goodsType = orderItem.goodsType
        this.imageUrl = orderItem.imageUrl
        this.description = orderItem.description
        this.option = orderItem.option
        this.returnId = orderItem.returnId

    }

}
