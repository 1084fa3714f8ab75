/*
 * Describes one in-progress order row for the list, tagged IN_PROGRESS_ORDER_ITEM. A second
 * constructor takes the same fields in another order, and read-only aliases expose some of them
 * under other names.
 */
package app.my.menu

import androidx.annotation.ColorInt

/**
 * Equality, hashCode and copy cover only these primary-constructor fields. The aliases below only
 * read from them and store nothing.
 */
data class InProgressOrderItem(
    val orderSheetNumber: Long,
    val orderItemId: Long,
    val status: String,
    @ColorInt val statusDisplayColor: Int,
    val name: String,
    val imageUrl: String,
    val orderItemCount: Int,
    val isMembership: Boolean,
    val displayOrder: Int,
) : MyListItem(MyListItemType.IN_PROGRESS_ORDER_ITEM) {
    /** The order in which the presenter lists an in-progress order's fields. */
    constructor(
        statusDisplayColor: Int, orderItemCount: Int, displayOrder: Int, orderSheetNumber: Long, orderItemId: Long,
        status: String, name: String, imageUrl: String, isMembership: Boolean
    ) : this(orderSheetNumber, orderItemId, status, statusDisplayColor, name, imageUrl, orderItemCount, isMembership, displayOrder)

    // The names the list adapter reads the row by.
    val productImageUrl: String get() = imageUrl
    val shippingStatus: String get() = status
    val shippingStatusColor: Int get() = statusDisplayColor
    val isMembershipVisible: Boolean get() = isMembership
    val orderCount: Int get() = orderItemCount
}
