/*
 * Immutable discount by percent or amount, valid only when its value is positive.
 */
package co.valmetro.weply.entity

data class Discount(val discountType: Type, val discountValue: Int) {
    enum class Type {
        PERCENT,
        AMOUNT
    }

    val isValid: Boolean
        get() = discountValue > 0
}
