/*
 * Loads tracking data for one order item and passes the result to
 * DeliveryTrackingPresenterCallback objects. onReceiveIntent reads the item id and either arms a
 * load by setting exitRequested or closes the screen. onStart and onResume call loadTracking,
 * which clears the flag, so each arming starts at most one request. That request is scheduled
 * through SchedulerProvider and observed by a CallbackObserver that is registered as a disposable.
 */
package co.valmetro.weply.screen.my.orders.tracking

import android.content.Context
import android.content.Intent
import api.ApiGateway
import app.artist.DomainInterface
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.cart.CartState
import app.cart.DeliveryTrackingPresenterCallback
import app.cart.Handler
import app.data.mapping.RaffleEntryRequest
import app.order.detail.CallbackAdapter
import co.valmetro.weply.base.BaseExceptionPresenter
import observers.CallbackObserver
import schedulers.SchedulerProvider
import tasks.SchedulerTask

class DeliveryTrackingPresenter(activity: BaseActivity2, domainInterface: DomainInterface) :
    BaseExceptionPresenter<Handler, CartState>(
        activity, domainInterface
    ), ActivityPresenter {

    var trackingNumber: String? = null
    var orderItemId = 0L

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            orderItemId = intent.getLongExtra("orderItemId", 0)
        }

        when {
            // A missing intent, or an id of 0 or below, finishes the activity; 0 is also what
            // getLongExtra returns when the extra is absent.
            orderItemId > 0 -> exitRequested = true
            else -> finishActivity()
        }
    }

    override fun onNewIntent(intent: Intent?) {}
    override fun onStart() {
        if (exitRequested) {
            loadTracking(true)
        }
    }

    override fun onResume() {
        // After a successful load in onStart, the flag is already cleared here, so resuming does
        // not repeat the request.
        if (exitRequested) {
            loadTracking(true)
        }
    }

    override fun onPause() {}

    override fun handleBackPressed(): Boolean {
        return false
    }

    @Synchronized
    fun loadTracking(reload: Boolean) {
        if (!isFinishingOrDestroyed && exitRequested) {
            exitRequested = false
            isLocked = true
            val source = ApiGateway.call(RaffleEntryRequest(orderItemId, 4))
            val scheduler = SchedulerProvider.get()
            val scheduledSource = SchedulerTask(source, scheduler, 0)
            val observer = CallbackObserver(
                0,
                CallbackAdapter(23, DeliveryTrackingPresenterCallback(this, 0)),
                CallbackAdapter(24, DeliveryTrackingPresenterCallback(this, 1))
            )
            scheduledSource.subscribe(observer)
            addDisposable(observer)
        }
    }
}
