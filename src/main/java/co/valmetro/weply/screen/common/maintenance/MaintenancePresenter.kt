/*
 * Drives the maintenance screen: it keeps the message passed in the intent and, on start or
 * resume, runs one status check per request. onReceiveIntent sets exitRequested; checkStatus
 * clears it, runs PrefReadTask(8) on AnalyticsServices.secondaryService and hands the result on
 * the main thread to two MaintenanceHandler instances bound to this presenter. Back presses go to
 * ExitActivity instead of the previous screen.
 */
package co.valmetro.weply.screen.common.maintenance

import android.content.Context
import android.content.Intent

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.common.ExitActivity

import app.artist.DomainInterface

import app.base.ActivityPresenter
import app.base.BaseActivity2

import app.async.jobs.PrefReadTask

import app.cart.actions.FunctionAdapter

import uithread.UiSchedulers

import observers.CallbackObserver

import tracking.AppsFlyerListener

import tasks.DeferredSingle
import tasks.SingleOnScheduler

import app.services.AnalyticsServices

import webview.MaintenanceHandler
import webview.MaintenanceView
import webview.WebFragmentBase

class MaintenancePresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface
) : BaseExceptionPresenter<MaintenanceView, WebFragmentBase>(activity, domainInterface),
    ActivityPresenter {

    /**
     * Null when the intent is missing or carries no "message" extra.
     */
    @JvmField var message: String? = null

    override fun handleBackPressed(): Boolean {
        // Unlike the address screens, this returns true, and it first closes the app through
        // ExitActivity with the host context.
        ExitActivity.run {
            start(activity.hostContext, true)
        }
        return true
    }

    override fun onStart() {
        if (exitRequested) {
            checkStatus(true)
        }
    }

    override fun onResume() {
        if (exitRequested) {
            checkStatus(true)
        }
    }

    override fun onPause() {
    }

    @Synchronized
    fun checkStatus(pullToRefresh: Boolean) {
        if (isFinishingOrDestroyed() || !exitRequested) return
        // Cleared before the check starts, so onStart and the onResume right after it run one
        // check, not two.
        exitRequested = false
        setLocked(true)
        // Runs in the background and delivers the result on the main thread
        val source = DeferredSingle(PrefReadTask(8), 0)
            .subscribeOn(AnalyticsServices.secondaryService)
        val single = SingleOnScheduler(source, UiSchedulers.mainThread(), 0)
        val observer = CallbackObserver(
            0,
            FunctionAdapter(18, MaintenanceHandler(this, 0)),
            FunctionAdapter(19, MaintenanceHandler(this, 1))
        )
        single.subscribe(observer)
        addDisposable(observer)
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            message = intent.getStringExtra("message")
        }
        // Set even when the intent is null, so the screen still checks status without a message,
        // whereas the address presenters close in that case.
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {
    }

}
