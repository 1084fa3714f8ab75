/*
 * Holds an optional QR message string, which stays null until set.
 */
package co.valmetro.weply.entity

class DigitalTicketInformation {
    var qrMessage: String? = null
}
