package currency

import java.math.BigDecimal

/** The currencies a shop sells in; the server names them by these names. */
enum class CurrencyType(@JvmField val info: CurrencyInfo) {
    USD(CurrencyInfo("USD", 3)),
    KRW(CurrencyInfo("KRW", 2)),
    JPY(CurrencyInfo("JPY", 1)),
    CNY(CurrencyInfo("CNY", 0));

    val current: CurrencyFormat get() = info
    /** The name the My tab reads the currency's format by. */
    val formatter: CurrencyFormat get() = info

    fun format(price: BigDecimal, withSymbol: Boolean): String = info.formatPrice(price, withSymbol)

    fun formatPrice(price: BigDecimal, withSymbol: Boolean): String = info.formatPrice(price, withSymbol)

    fun toDisplayPrice(price: BigDecimal, withSymbol: Boolean): String = info.formatPrice(price, withSymbol)

    fun symbolSurroundedByCurrency(price: BigDecimal, withSymbol: Boolean): String = info.formatPrice(price, withSymbol)
}
