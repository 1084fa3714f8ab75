/*
 * A dismiss listener whose mode decides how target is cast and what cleanup runs when the dialog
 * closes. Modes 0, 1 and 4 to 7 call releaseLock on the matching presenter type. Mode 2 calls
 * ActionBlocker.tryBlock with the sold-out error before releasing the cart presenter's lock. Mode
 * 3 finishes the shipping-address activity instead of releasing a lock. Any other mode destroys
 * target as a WebView.
 */
package app.artist

import android.content.DialogInterface
import android.webkit.WebView
import app.cart.actions.SoldOutTracker
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.common.billing_address.register.select.SelectShippingAddressListPresenter
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state2.ExchangeOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state2.ReturnOrderState2FragmentPresenter

class DismissDispatchListener(val target: Any, val mode: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // target must be the type the mode casts to, or a ClassCastException is thrown during
        // dismissal.
        when (mode) {
            0 -> {
                (target as BaseExceptionFragmentPresenter<*, *>).releaseLock()
            }
            1 -> {
                (target as BaseExceptionPresenter<*, *>).releaseLock()
            }
            2 -> {
                val presenter = target as CartFragmentPresenter
                // This call comes before the presenter's releaseLock, not after it.
                ActionBlocker.tryBlock(SoldOutTracker.SOLD_OUT_ERROR)
                presenter.releaseLock()
            }
            3 -> {
                (target as SelectShippingAddressListPresenter).finishActivity()
            }
            4 -> {
                (target as TeldaNoFragmentPresenter).releaseLock()
            }
            5 -> {
                (target as CancelPaymentPresenter).releaseLock()
            }
            6 -> {
                (target as ExchangeOrderState2FragmentPresenter).releaseLock()
            }
            7 -> {
                (target as ReturnOrderState2FragmentPresenter).releaseLock()
            }
            else -> {
                (target as WebView).destroy()
            }
        }
    }
}
