package app.checkout

import android.text.Editable
import android.text.TextWatcher
import co.valmetro.weply.screen.shop.checkout.view.CashView

/**
 * The cash field's watchers. Kind 0 is attached while the field is focused (CashFocusListener) and
 * keeps the typed amount within the decimal places the currency allows (yen and won none, others
 * two). Kind 1 stays attached and marks the field's underline active while it holds an amount.
 */
class CashTextWatcher(val cashView: CashView, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        when (kind) {
            0 -> {
                val places = when (cashView.currencyType.info.variant) {
                    1, 2 -> 0
                    else -> 2
                }
                val point = s.indexOf('.')
                if (point >= 0 && s.length - point - 1 > places) {
                    s.delete(if (places == 0) point else point + 1 + places, s.length)
                }
            }
            else -> cashView.binding.usedCashView.isActivated = s.isNotEmpty()
        }
    }
}
