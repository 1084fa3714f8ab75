/*
 * Checkout outcome with a success flag, order sheet number, code, message and payment details.
 */
package co.valmetro.weply.entity

class CheckoutResult {
    var orderSheetNumber: Long = 0
    var success: Boolean = false
    var code: String = ""
    var message: String = ""
    var paymentResultStatus: String = ""
    var paymentTransactionId: String = ""
}
