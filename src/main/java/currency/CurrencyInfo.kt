/*
 * Maps a variant number to a locale and formats prices with that locale's currency formatter,
 * optionally removing the symbol. The symbol comes from the locale, not from code. So getSymbol,
 * getDisplayName and formatPrice all show it, whatever currency code holds.
 */
package currency

import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyInfo(
	@JvmField val code: String,
	@JvmField val variant: Int,
)
:
	CurrencyFormat
{
	// Variants 1, 2 and 3 pick Japan, Korea and the US. Every other value, including 0 and
	// negatives, falls back to China.
	@JvmField val locale =
		when (variant) {
			1 -> Locale.JAPAN
			2 -> Locale.KOREA
			3 -> Locale.US
			else -> Locale.CHINA
		}

	// Currency.getInstance throws IllegalArgumentException when code is not a known ISO 4217 code,
	// so construction fails.
	@JvmField val currency = Currency.getInstance(code)

	/** The name the My tab reads the variant by. */
	val type: Int get() = variant

	@JvmField val symbol = DecimalFormatSymbols.getInstance(locale).currencySymbol

	// Every branch returns the same symbol, so the variant has no effect here.
	override fun getSymbol() =
		when (variant) {
			0 -> symbol
			1 -> symbol
			2 -> symbol
			else -> symbol
		}

	override fun getDisplayName() =
		when (variant) {
			0 -> "${getSymbol()} (${code})"
			1 -> "${getSymbol()} (${code})"
			2 -> "${getSymbol()} (${code})"
			else -> "${getSymbol()} (${code})"
		}

	// When withSymbol is false, characters equal to symbol become NUL and are trimmed from the ends.
	// Only a single-character symbol can match.
	override fun formatPrice(price: BigDecimal, withSymbol: Boolean) : String {
		return when (variant) {
			// Variant 0 and the fallback branch force two decimal places, while variants 1 and 2
			// keep the locale default. For example, variant 3 with price 5 and no symbol turns
			// "$5.00" into "5.00".
			0 -> with(NumberFormat.getCurrencyInstance(locale)) {
				minimumFractionDigits = 2

				val formatted = format(price)
				formatted
					.mapIndexed { _, c ->
						when {
							!withSymbol && (c.toString() == symbol) -> '\u0000'
							else -> c
						}
					}
					.joinToString(separator = "")
					.trim('\u0000')
			}
			1 -> NumberFormat.getCurrencyInstance(locale).format(price)
				.mapIndexed { _, c ->
					when {
						!withSymbol && (c.toString() == symbol) -> '\u0000'
						else -> c
					}
				}
				.joinToString(separator = "")
				.trim('\u0000')
			2 -> NumberFormat.getCurrencyInstance(locale).format(price)
				.mapIndexed { _, c ->
					when {
						!withSymbol && (c.toString() == symbol) -> '\u0000'
						else -> c
					}
				}
				.joinToString(separator = "")
				.trim('\u0000')
			else -> with(NumberFormat.getCurrencyInstance(locale)) {
				minimumFractionDigits = 2

				val formatted = format(price)
				formatted
					.mapIndexed { _, c ->
						when {
							!withSymbol && (c.toString() == symbol) -> '\u0000'
							else -> c
						}
					}
					.joinToString(separator = "")
					.trim('\u0000')

			}
		}
	}
}
