/*
 * Loads language codes for the language setting screen once an intent has supplied the current
 * language. onReceiveIntent stores an AppLanguage and sets exitRequested. onStart or onResume then
 * runs processExitRequest, which clears the flag, sets locked, and subscribes to a request whose
 * response is mapped with LanguageCodeMapper and observed on the main scheduler. A missing intent
 * or language finishes the activity instead, so no load runs.
 */
package co.valmetro.weply.screen.more.language

import android.content.Context
import android.content.Intent
import android.os.Build
import app.data.mapping.ResponseMapper
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import compat.IntentSerializables
import app.currency.setting.FunctionWrapper
import language.LanguageAction
import app.language.LanguageCodeMapper
import app.language.LanguageSettingCallback
import app.language.LanguageSettingDomain
import app.language.LanguageSettingScreen
import locale.AppLanguage
import observers.CallbackObserver
import operators.ScheduledSingle
import scheduling.SchedulerProvider
import java.io.Serializable
import tracking.AddressTracker
import app.artist.SafeRunner
import io.reactivex.internal.operators.single.SingleMap
import api.ApiGateway

class LanguageSettingPresenter(activity: BaseActivity2, domainInterface: LanguageSettingDomain) :
    BaseExceptionPresenter<LanguageSettingScreen, LanguageSettingDomain>(activity, domainInterface), ActivityPresenter {

    val helper = AddressTracker()
    /**
     * ENGLISH is only a default, because onReceiveIntent replaces it before any load can start.
     */
    var language: AppLanguage = AppLanguage.ENGLISH

    override fun onStart() {
        if (exitRequested) processExitRequest(true)

        SafeRunner.tryBlock(LanguageAction)
    }

    override fun onResume() {
        if (exitRequested) processExitRequest(true)

        SafeRunner.tryBlock(LanguageAction)
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onPause() {}

    @Synchronized
    fun processExitRequest(finish: Boolean) {
        // The flag is cleared first, so a second call from onStart or onResume returns here and
        // starts no second request.
        if (isFinishingOrDestroyed() || !exitRequested) return

        exitRequested = false

        // No shown code clears locked, so once a load starts, retryLoad returns early.
        locked = true

        val source = ApiGateway.call(ResponseMapper.LANGUAGE_CODES_REQUEST)
        val mapped = SingleMap(source, FunctionWrapper(1, LanguageCodeMapper.LANGUAGE_MAPPER as (Any?) -> Any?))
        val observed = ScheduledSingle(mapped, SchedulerProvider.main(), 0)
        // The two LanguageSettingCallback wrappers differ only in their second argument, 0 and 3.
        val observer = CallbackObserver(
            0,
            FunctionWrapper(2, LanguageSettingCallback(this, 0)),
            FunctionWrapper(3, LanguageSettingCallback(this, 3))
        )
        observed.subscribe(observer)
        addDisposable(observer)
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.run {
            // On API 33 and above, the language is read through IntentSerializables. Older
            // versions fall back to the untyped getSerializableExtra with the key "languageCode".
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                IntentSerializables.getLanguageCode(this)
            } else {
                getSerializableExtra("languageCode") as? AppLanguage
            }
            // A null value finishes the activity and returns, leaving exitRequested false so no
            // load runs.
            language = serializable as AppLanguage? ?: run {
                finishActivity()
                return
            }
            exitRequested = true
        } ?: finishActivity()
    }

    override fun handleBackPressed(): Boolean {
        // This always returns false, leaving back handling to the caller.
        return false
    }

    fun retryLoad() {
        // While locked, a retry does nothing. Otherwise it calls onBackPressed.
        if (locked) return

        onBackPressed()
    }
}
