/*
 * Holds an immutable, value-compared summary of one order sheet, with its display status, sale
 * details and item count.
 */
package co.valmetro.weply.entity

data class InProgressOrderSheet(
    val orderSheetNumber: Long,
    val statusDisplayName: String,
    val statusDisplayColor: Int,
    val saleName: String,
    val imageUrl: String,
    val orderItemCount: Int,
    val isMembership: Boolean,
    val orderItemId: Long,
)
