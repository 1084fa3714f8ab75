/*
 * Loads a raffle entry for the raffle id passed in the intent and reports the outcome through
 * result handlers. onReceiveIntent checks the id and either finishes or sets exitRequested, which
 * here acts as a pending-work flag. onStart and onResume check that flag and call submitEntry.
 * submitEntry clears the flag, locks the screen, sends the request and delivers its result on the
 * main thread. onActivityResult always releases the lock, and it finishes with RESULT_OK when the
 * request code and result match.
 */
package co.valmetro.weply.screen.common.raffle.entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import api.ApiGateway
import app.artist.DomainInterface
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.cart.actions.FunctionAdapter
import app.data.mapping.RaffleEntryRequest
import app.databinding.LanguageBaseBinding
import app.raffle.entry.RaffleEntryDomain
import app.raffle.entry.RaffleEntryResultHandler
import app.raffle.entry.RaffleEntryScreen
import co.valmetro.weply.base.BaseExceptionPresenter
import observers.CallbackObserver
import schedulers.Schedulers
import tasks.SingleSubscribeOn

class RaffleEntryPresenter(activity: BaseActivity2, domainInterface: DomainInterface) :
    BaseExceptionPresenter<RaffleEntryScreen, RaffleEntryDomain>(activity, domainInterface),
    ActivityPresenter {

    /**
     * Zero means no raffle was given, and onReceiveIntent then closes the screen.
     */
    var raffleId: Long = 0L

    override fun handleBackPressed(): Boolean {
        return false;
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A null intent or a missing or zero raffleId reaches finishActivity below. Only a
        // non-zero id returns early with work pending.
        if (intent != null) {
            val raffleId = intent.getLongExtra("raffleId", 0L)
            this.raffleId = raffleId
            if (raffleId != 0L) {
                ((activity.bindingView as RaffleEntryScreen).binding as LanguageBaseBinding).toolbarView.setTitleText("");

                exitRequested = true;
                return
            }
        }

        finishActivity();
    }

    @Synchronized
    fun submitEntry(runWork: Boolean) {
        if (isFinishingOrDestroyed) return
        // Clearing the flag before the request means onStart followed by onResume sends only one
        // request.
        if (!exitRequested) return;
        exitRequested = false

        setLocked(true)

        // Run the entry request and deliver the result on the main thread
        val request = ApiGateway.call(RaffleEntryRequest(raffleId, 5))
        val observed = SingleSubscribeOn(request, Schedulers.mainThread(), 0)
        val observer = CallbackObserver(
            0,
            FunctionAdapter(20, RaffleEntryResultHandler(this, 0)),
            FunctionAdapter(21, RaffleEntryResultHandler(this, 1))
        )
        observed.subscribe(observer)
        // The observer is registered as a disposable so that the presenter's teardown can cancel
        // an in-flight request.
        addDisposable(observer);
    }

    override fun onResume() {
        if (exitRequested)
            submitEntry(true)
    }

    override fun onPause() {
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onStart() {
        if (exitRequested)
            submitEntry(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every result, including cancelled ones, before the request code
        // is checked.
        releaseLock()
        if (requestCode == 0x2710 && resultCode == Activity.RESULT_OK) {
            setResultCode(Activity.RESULT_OK)
            finishActivity();
        }
    }
}
