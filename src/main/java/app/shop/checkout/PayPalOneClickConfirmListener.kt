/*
 * Handles confirmation in the PayPal one-click dialog. When the presenter is not locked, it locks
 * it and sends an API request on the main thread. Success is handled with the one-click properties
 * and failure with PayPalUnlinkFailureHandler. The subscription is kept in the presenter's
 * disposables.
 */
package app.shop.checkout

import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import observers.CallbackSingleObserver
import result.EmptyResult
import schedulers.AppSchedulers
import callops.ActionCall
import tasks.SingleSubscribeOn
import api.ApiGateway

class PayPalOneClickConfirmListener(
    private val presenter: ShopCheckoutPresenter,
    private val payPalOneClickProperties: OrderCheckout.PayPalOneClickProperties,
    private val alwaysUseAllCash: Boolean,
    private val selectedIndex: Int
) : DialogClickListener2 {
    override fun onConfirm(dialog: SimpleListDialog) {
        if (!presenter.isLocked()) {
            presenter.setLocked(true)
            val source = ApiGateway.call(EmptyResult.DEFAULT)
            val observed = SingleSubscribeOn(source, AppSchedulers.mainThread(), 0)
            val request = ActionCall(4, observed, ShopCheckoutRunnable(presenter, 0))
            val onSuccess = app.callbacks.PairAction(14, payPalOneClickProperties, presenter)
            val onError = FunctionConsumer(22, PayPalUnlinkFailureHandler(presenter))
            val observer = CallbackSingleObserver(0, onSuccess, onError)
            request.subscribe(observer)
            presenter.addDisposable(observer)
        }
        // Payment processing runs whether or not the request above was started, using the
        // presenter's current method and the index passed in.
        val paymentMethod = presenter.selectedPaymentMethod
        presenter.orderCompletion.processPayment(selectedIndex, paymentMethod, alwaysUseAllCash)
    }
}
