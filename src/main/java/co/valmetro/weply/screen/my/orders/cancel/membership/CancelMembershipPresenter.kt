/*
 * Loads the cancel information for one membership order sheet and reports failures in a toast.
 * onReceiveIntent reads orderSheetNumber and finishes the activity when it is not positive;
 * otherwise it raises exitRequested. onStart and onResume call fetchCancelInformation, which
 * clears the flag, locks the screen and routes the response on the main thread to
 * CancelMembershipPresenterCallback. The success and error paths use different callback codes.
 * Both lifecycle calls also run MembershipTrackingBlock with the current order sheet number.
 */
package co.valmetro.weply.screen.my.orders.cancel.membership

import android.content.Context
import android.content.Intent
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.CancelInformation
import app.artist.SafeRunner
import mainthread.MainThread
import membershipmodule.CancelMembershipDomainInterface
import app.cancel.membership.CancelMembershipPresenterCallback
import membershipmodule.CancelMembershipViewContract
import membershipmodule.MembershipTrackingBlock
import app.base.BaseActivity2
import observers.CallbackObserver
import operators.ObserveOnSource
import app.cancel.membership.CancelOrderTracking
import remote.IdRequest
import api.ApiGateway

class CancelMembershipPresenter (
        activity: BaseActivity2,
        domainInterface: CancelMembershipDomainInterface)
    : BaseExceptionPresenter<CancelMembershipViewContract, CancelMembershipDomainInterface>(activity, domainInterface), app.base.ActivityPresenter {

    var orderSheetNumber : Long = 0
    var cancelInformation: CancelInformation? = null
    val tracker = tracking.AddressTracker()

    @Synchronized
    fun fetchCancelInformation(trackView: Boolean) {
        if (isFinishingOrDestroyed || !exitRequested) return
        // Clearing the flag before the request keeps the onResume that follows onStart from
        // loading twice.
        exitRequested = false

        setLocked(true)

        val request = ApiGateway.call(IdRequest(orderSheetNumber, 6))
        val onMainThread = ObserveOnSource(request, MainThread.scheduler(), 0)
        // The first consumer takes the response, and the second takes any Throwable from the
        // request or from the switch to the main thread.
        val observer = CallbackObserver(0, io.reactivex.functions.Consumer<Any?> { CancelMembershipPresenterCallback(this, 2)(it) },
            io.reactivex.functions.Consumer<Throwable> { CancelMembershipPresenterCallback(this, 3)(it) })
        onMainThread.subscribe(observer)
        addDisposable(observer)

    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        when(intent){
            null->{}
            else->{
                orderSheetNumber = intent.getLongExtra("orderSheetNumber", 0)
            }
        }

        if(orderSheetNumber > 0L){
            exitRequested = true
        } else {
            finishActivity()
        }

    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onStart() {
        if(exitRequested){
            fetchCancelInformation(true)
        }

        // This passes the order sheet number as it stands, which is 0 when the intent carried
        // none.
        SafeRunner.tryBlock(MembershipTrackingBlock(orderSheetNumber, 1))
    }

    override fun onPause() {

    }

    override fun onResume() {
        if(exitRequested){
            fetchCancelInformation(true)
        }

        SafeRunner.tryBlock(MembershipTrackingBlock(orderSheetNumber, 1))
    }

    /** A failed cancel, told in a toast: the server's message, else the general one. */
    fun showErrorToast(t: Throwable) {
        // Releases the lock before the toast is shown.
        releaseLock()
        // Example: a non-HTTP Throwable gives a null apiError, and an HTTP error with a blank
        // message becomes null through ifBlank; both cases show start_error_general. A non-blank
        // server message is shown as is.
        val apiError = (t as? retrofit2.HttpException)?.let { BaseExceptionPresenter.parseApiError(it) }
        activity.getBindingView().showToast(0, apiError?.message?.ifBlank { null } ?: getStringRes(co.valmetro.weply.R.string.start_error_general))
    }

    override fun onDestroy() {
        super.onDestroy()
    }



}
