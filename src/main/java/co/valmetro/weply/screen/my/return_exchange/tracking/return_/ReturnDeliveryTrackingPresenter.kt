/*
 * Loads return tracking data for one order item. onReceiveIntent reads the order sheet number and
 * item id from the intent. It either marks a load as pending through exitRequested or finishes the
 * activity. onStart and onResume then call loadTracking, which clears the flag, so at most one
 * request runs per pending mark. The call's result is observed on the main scheduler and routed to
 * the result and error handlers.
 */
package co.valmetro.weply.screen.my.return_exchange.tracking.return_

import android.content.Context
import android.content.Intent
import app.artist.DomainInterface
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.data.mapping.ReturnExchangeTrackingCall
import app.returndetail.internal.SwitchedFunctionAdapter
import co.valmetro.weply.base.BaseExceptionPresenter
import schedulers.Schedulers
import observers.CallbackObserver
import tasks.SingleSubscribeOn
import dradetix.ReturnDeliveryTrackingDomain
import dradetix.ReturnDeliveryTrackingView2
import dradetix.TrackingResultHandler
import dradetix.TrackingErrorHandler
import api.ApiGateway

class ReturnDeliveryTrackingPresenter(activity: BaseActivity2,
    domainInterface: DomainInterface)
    : BaseExceptionPresenter<ReturnDeliveryTrackingView2, ReturnDeliveryTrackingDomain>(activity, domainInterface),
    ActivityPresenter {

    var orderSheetNumber = 0L
    var orderItemId = 0L
    var trackingNumber: String? = null

    /**
     * Synchronized so the flag check and the flag clear happen together, and two callers can never
     * both start a request.
     */
    @Synchronized
    fun loadTracking(isForce: Boolean) {

        // Stops early while the activity is finishing or destroyed, or when no load is pending.
        // Clearing the flag on the next line means onStart followed by onResume sends a single
        // request.
        if (isFinishingOrDestroyed() || !exitRequested) return
        exitRequested = false

        setLocked(true)

        // Request the tracking data; success and failure go to the two handlers
        val request = ApiGateway.call(ReturnExchangeTrackingCall(orderSheetNumber, orderItemId))
        val observed = SingleSubscribeOn(request, Schedulers.main(), 0)
        val observer = CallbackObserver(
            0,
            SwitchedFunctionAdapter(9, TrackingResultHandler(this)),
            SwitchedFunctionAdapter(10, TrackingErrorHandler(this))
        )
        observed.subscribe(observer)
        // The observer is kept among the presenter's disposables, tying the subscription to the
        // presenter.
        addDisposable(observer)
    }

    /**
     * Returns false, so this presenter never consumes the back press.
     */
    override fun handleBackPressed() = false

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A null intent leaves the ids as they were, which is 0L on a fresh presenter.
        if (intent != null) {
            // Missing extras default to 0L, which fails the positive check below.
            orderSheetNumber = intent.getLongExtra("orderSheetNumber", 0L)
            orderItemId = intent.getLongExtra("orderItemId", 0L)
        }

        when {
            // For example, orderItemId 42 marks a load as pending, and the next onStart or
            // onResume fetches it. Zero or a negative id finishes the activity instead.
            orderItemId > 0L -> exitRequested = true
            else -> finishActivity()
        }
    }

    override fun onResume() {
        when {
            exitRequested -> loadTracking(isForce = true)
        }
    }

    override fun onStart() {
        when {
            exitRequested -> loadTracking(isForce = true)
        }
    }

    override fun onPause() {

    }

}
