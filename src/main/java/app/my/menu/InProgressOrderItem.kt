package app.my.menu

import androidx.annotation.ColorInt

/**
 * One in-progress order row in the My list; statusDisplayColor is a packed ARGB color int.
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
) : MyListItem(MyListItemType.IN_PROGRESS_ORDER_ITEM)
