/*
 * Starts a PayPal payment through the Braintree SDK once a PayPalOrder has been created. It checks
 * the order token and builds the SDK objects from that token and the view's activity. It then
 * attaches a listener that routes failures to PayPalPaymentErrorListener. After a 500 ms delay on
 * the main thread, PayPalCheckoutAction runs with the amount, currency and cash options. An
 * exception during setup is recorded along with the order sheet number and shown as a generic
 * payment failure.
 */
package app.shop.checkout

import callbacks.CallbackConsumer
import co.valmetro.weply.R
import co.valmetro.weply.entity.PayPalOrder
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import crash.CrashRecorder
import observers.CallbackCompletableObserver
import paypal.PayPalCheckoutAction
import paypal.PayPalCheckoutListener
import paypal.PayPalErrorLogger
import paypal.PayPalPaymentManager
import schedulers.AppSchedulers
import app.config.AppConfig
import timers.ObserveOnCompletable
import timers.TimerFactory
import ui.BaseView
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PayPalCheckoutStarter(
    private val presenter: ShopCheckoutPresenter,
    private val paymentAmount: BigDecimal,
    private val braintreeClient: com.braintreepayments.api.y0_2?,
    private val useAllCash: Boolean,
    private val extraData: String?,
    private val paymentMethod: PaymentMethod
) : (PayPalOrder) -> Unit {
    override fun invoke(order: PayPalOrder) {
        // The view must be a BaseView, otherwise this cast throws before the try block.
        val activity = (ShopCheckoutPresenter.getView(presenter) as BaseView).activity
        val paymentManager = PayPalPaymentManager()
        paymentManager.activity = activity
        val orderSheetNumber = order.orderSheetNumber.toString()
        val token = order.token
        val currencyType = AppConfig.currencyType
        // Built first so that the blank-token rejection and the setup catch block both report
        // through it, and it always releases the presenter lock.
        val listener = PayPalPaymentErrorListener(presenter, paymentMethod, order)
        // A blank token is only accepted when nothing has to be paid
        if (token.isBlank() && paymentAmount.compareTo(BigDecimal.ZERO) != 0) {
            val message = paymentManager.activity.getString(R.string.t_failed_to_process_payment)
            listener.onFailure(IllegalArgumentException(message))
        } else {
            try {
                val client = com.braintreepayments.api.h_2(paymentManager.activity, token)
                val clientHelper = com.braintreepayments.api.b0_2(client)
                val configLoader = com.braintreepayments.api.p0_2(client, clientHelper, 0)
                val context = paymentManager.activity
                val callback = app.callbacks.ScreenAction(paymentManager, 15)
                val applicationContext = context.applicationContext
                client.b(com.braintreepayments.api.b0_2(configLoader, applicationContext, callback))
                val checkoutClient = com.braintreepayments.api.l0_2(paymentManager.activity, client)
                checkoutClient.f = PayPalCheckoutListener(listener, paymentManager)
                // Deliver a result that arrived before the listener was set
                val pendingResult = checkoutClient.e
                if (pendingResult != null) {
                    checkoutClient.e(pendingResult)
                }
                val timer = TimerFactory.DEFAULT.delay(500L, TimeUnit.MILLISECONDS)
                val delayed = ObserveOnCompletable(timer, AppSchedulers.mainThread(), 0)
                val onComplete = PayPalCheckoutAction(
                    paymentAmount,
                    currencyType,
                    braintreeClient,
                    useAllCash,
                    extraData,
                    checkoutClient,
                    paymentManager
                )
                // Errors from the delayed start go to a consumer that wraps PayPalErrorLogger, not
                // to the listener.
                val onError = CallbackConsumer(6, PayPalErrorLogger)
                val observer = CallbackCompletableObserver(0, onError, onComplete)
                delayed.subscribe(observer)
                // Stored on the manager so the pending delayed start stays reachable after this
                // method returns.
                paymentManager.disposable = observer
            } catch (e: Exception) {
                // Setup failures are reported with the generic message, not the raw exception
                // text, and the manager is cleared afterwards.
                CrashRecorder.getInstance().setCustomKey("orderSheetNumber", orderSheetNumber)
                CrashRecorder.getInstance().recordException(e)
                val message = paymentManager.activity.getString(R.string.t_failed_to_process_payment)
                listener.onFailure(RuntimeException(message))
                paymentManager.clear()
            }
        }
    }
}
