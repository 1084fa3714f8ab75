package co.valmetro.weply.screen.my.mynx.survey

import analytics.SurveyTracker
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
import operators.SuccessHookSource
import remote.IdWithCodeRequest
import surveymodule.SurveyDomainContract
import surveymodule.SurveyDomainInterface
import survey.SurveyFragment

class SurveyPresenter(activity: BaseActivity2, domainInterface: SurveyDomainInterface) : BaseExceptionPresenter<SurveyFragment, SurveyDomainContract>(activity, domainInterface),
        ActivityPresenter {

    var surveyId: Long = 0
    var survey: Survey? = null
    val tracker = SurveyTracker()

    /**
     * Defaults to the app's configured language. onReceiveIntent replaces it with the intent's
     * languageCode when that extra is present.
     */
    var languageCode: String = AppConfig.current.language
    val sparseCache = LongSparseArray<Any>()

    /**
     * exitRequested works as a pending-load flag. It is checked and cleared under the lock, so the
     * onStart and onResume pair starts at most one request each time the flag is set.
     */
    @Synchronized
    fun fetchSurvey(trackView: Boolean) {
        if (isFinishingOrDestroyed || !exitRequested) return
        exitRequested = false

        // Stays locked until the success callback runs on the main thread.
        setLocked(true)

        val request = com.bumptech.glide.d_2.C(IdWithCodeRequest(1, surveyId, languageCode))
        // The result is stored in survey before the observer's success callback unlocks the
        // screen.
        val storeResult = SuccessHookSource(request, { result -> survey = result }, 0)
        val onMainThread = ObserveOnSource(storeResult, MainThread.scheduler(), 0)
        val observer = CallbackObserver(0, { setLocked(false) }, { error -> fetchFailed(error) })
        onMainThread.subscribe(observer)
        addDisposable(observer)
    }

    override fun shouldAllowExit(): Boolean {
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        when (intent) {
            null -> {
            }
            else -> {
                // A missing extra reads as 0, which the check below rejects by finishing the
                // screen.
                surveyId = intent.getLongExtra("surveyId", 0L)
                languageCode = intent.getStringExtra("languageCode") ?: AppConfig.current.language
            }
        }

        when {
            surveyId > 0L -> {
                // The adapter gets the language before a load is allowed to start.
                nxpPresenter.view.adapter.language = languageCode
                exitRequested = true
            }
            else -> {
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
