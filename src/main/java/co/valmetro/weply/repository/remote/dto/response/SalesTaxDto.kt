/*
 * Converts a parsed sales-tax entry into a SalesTax entity, making a missing amount zero and
 * passing description through even when null.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.SalesTax

import com.squareup.moshi.Json

import java.math.BigDecimal

class SalesTaxDto {
    @Json(name = "amount")
    var amount: Double? = null

    @Json(name = "description")
    var description: String? = null

    val salesTax
        get() = SalesTax(
            amount = amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
            description = description
        )
}
