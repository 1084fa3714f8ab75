/*
 * Enumerates three PayPal one-click states: NONE, REGISTER and USED.
 */
package co.valmetro.weply.entity

enum class PayPalOneClickStatus { NONE, REGISTER, USED }
