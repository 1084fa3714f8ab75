/*
 * Adds Japanese address fields to Address, each defaulting to an empty string.
 */
package co.valmetro.weply.entity

class JapanAddress : Address() {
    var province: String = ""
    var city: String = ""
    var address1: String = ""
    var zipCode: String = ""
}
