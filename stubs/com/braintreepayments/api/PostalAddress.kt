// Stand-in for Braintree's PostalAddress (com.braintreepayments.api), which no registry here
// serves. The app uses it only as a holder of address lines (the pickup place of an order, the
// address parsed from a payment result); these are the fields it reads and writes.
package com.braintreepayments.api

class PostalAddress {
    var recipientName: String? = null
    var phoneNumber: String? = null
    var streetAddress: String? = null
    var extendedAddress: String? = null
    var locality: String? = null
    var region: String? = null
    var postalCode: String? = null
    var sortingCode: String? = null
    var countryCodeAlpha2: String? = null
}
