package app.main

import android.content.Context
import android.content.Intent
import app.artist.SafeRunner
import app.config.AppConfig
import app.dialog.ClickDispatcher
import app.download.NetworkHelper
import app.requests.AppStatus
import app.util.AppHelper
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.main.MainPresenter
import logging.Logger2

/**
 * The ends of the main screen's streams. Kind 2 takes the start-up check's AppStatus: a required
 * update stops the start (the check runs again on resume), an optional one and the app sunset
 * popup are shown first; then a user who has not picked an artist's shop yet goes through the
 * service setting (request 10000), everyone else to the tabs. Kind 3 takes the check's failure.
 * Kind 0 ignores a result and kind 1 logs a failure that needs no message.
 */
class MainCallbackFunction(val presenter: MainPresenter?, val context: Context?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {}
            1 -> Logger2.logError(p1)
            2 -> {
                val presenter = presenter!!
                if (presenter.isFinishingOrDestroyed()) return Unit
                val status = p1 as AppStatus
                // The start has been checked: from now on each resume looks at the state again (onResume).
                presenter.initialized = true
                val screen = MainPresenter.screenOf(presenter)
                when (status.updateFor(appVersion(presenter))) {
                    AppStatus.Update.FORCED -> {
                        presenter.state = MainState.WAIT_UPDATE
                        screen.showChoice(null, presenter.getStringRes(R.string.start_update_required),
                            presenter.getStringRes(R.string.start_update), { openStore(presenter) }, null, null)
                    }
                    AppStatus.Update.OPTIONAL ->
                        screen.showChoice(null, presenter.getStringRes(R.string.start_update_optional),
                            presenter.getStringRes(R.string.start_update), { openStore(presenter); proceed(status, presenter) },
                            presenter.getStringRes(R.string.start_later), { proceed(status, presenter) })
                    else -> proceed(status, presenter)
                }
            }
            else -> {
                val presenter = presenter!!
                // Offline, the state's retry dialog offers to check again; other failures show their message.
                if (NetworkHelper.isNetworkConnected(context!!)) BaseExceptionPresenter.handleError(presenter, p1 as Throwable, true)
                else presenter.handleState(presenter.state)
            }
        }
        return Unit
    }

    /** The sunset popup when the server shows one, then the service setting or the tabs. */
    private fun proceed(status: AppStatus, presenter: MainPresenter) {
        val content = status.sunset.contentMap?.let { it[AppConfig.language.code.lowercase()] ?: it["en"] }
        if (status.sunset.appSunset && content != null) {
            SafeRunner.tryBlock(MainTabClickAction.APP_SUNSET_VIEW)
            MainPresenter.screenOf(presenter).showChoice(content.title, content.body,
                content.linkButton.name, { ClickDispatcher(17, presenter, content).onClick(null) },
                content.cancelButton.name, {
                    SafeRunner.tryBlock(MainTabClickAction.APP_SUNSET_CLOSE)
                    start(presenter)
                })
        } else {
            start(presenter)
        }
    }

    private fun start(presenter: MainPresenter) {
        if (AppConfig.artistShop.isValidInformation()) {
            presenter.scheduleNavigation()
        } else {
            presenter.startActivityForResult(Intent().setClassName(context!!, SERVICE_SETTING), 10000)
        }
    }

    private fun appVersion(presenter: MainPresenter): String =
        presenter.activity.packageManager.getPackageInfo(presenter.activity.packageName, 0).versionName ?: ""

    private fun openStore(presenter: MainPresenter) {
        AppHelper.openStore(presenter.activity, presenter.activity.packageName, false)
    }

    companion object {
        const val SERVICE_SETTING = "co.valmetro.weply.screen.servicesetting.ServiceSettingActivity"

        @JvmField
        val INSTANCE = MainCallbackFunction(null, null, 1)

        @JvmField
        val onSaveSuccess = MainCallbackFunction(null, null, 0)

        @JvmField
        val onSaveError = MainCallbackFunction(null, null, 1)

        @JvmField
        val onUpdateSuccess = MainCallbackFunction(null, null, 0)

        @JvmField
        val onUpdateError = MainCallbackFunction(null, null, 1)

        @JvmField
        val onBadgeError = MainCallbackFunction(null, null, 1)
    }
}
