/*
 * Converts a discount type string and value into a Discount, or null when the type, including a
 * missing one, matches neither recognised string.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Discount
import com.squareup.moshi.Json

data class DiscountDto(
    @Json(name = "discountType")
    val discountType: String?,

    @Json(name = "discountValue")
    val discountValue: Int?,
) {
    fun getDiscount(): Discount? {
        val type = when (discountType) {
            "DiscountPercent" -> {
                Discount.Type.PERCENT
            }

            "DiscountAmount" -> {
                Discount.Type.AMOUNT
            }

            else -> {
                return null
            }
        }
        // A missing value counts as zero, so ("DiscountPercent", null) yields Discount(PERCENT, 0)
        // rather than null.
        return Discount(type, discountValue ?: 0)
    }
}
