/*
 * Mutable id and name pair, defaulting to zero and an empty string.
 */
package co.valmetro.weply.entity

class Category {
    var id: Long = 0
    var name: String = ""
}
