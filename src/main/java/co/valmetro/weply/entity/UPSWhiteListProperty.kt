/*
 * Holds a nullable map of UPS whitelisted cities, keyed and valued by strings.
 */
package co.valmetro.weply.entity

class UPSWhiteListProperty {
    var cities: Map<String, String>? = null
}
