/*
 * Models one cash ledger entry. Its Type enum decides, for each kind of entry, a localized label
 * and whether the order number and expiration date are shown; a type string that is null or
 * unknown maps to NONE.
 */
package co.valmetro.weply.entity

import android.content.Context
import co.valmetro.weply.R
import currency.CurrencyType
import java.math.BigDecimal

data class EvleraCash(
    val cashType: Type,
    val name: String,
    val amount: BigDecimal,
    val orderSheetNumber: Long?,
    val endDate: String,
    val createdAt: String,
    val currencyType: CurrencyType
) {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it.
     */
    var isFirstOfDay: Boolean = false

    enum class Type(
        private val nameResId: Int,
        val showOrderNumber: Boolean,
        val showExpirationDate: Boolean
    ) {
        PURCHASE_CONFIRM(R.string.t_purchase_proof, false, true),
        ORDER(R.string.t_earned_cash, true, true),
        ORDER_CANCEL(R.string.t_canceled_order, true, false),
        USED(R.string.t_used_for_payment, true, false),
        EXPIRED(R.string.t_cash_expired, false, false),
        ADD(R.string.t_added_cash, false, true),
        DEDUCT(R.string.t_cash_deduction, true, false),
        NONE(0, false, false);

        fun getName(context: Context): String = if (nameResId == 0) "" else context.getString(nameResId)

        companion object {
            fun of(type: String?): Type {
                // A null string, or one that matches no constant name exactly (valueOf is
                // case-sensitive), yields NONE instead of throwing.
                return type?.let { try { valueOf(it) } catch (e: Exception) { NONE } } ?: NONE
            }
        }

    }
}
