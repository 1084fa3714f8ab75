/*
 * Turns a parsed shipping-company response into a ShippingCompanyInformation entity. Conversion
 * runs in a chain: the outer DTO converts each company, and each company converts its memo
 * entries. Any company or memo that lacks a required field comes back as null and is dropped by
 * mapNotNull. Numeric Doubles become BigDecimal through their string form, and a missing number
 * becomes zero.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.SalesTax
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.entity.ShippingCompanyInformation.ShippingCompany
import co.valmetro.weply.entity.ShippingCompanyInformation.ShippingMemoInfo

import com.squareup.moshi.Json

import java.math.BigDecimal

class ShippingCompanyInfoDto {
    @Json(name = "shippingCompanies")
    var shippingCompanies: List<ShippingCompanyDto>? = null

    @Json(name = "weight")
    var weight: Double? = null

    @Json(name = "salesTax")
    var salesTax: SalesTaxDto? = null

    @Json(name = "salesVatDescription")
    var salesVatDescription: String? = null

    @Json(name = "shippingDescription")
    var shippingDescription: String? = null

    fun getShippingCompanyInformation(): ShippingCompanyInformation {
        // Companies without a deliveryCompanyId convert to null and are dropped here. An absent
        // list gives an empty list, not null.
        val shippingCompanies: List<ShippingCompany> = shippingCompanies?.mapNotNull {
            it.getShippingCompany()
        } ?: emptyList()
        // Building from toString keeps the decimal digits Double prints. For example, 0.1 becomes
        // BigDecimal "0.1" rather than the long binary expansion that BigDecimal(0.1) would give.
        val weight: BigDecimal = weight?.toString()?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        // This flag is true whenever the salesTax object was present in the JSON, whatever
        // salesTaxInfo turns out to be.
        val hasSalesTax: Boolean = salesTax != null
        val salesTaxInfo: SalesTax? = salesTax?.salesTax
        val salesVatDescription: String? = salesVatDescription
        val shippingDescription: String? = shippingDescription
        return ShippingCompanyInformation(
            shippingCompanies,
            weight,
            hasSalesTax,
            salesTaxInfo,
            salesVatDescription,
            shippingDescription
        )
    }

    class ShippingCompanyDto {
        @Json(name = "additionalShippingCost")
        var additionalShippingCost: Double? = null

        @Json(name = "deliveryCompanyId")
        var deliveryCompanyId: Long? = null

        @Json(name = "deliveryInfo")
        var deliveryInfo: String? = null

        @Json(name = "shippingCost")
        var shippingCost: Double? = null

        @Json(name = "deliveryCompanyName")
        var deliveryCompanyName: String? = null

        @Json(name = "shippingMemoInfos")
        var shippingMemoInfos: List<ShippingMemoInfoDto>? = null

        @Json(name = "shippingPromotionDesc")
        var shippingPromotionDesc: String? = null

        fun getShippingCompany(): ShippingCompany? {
            // deliveryCompanyId is the only field whose absence rejects the whole company.
            // Returning null lets the caller's mapNotNull skip it.
            val deliveryCompanyId: Long = deliveryCompanyId ?: return null
            // A missing shipping cost or additional cost is treated as zero, not as unknown.
            // Callers cannot tell a free shipment from an omitted price.
            val shippingCostValue: BigDecimal = shippingCost?.toString()?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            val additionalShippingCost: BigDecimal =
                additionalShippingCost?.toString()?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            // The name and delivery info fall back to empty strings, while shippingPromotionDesc
            // below stays nullable.
            val deliveryCompanyName: String = deliveryCompanyName ?: ""
            val deliveryInfo: String = deliveryInfo ?: ""
            val shippingMemoInfos = shippingMemoInfos?.mapNotNull {
                it.getShippingMemoInfo()
            } ?: emptyList()
            val shippingPromotionDesc = shippingPromotionDesc
            return ShippingCompany(
                deliveryCompanyId,
                shippingCostValue,
                additionalShippingCost,
                deliveryCompanyName,
                deliveryInfo,
                shippingMemoInfos,
                shippingPromotionDesc
            )
        }

        class ShippingMemoInfoDto {
            @Json(name = "code")
            var code: String? = null

            @Json(name = "msg")
            var msg: String? = null

            fun getShippingMemoInfo(): ShippingMemoInfo? {
                // Both code and msg are required. If either is null, this memo is left out of the
                // company's list.
                val code: String = code ?: return null
                val msg: String = msg ?: return null
                return ShippingMemoInfo(
                    code,
                    msg
                )
            }
        }
    }
}
