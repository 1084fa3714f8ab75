/*
 * A parcelable result saying whether the billing country is valid, with an optional sales tax that
 * defaults to null.
 */
package co.valmetro.weply.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillingAddressSalesTax(
    val isValidBillingCountry: Boolean,
    val salesTax: SalesTax? = null
) : Parcelable
