package currency

import java.math.BigDecimal

/** What a currency offers for display: its symbol, its name and its prices as text. */
interface CurrencyFormat {
    fun getSymbol(): String

    fun getDisplayName(): String

    fun formatPrice(price: BigDecimal, withSymbol: Boolean): String
}
