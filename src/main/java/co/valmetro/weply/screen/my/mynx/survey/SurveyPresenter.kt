/*
 * Loads one survey by id and language for the survey screen. onReceiveIntent reads surveyId and
 * languageCode from the intent and finishes the activity when the id is not positive. Otherwise it
 * passes the language to the fragment's adapter and raises exitRequested. onStart and onResume
 * then call fetchSurvey, which clears the flag, locks the screen and sends the request, with the
 * result delivered on the main thread to the SurveyResultHandler callbacks.
 */
package co.valmetro.weply.screen.my.mynx.survey

import android.content.Context
import android.content.Intent
import android.util.LongSparseArray
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Survey
import app.config.AppConfig
import mainthread.MainThread
import app.base.ActivityPresenter
import app.base.BaseActivity2
import observers.CallbackObserver
import operators.ObserveOnSource
import app.support.FunctionConsumer
import io.reactivex.Single
import survey.SurveyResultHandler
import remote.IdWithCodeRequest
import surveymodule.SurveyDomainContract
import surveymodule.SurveyDomainInterface
import survey.SurveyFragment
import api.ApiGateway

class SurveyPresenter(activity: BaseActivity2, domainInterface: SurveyDomainInterface) : BaseExceptionPresenter<SurveyFragment, SurveyDomainContract>(activity, domainInterface),
        ActivityPresenter {

    var surveyId: Long = 0
    var survey: Survey? = null

    var languageCode: String = AppConfig.languageCode
    val sparseCache = LongSparseArray<Any>()

    @Synchronized
    fun fetchSurvey(trackView: Boolean) {
        // The flag is cleared before the request is sent, so the onResume that follows onStart
        // finds it false and starts no second load. @Synchronized keeps the check and the clear
        // together.
        if (isFinishingOrDestroyed || !exitRequested) return
        exitRequested = false

        setLocked(true)

        val request = ApiGateway.call(IdWithCodeRequest(1, surveyId, languageCode))
        // The result is stored in survey and turned into the list's rows before the observer's
        // success callback fills the list and unlocks the screen.
        val storeResult = (request as Single<Any?>).flatMap { SurveyResultHandler(this, 3).invoke(it) as Single<Any?> }
        val onMainThread = ObserveOnSource(storeResult, MainThread.scheduler(), 0)
        val observer = CallbackObserver(0, FunctionConsumer(0, SurveyResultHandler(this, 0)), FunctionConsumer(0, SurveyResultHandler(this, 2)))
        onMainThread.subscribe(observer)
        addDisposable(observer)
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        when (intent) {
            null -> {
            }
            else -> {
                surveyId = intent.getLongExtra("surveyId", 0L)
                // A missing extra falls back to the app-wide language code.
                languageCode = intent.getStringExtra("languageCode") ?: AppConfig.languageCode
            }
        }

        when {
            surveyId > 0L -> {
                (activity.bindingView as SurveyFragment).adapter.languageCode = languageCode
                exitRequested = true
            }
            else -> {
                // Example: an intent without surveyId reads 0, so the screen closes without
                // loading. A null intent keeps the previous id, which is 0 on first delivery.
                finishActivity()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onStart() {
        if (exitRequested) {
            fetchSurvey(true)
        }
    }

    override fun onPause() {

    }

    override fun onResume() {
        if (exitRequested) {
            fetchSurvey(true)
        }
    }

}
