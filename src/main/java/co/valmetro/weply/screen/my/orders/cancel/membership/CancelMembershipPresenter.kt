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

class CancelMembershipPresenter (
        activity: BaseActivity2,
        domainInterface: CancelMembershipDomainInterface)
    : BaseExceptionPresenter<CancelMembershipViewContract, CancelMembershipDomainInterface>(activity, domainInterface), CancelMembershipPresenterCallback {

    var orderSheetNumber : Long = 0
    var cancelInformation: CancelInformation? = null
    val tracker = CancelOrderTracking()

    /**
     * exitRequested is a pending-load flag. It is checked and cleared under the lock, so onStart
     * followed by onResume sends one request, not two.
     */
    @Synchronized
    fun fetchCancelInformation(trackView: Boolean) {
        if (isFinishingOrDestroyed || !exitRequested) return
        exitRequested = false

        setLocked(true)

        // The order sheet number is the only input. The response is not kept in cancelInformation
        // here.
        val request = com.bumptech.glide.d_2.C(IdRequest(orderSheetNumber, 6))
        val onMainThread = ObserveOnSource(request, MainThread.scheduler(), 0)
        val observer = CallbackObserver(0, { setLocked(false) }, { error -> fetchFailed(error) })
        onMainThread.subscribe(observer)
        addDisposable(observer)

    }

    override fun shouldAllowExit(): Boolean {
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        when(intent){
            null->{}
            else->{
                // A missing extra reads as 0. A null intent keeps the previous number, which
                // starts at 0.
                orderSheetNumber = intent.getLongExtra("orderSheetNumber", 0)
            }
        }

        // Numbers of 0 or below finish the screen without loading.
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

        // Tracking is sent with the current order sheet number on every start, even when no load
        // is pending.
        SafeRunner.tryBlock(MembershipTrackingBlock(orderSheetNumber, 1))
    }

    override fun onPause() {

    }

    override fun onResume() {
        if(exitRequested){
            fetchCancelInformation(true)
        }

        // Also sent on every resume, so a fresh launch that passes through both start and resume
        // tracks twice.
        SafeRunner.tryBlock(MembershipTrackingBlock(orderSheetNumber, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
    }



}
