// Stand-in for Braintree's PostalAddress (com.braintreepayments.api), which no registry here
// serves. The app uses it only as a holder of address lines (the pickup place of an order, the
// address parsed from a payment result, the shipping address a PayPal request carries as a
// parcel); these are the fields it reads and writes.
package com.braintreepayments.api

import android.os.Parcel
import android.os.Parcelable

class PostalAddress() : Parcelable {
    var recipientName: String? = null
    var phoneNumber: String? = null
    var streetAddress: String? = null
    var extendedAddress: String? = null
    var locality: String? = null
    var region: String? = null
    var postalCode: String? = null
    var sortingCode: String? = null
    var countryCodeAlpha2: String? = null

    // The shortened names the checkout's PayPal step reads and writes them by (the pickup place's address).
    var b by this::recipientName
    var d by this::streetAddress
    var e by this::extendedAddress
    var f by this::locality
    var g by this::region
    var h by this::postalCode
    var j by this::countryCodeAlpha2

    private val fields get() = listOf(recipientName, phoneNumber, streetAddress, extendedAddress, locality, region, postalCode, sortingCode, countryCodeAlpha2)

    override fun writeToParcel(parcel: Parcel, flags: Int) = fields.forEach { parcel.writeString(it) }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PostalAddress> {
        override fun createFromParcel(parcel: Parcel) = PostalAddress().apply {
            recipientName = parcel.readString(); phoneNumber = parcel.readString(); streetAddress = parcel.readString()
            extendedAddress = parcel.readString(); locality = parcel.readString(); region = parcel.readString()
            postalCode = parcel.readString(); sortingCode = parcel.readString(); countryCodeAlpha2 = parcel.readString()
        }

        override fun newArray(size: Int) = arrayOfNulls<PostalAddress>(size)
    }
}

/** The address under the shortened name the checkout's PayPal step gives it. */
typealias y0_2 = PostalAddress
