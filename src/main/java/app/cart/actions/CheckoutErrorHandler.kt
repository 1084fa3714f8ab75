/*
 * Acts as a shared function object whose kind picks its job. Kind 0 turns a CheckoutItem into its
 * saleStockIds joined by commas, and the other kinds take a Throwable and report through
 * CrashReporter. The companion exposes one instance for each kind from 0 to 5 as JVM fields.
 */
package app.cart.actions

import app.report.CrashReporter
import co.valmetro.weply.entity.CheckoutItem
import kotlin.Unit
import kotlin.Function1

class CheckoutErrorHandler(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // For saleStockIds [3, 7] this returns "3,7"; any argument that is not a CheckoutItem
            // makes the cast throw.
            0 -> (p1 as CheckoutItem).saleStockIds.joinToString(",")
            else -> {
                // Non-zero kinds require a Throwable here and return Unit once the overload below
                // has run.
                invoke(p1 as Throwable)
                Unit
            }
        }
    }

    fun invoke(error: Throwable) {
        when (kind) {
            1 -> {
                error.toString()
                CrashReporter.logger.log()
            }
            // Kinds 2 and 3 ignore the error entirely.
            2, 3 -> {
            }
            4 -> {
                error.toString()
                CrashReporter.logger.log()
            }
            else -> CrashReporter.logger.logEmpty()
        }
    }

    companion object {
        @JvmField
        val JOIN_SALE_STOCK_IDS = CheckoutErrorHandler(0)

        @JvmField
        val LOG_ERROR_ONE = CheckoutErrorHandler(1)

        @JvmField
        val LOG_ERROR_TWO = CheckoutErrorHandler(2)

        @JvmField
        val LOG_ERROR_THREE = CheckoutErrorHandler(3)

        @JvmField
        val LOG_ERROR_FOUR = CheckoutErrorHandler(4)

        @JvmField
        val LOG_ERROR_FIVE = CheckoutErrorHandler(5)
    }
}
