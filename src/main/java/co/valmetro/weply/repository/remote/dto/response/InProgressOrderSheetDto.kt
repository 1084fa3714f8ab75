/*
 * Converts an in-progress order sheet summary into an InProgressOrderSheet. It returns null when
 * orderSheetNumber or orderItemId is missing. Other absent fields fall back to an empty string, 0
 * or false.
 */
package co.valmetro.weply.repository.remote.dto.response

import android.graphics.Color
import co.valmetro.weply.entity.InProgressOrderSheet
import com.squareup.moshi.Json

class InProgressOrderSheetDto {
    @Json(name = "imageUrl") var imageUrl: String? = null
    @Json(name = "isMembership") var isMembership: Boolean? = null
    @Json(name = "orderItemCount") var orderItemCount: Int? = null
    @Json(name = "orderItemId") var orderItemId: Long? = null
    @Json(name = "orderSheetNumber") var orderSheetNumber: Long? = null
    @Json(name = "saleName") var saleName: String? = null
    @Json(name = "statusDisplayColor") var statusDisplayColor: String? = null
    @Json(name = "statusDisplayName") var statusDisplayName: String? = null

    fun getInProgressOrderSheet(): InProgressOrderSheet? {
        // The return null inside the argument list exits the whole function, so a null orderItemId
        // drops the sheet.
        orderSheetNumber?.let { _orderSheetNumber ->
            return InProgressOrderSheet(
                _orderSheetNumber,
                statusDisplayName ?: "",
                try {
                    // parseColor throws on null or unparseable text. A value like "#FF3366" yields
                    // its ARGB int, while null or "abc" gives 0.
                    Color.parseColor(statusDisplayColor)
                } catch (e: Exception) {
                    0
                },
                saleName ?: "",
                imageUrl ?: "",
                orderItemCount ?: 0,
                isMembership ?: false,
                orderItemId ?: return null
            )
        }
        return null
    }
}
