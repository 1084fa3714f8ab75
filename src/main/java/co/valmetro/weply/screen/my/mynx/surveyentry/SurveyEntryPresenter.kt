/*
 * Loads one survey entry by id for the entry screen. onReceiveIntent takes surveyId from the
 * intent and finishes the activity when the id is not positive; otherwise it raises exitRequested.
 * onStart and onResume then call fetchSurveyEntry, which clears the flag, locks the screen and
 * delivers the response on the main thread to SurveyEntryLoadCallback. Both lifecycle calls also
 * run EntryTrackingBlock through SafeRunner.tryBlock.
 */
package co.valmetro.weply.screen.my.mynx.surveyentry

import android.content.Context
import android.content.Intent
import co.valmetro.weply.base.BaseExceptionPresenter
import app.artist.SafeRunner
import entrymodule.EntryTrackingBlock
import app.survey.SurveyEntryActivity2
import app.survey.SurveyEntryLoadCallback
import app.support.FunctionConsumer
import entrymodule.SurveyEntryDomainInterface
import mainthread.MainThread
import app.base.ActivityPresenter
import app.base.BaseActivity2
import observers.CallbackObserver
import operators.ObserveOnSource
import remote.IdRequest
import api.ApiGateway

class SurveyEntryPresenter(
        activity: BaseActivity2,
        domainInterface: SurveyEntryDomainInterface)
    : BaseExceptionPresenter<SurveyEntryActivity2, SurveyEntryDomainInterface>(activity, domainInterface), ActivityPresenter {

    var surveyId : Long = 0

    @Synchronized
    fun fetchSurveyEntry(trackView: Boolean) {
        // Clearing the flag first means the onResume that follows onStart does not send a second
        // request.
        if (isFinishingOrDestroyed || !exitRequested) return
        exitRequested = false

        setLocked(true)

        // The loaded entry fills the screen; the callback releases the lock.
        val request = ApiGateway.call(IdRequest(surveyId, 12))
        val onMainThread = ObserveOnSource(request, MainThread.scheduler(), 0)
        val observer = CallbackObserver(0, FunctionConsumer(0, SurveyEntryLoadCallback(this, 0)), FunctionConsumer(0, SurveyEntryLoadCallback(this, 1)))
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
                // A missing extra reads as 0. A null intent keeps the previous value, which is 0
                // on first delivery.
                surveyId = intent.getLongExtra("surveyId", 0)
            }
        }

        if(surveyId > 0L){
            exitRequested = true
        } else {
            finishActivity()
        }

    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onStart() {
        if(exitRequested){
            fetchSurveyEntry(true)
        }

        // This runs on every start and resume, whether or not a fetch was started.
        SafeRunner.tryBlock(EntryTrackingBlock.INSTANCE)
    }

    override fun onPause() {

    }

    override fun onResume() {
        if(exitRequested){
            fetchSurveyEntry(true)
        }

        SafeRunner.tryBlock(EntryTrackingBlock.INSTANCE)
    }

}
