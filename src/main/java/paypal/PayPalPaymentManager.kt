package paypal

import app.base.BaseActivity2
import io.reactivex.disposables.Disposable

/** The checkout's PayPal payment under way: the screen it runs on, the device data Braintree collected, the pending start. */
class PayPalPaymentManager {
    lateinit var activity: BaseActivity2
    var deviceData: String? = null
    var disposable: Disposable? = null

    /** Stops a start still pending. */
    fun clear() {
        disposable?.dispose()
        disposable = null
    }
}
