/*
 * Dispatches an editor action from a text field to one of four kinds of owner chosen by type. For
 * quantity and count fields, a Done action parses the text and pushes it to the owner's listener;
 * when parsing fails it falls back to the minimum or to 0 and logs an error. For the sender
 * register view, Done submits through its presenter. The return value tells TextView whether the
 * action was consumed. Among the typed branches only the register branch can return true, so the
 * others let TextView's default Done handling proceed.
 */
package app.cart.shipping

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.log.ErrorLogger
import app.register.RegisterSyvaZaView
import shop.option.OptionCountView
import co.valmetro.weply.screen.shop.checkout.shipping.sender.register.RegisterSyvaZaPresenter
import co.evlera.account.extension.a

// type 0: sale option view, 1: shipping sender register view, 2: option count view, otherwise: a callback
class SaleOptionEditorActionListener(private val owner: Any, private val type: Int): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                val optionView = owner as ShippingGroupSaleOptionView
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        val listener = optionView.listener
                        if (listener != null) {
                            // Parsing happens before any model change, so an unparsable entry such
                            // as "" leaves sale.quantity untouched and resets the field instead.
                            val quantity = v.text.toString().toInt()
                            val handler = listener as ShippingGroupSaleAction
                            // No minimum check applies on this path; a parsed 0 is stored in the
                            // sale as is.
                            handler.sale.quantity = quantity
                            ShippingGroupView.refreshTotal(handler.shippingGroupView, handler.currencyType)
                        }
                    } catch (e: Exception) {
                        optionView.binding.quantityEditText.setText(optionView.minQuantity.toString())
                        ErrorLogger.logError()
                    }
                }

                return false
            }
            1 -> {
                val senderView = owner as RegisterSyvaZaView
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (senderView.presenter as RegisterSyvaZaPresenter).submit()
                    return true
                }
                return false
            }
            2 -> {
                val countView = owner as OptionCountView
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        // Blank text makes toInt throw, so it reaches the catch and reports 0.
                        countView.listener?.onCountChanged(v.text.toString().toInt())
                    } catch (e: Exception) {
                        countView.listener?.onCountChanged(0)
                        ErrorLogger.logError()
                    }
                }
                return false
            }
            else -> return a(owner as Function0<Unit>, v, actionId, event)
        }
    }
}
