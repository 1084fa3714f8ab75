/*
 * Shows the store-cash part of checkout: a currency symbol, an editable amount to use, the
 * remaining balance, the cash about to expire, an apply button and an always-use-all checkbox.
 * Callers push amounts in through bindCashAmounts, which also records the currency type, and they
 * control visibility and enablement through the setters. Edits, focus changes, clicks and checkbox
 * changes are handed to dispatcher objects that hold this view. clearFocus tidies the typed amount
 * before focus leaves.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import auth.callbacks.AuthTaskCallback
import app.checkout.CashFocusListener
import checkout.CashListener
import app.checkout.CashTextWatcher
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import currency.CurrencyType
import app.databinding.CashUsageBinding as CashBinding
import app.raffle.view.CheckedChangeDispatcher
import format.ViewUtils
import app.inputfilter.InputValidator
import java.math.BigDecimal
import text.StringUtils

/**
 * The `CashView` class is a custom view for handling cash-related UI elements.
 *
 * @param context The view's context.
 * @param attrs The set of attributes to apply to the view.
 */
class CashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: CashBinding

    var listener: CashListener? = null

    var currencyType: CurrencyType = CurrencyType.USD

    val cashTextWatcher: CashTextWatcher

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_checkout_cash_data, this, true)
        cashTextWatcher = CashTextWatcher(this, 0)

        binding.run {
            usedCashEditText.run {
                // Every change to the amount field reaches this watcher, including the setText
                // calls made in bindCashAmounts and clearFocus.
                addTextChangedListener(CashTextWatcher(this@CashView, 1))
                val inputValidator = InputValidator(context, AuthTaskCallback(1, this, this@CashView))
                setOnFocusChangeListener(CashFocusListener(this, this@CashView, inputValidator))
            }

            applyTextView.setOnClickListener(ClickDispatcher(this@CashView, 23))
            alwaysUseAllCashCheckBox.setOnCheckedChangeListener(CheckedChangeDispatcher(this@CashView, 2))
        }
    }

    private fun setCurrencySymbol(currencyType: CurrencyType) {
        binding.currencySymbolTextView.text = currencyType.info.symbol
    }

    private fun setExpiringCash(cash: String) {
        val text = StringUtils.concat("(", getContext().getString(R.string.expiring_cash), " ", cash, ")")
        binding.expectedExpiredCashTextView.text = text
    }

    private fun setExpiringCashVisible(visible: Boolean) {
        binding.expectedExpiredCashTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setApplyButtonEnabled(enabled: Boolean) {
        binding.applyTextView.run {
            isEnabled = enabled
            if (enabled) {
                setTextColor(ViewUtils.getColor(this@CashView, R.color.gray_280))
            } else {
                setTextColor(ViewUtils.getColor(this@CashView, R.color.dimgray_120))
            }
        }
    }

    override fun clearFocus() {
        // Clears the entered amount when it is blank, zero or unparsable; drops a trailing decimal point.
        with(binding.usedCashEditText) {
            try {
                // Grouping commas are stripped first, so for example "1,200." parses as 1200.
                val text = text.toString().replace(",".toRegex(), "")
                if (text.isBlank() || BigDecimal(text).compareTo(BigDecimal.ZERO) == 0) {
                    this.text = null
                } else if (text.last() == '.') {
                    // BigDecimal("1200.") prints as "1200", which drops the dangling point and
                    // keeps the value.
                    setText(BigDecimal(text).toString())
                }
            } catch (e: Exception) {
                this.text = null
            }
        }
        // The keyboard is hidden only while the field still holds focus, before super.clearFocus
        // releases it.
        if (binding.usedCashEditText.hasFocus()) {
            ViewUtils.hideKeyboard(binding.usedCashEditText)
        }
        super.clearFocus()
    }

    /**
     * Focus that sits inside the amount field counts as focus of this view, so callers checking
     * the whole view still see it.
     */
    override fun hasFocus(): Boolean {
        return super.hasFocus() || binding.usedCashEditText.hasFocus()
    }

    fun setCashLayoutVisible(visible: Boolean) {
        binding.cashLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRegisterText(description: String?, visible: Boolean) {
        binding.registerTextView.run {
            this.visibility = if (visible) View.VISIBLE else View.GONE
            text = description
        }
    }

    fun setAlwaysUseAllCash(alwaysUseAllCash: Boolean) {
        binding.alwaysUseAllCashCheckBox.isChecked = alwaysUseAllCash
    }

    /**
     * Amounts are compared with compareTo, so 0 and 0.00 count as the same zero.
     */
    fun bindCashAmounts(currencyType: CurrencyType, totalCash: BigDecimal, expiringCash: BigDecimal, usedCash: BigDecimal) {
        this.currencyType = currencyType

        setCurrencySymbol(currencyType)

        // A zero amount leaves the field empty with a "0" hint instead of showing a formatted
        // zero.
        if (usedCash.compareTo(BigDecimal.ZERO) == 0) {
            binding.usedCashEditText.apply {
                setText(null)
                setHint("0")
                setSelection(length())
            }
        } else {
            binding.usedCashEditText.apply {
                // While the field is focused, the raw number is shown for editing. For variants 1
                // and 2, toInt drops any fraction, so 1500.75 becomes "1500".
                val text = if (hasFocus()) {
                    val variant = currencyType.info.variant
                    // Variants 1 and 2 are edited as whole numbers
                    when (variant) {
                        1, 2 -> usedCash.toInt().toString()
                        else -> usedCash.toString()
                    }
                } else {
                    // Without focus the amount uses the currency's display format, passing false
                    // where the balance lines below pass true.
                    currencyType.formatPrice(usedCash, false)
                }
                setText(text)
                setHint("0")
                setSelection(length())
            }
        }

        // The remaining balance is total minus used. The view is activated only above zero, so a
        // total of 1000 with 1000 used leaves it inactive.
        val remainingCash = totalCash - usedCash
        binding.totalCashTextView.run {
            text = currencyType.formatPrice(remainingCash, true)
            isActivated = remainingCash > BigDecimal.ZERO
        }

        setExpiringCashVisible(expiringCash > BigDecimal.ZERO)

        // This is the expiring cash not yet covered by the used amount, floored at zero. With 3000
        // expiring and 5000 used it shows 0; with 1000 used it shows 2000.
        var cash = expiringCash - usedCash
        if (cash <= BigDecimal.ZERO) {
            cash = BigDecimal.ZERO
        }
        setExpiringCash(currencyType.formatPrice(cash, true))
    }

    /**
     * Disabling the view also disables the amount field, its container, the balance text and the
     * apply button, and the apply button gets its matching color.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.run {
            usedCashEditText.isEnabled = enabled
            usedCashView.isEnabled = enabled
            totalCashTextView.isEnabled = enabled
            setApplyButtonEnabled(enabled)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
