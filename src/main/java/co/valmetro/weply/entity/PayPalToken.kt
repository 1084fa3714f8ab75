/*
 * Mutable holder for a single token string, empty by default.
 */
package co.valmetro.weply.entity

class PayPalToken {
    var token: String = ""
}
