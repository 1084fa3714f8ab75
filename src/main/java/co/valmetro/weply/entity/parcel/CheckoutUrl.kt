/*
 * Holds a checkout's tid, URL, payment result status, result message and success flag.
 */
package co.valmetro.weply.entity.parcel

data class CheckoutUrl(
        var tid: String = "",
        var checkOutUrl: String = "",
        var paymentResultStatus: String = "",
        var resultMessage: String = "",
        var isSuccess: Boolean = false)
