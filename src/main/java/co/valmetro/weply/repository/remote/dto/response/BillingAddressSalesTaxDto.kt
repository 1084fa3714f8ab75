/*
 * Builds a BillingAddressSalesTax from the billing-country flag and the nested sales tax.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.BillingAddressSalesTax
import com.squareup.moshi.Json

class BillingAddressSalesTaxDto {
    val billingAddressSalesTax: BillingAddressSalesTax
        get() {
            return BillingAddressSalesTax(
                    isValidBillingCountry ?: false,
                    salesTax?.salesTax
            )
        }

    @Json(name = "isValidBillingCountry")
    var isValidBillingCountry: Boolean? = null

    @Json(name = "salesTax")
    var salesTax: SalesTaxDto? = null

}
