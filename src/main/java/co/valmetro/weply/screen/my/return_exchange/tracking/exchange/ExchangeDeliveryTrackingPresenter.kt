/*
 * Loads tracking data for one exchanged order item. onReceiveIntent reads the order sheet number
 * and item id from the launching intent; a positive item id arms isRequire, and any other value
 * finishes the activity. onStart and onResume then call loadTracking, which clears isRequire,
 * locks, and subscribes a ReturnExchangeTrackingCall built from both ids. Success and error go to
 * ExchangeTrackingCallback instances built with this presenter and 0 or 1.
 */
package co.valmetro.weply.screen.my.return_exchange.tracking.exchange

import android.content.Context
import android.content.Intent
import app.artist.DomainInterface
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import app.data.mapping.ReturnExchangeTrackingCall
import observers.CallbackObserver
import app.returndetail.internal.SwitchedFunctionAdapter
import schedulers.Schedulers
import tasks.SingleSubscribeOn
import exchange.tracking.ExchangeDeliveryTrackingDomain
import exchange.tracking.ExchangeDeliveryTrackingView2 as ExchangeDeliveryTrackingView
import exchange.tracking.ExchangeTrackingCallback
import api.ApiGateway

class ExchangeDeliveryTrackingPresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface
) : BaseExceptionPresenter<ExchangeDeliveryTrackingView, ExchangeDeliveryTrackingDomain>(activity, domainInterface),
    ActivityPresenter {

    private var orderSheetNumber: Long = 0
    private var orderItemId: Long = 0
    var trackingNumber: String? = null

    @Synchronized
    fun loadTracking(isFirstLoading: Boolean) {
        // The second of onStart and onResume returns here because the first has cleared isRequire,
        // and nothing in this file sets it again after a load.
        if (isFinishingOrDestroyed() || !isRequire) return
        isRequire = false

        setLocked(true)

        val request = ApiGateway.call(ReturnExchangeTrackingCall(orderSheetNumber, orderItemId))
        val scheduler = Schedulers.mainThread()
        val scheduledRequest = SingleSubscribeOn(request, scheduler, 0)
        val observer = CallbackObserver(
            0,
            SwitchedFunctionAdapter(7, ExchangeTrackingCallback(this, 0)),
            SwitchedFunctionAdapter(8, ExchangeTrackingCallback(this, 1))
        )
        scheduledRequest.subscribe(observer)
        addDisposable(observer)
    }

    override fun handleBackPressed() = false

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.let {
            // Missing extras read as 0, and a null intent keeps the previous values; only
            // orderItemId is checked below, so sheet number 0 can still reach the request.
            orderSheetNumber = it.getLongExtra("orderSheetNumber", 0)
            orderItemId = it.getLongExtra("orderItemId", 0)
        }

        // A zero or negative item id, including an absent extra, ends the screen before any
        // request is made.
        if (orderItemId > 0) {
            isRequire = true
        } else {
            finishActivity()
        }
    }

    override fun onResume() {
        if (isRequire) {
            loadTracking(true)
        }
    }

    override fun onStart() {
        if (isRequire) {
            loadTracking(true)
        }
    }

    override fun onPause() {
    }
    override fun onNewIntent(intent: Intent?) {
    }
}
