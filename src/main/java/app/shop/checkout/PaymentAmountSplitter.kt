/*
 * Starts a one-click payment action under SafeRunner, and splits an amount into a cash part and a
 * whole-number point part.
 */
package app.shop.checkout

import app.artist.SafeRunner
import co.valmetro.weply.entity.PaymentMethod
import java.math.BigDecimal
import java.math.RoundingMode

class PaymentAmountSplitter : SafeRunner {

    @JvmName("processPayment")
    fun processPayment(orderId: Int, paymentMethod: PaymentMethod, isRetry: Boolean) {
        SafeRunner.tryBlock(PayPalOneClickAction(orderId, paymentMethod, isRetry))
    }

    // Splits the amount into the rest and a whole-number tenth of it.
    fun splitAmount(amount: BigDecimal): Pair<BigDecimal, BigDecimal> {
        // Zero or negative amounts give zero for both parts.
        if (amount <= BigDecimal.ZERO) return BigDecimal.ZERO to BigDecimal.ZERO
        // The tenth is rounded half-even to the amount's own scale, then truncated toward zero by
        // toInt. For example, 95.00 gives 9.50, then 9, leaving 86.00 as cash.
        val superPoint = amount.divide(BigDecimal(10), RoundingMode.HALF_EVEN).toInt().toBigDecimal()
        val cash = amount - superPoint
        return cash to superPoint
    }
}
