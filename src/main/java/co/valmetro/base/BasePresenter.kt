/*
 * Drives an activity screen. Lifecycle events map to open hooks, a lazily built progress-dialog
 * controller serves as the tap and progress lock, and Rx subscriptions are gathered for disposal
 * on destroy. Two result launchers are registered. resultLauncher routes each result to the
 * fragment presenter named in the request, while activityLauncher serves this presenter's own
 * launches through ActivityResultHandler. The result code and result intent are kept in step with
 * the activity's result. updateLocale replaces activity.hostContext, which every string lookup
 * here reads, and exitRequested backs several alias properties.
 */
package co.valmetro.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.artist.ActivityDialogHelper
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.ActivityRequest
import app.base.ActivityRequestContract
import app.base.BaseActivity2
import app.base.BaseRepositoryHost
import app.base.FragmentRequestContract
import com.google.android.gms.common.api.ResolvableApiException
import app.dispatch.IncludedLayouts
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.progress.ProgressDialogController
import java.util.Locale

abstract class BasePresenter(
    val activity: BaseActivity2,
    val domainInterface: BaseRepositoryHost,
) : LifecycleEventObserver, ActivityPresenter {
    /**
     * The controller is lazy, so it is built by the first lock call. If nothing used it earlier,
     * releaseLock in onDestroy builds it.
     */
    private val lockProvider = lazy { ProgressDialogController(activity) }
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Null until setResultCode runs; setResultIntent then falls back to RESULT_OK.
     */
    private var resultCode: Int? = null

    val resultLauncher = activity.registerForActivityResult(
        FragmentRequestContract().apply { requestCode = Int.MIN_VALUE }
    ) {
        // Each result goes to the presenter carried by the request; a result without a presenter
        // is dropped.
        it.requestPresenter?.onActivityResult(it.requestCode, it.resultCode, it.data)
    }

    /**
     * This presenter's startActivityForResult and the screens' own launches; a pending
     * resultHandler takes the result instead of onActivityResult (ActivityResultHandler).
     */
    val activityLauncher = activity.registerForActivityResult(ActivityRequestContract()) {
        app.base.ActivityResultHandler(this, 1).onActivityResult(it)
    }

    var resultHandler: ((Any?, Any?) -> Any?)? = null
    var exitRequested = false

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * The binding view must be an ActivityDialogHelper, or this cast throws before the lock is
     * released and subscriptions are disposed.
     */
    open fun onDestroy() {
        (activity.getBindingView() as ActivityDialogHelper).release()
        releaseLock()
        disposables.dispose()
    }
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onSaveState(outState: Bundle) {}
    open fun onRestoreState(savedInstanceState: Bundle) {}
    abstract fun onNewIntent(intent: Intent?)
    open fun onReceiveIntent(context: Context, intent: Intent?) {}
    /** True when the presenter handled back itself; false lets the activity's own back run. */
    abstract fun handleBackPressed(): Boolean

    fun updateLocale(context: Context, locale: Locale): Context {
        val config = Configuration()
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Storing it in hostContext means getStringRes, getFormattedString and context use the new
        // locale from then on.
        activity.hostContext = context.createConfigurationContext(configuration)
        return activity.hostContext
    }

    fun setResultCode(code: Int) {
        resultCode = code
        activity.setResult(code)
    }

    /**
     * Uses the stored code. For example, after setResultCode(RESULT_CANCELED), setResultIntent(i)
     * sets RESULT_CANCELED with i; with no code set, the result is RESULT_OK.
     */
    fun setResultIntent(intent: Intent) =
        activity.setResult(resultCode ?: Activity.RESULT_OK, intent)

    /** The result intent as a property: setting it sets the activity's result. */
    @set:JvmName("putResultIntent") var resultIntent: Intent? = null
        set(value) { field = value; value?.let { setResultIntent(it) } }

    fun startActivity(intent: Intent) =
        activity.startActivity(intent)

    fun startActivityForResult(intent: Intent, request: Int) =
        activityLauncher.launch(ActivityRequest(intent, request))

    /**
     * Only a status that carries a resolution starts anything. The resolution goes through the
     * activity's startIntentSenderForResult, so its result arrives at the activity's
     * onActivityResult rather than through either launcher.
     */
    fun resolveApiException(exception: ResolvableApiException, request: Int) = with(activity) {
        val resolution = exception.status.resolution
        if (resolution != null) {
            startIntentSenderForResult(resolution.intentSender, request, null, 0, 0, 0)
        }
    }

    fun onBackPressed() =
        activity.onBackPressed()

    abstract fun wrapBaseContext(base: Context): Context
    abstract fun attach(activity: BaseActivity2)

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /** Members under the other names the address screens and click listeners call them by. */
    val isDetached: Boolean get() = isFinishingOrDestroyed()
    fun autoDispose(disposable: Disposable?) = addDisposable(disposable)
    fun getBindingView(): ActivityFactory = activity.getBindingView()
    fun isClickLocked() = isLocked()
    /** Keeps the tap lock (isLocked's) on after a tap has opened a screen. */
    fun lockClick() { isLocked() }
    fun lockAction() = lockClick()
    fun releaseClickLock() = releaseLock()
    fun startForResult(intent: Intent, request: Int) = startActivityForResult(intent, request)
    fun onBackClick() = onBackPressed()
    fun setResult(intent: Intent) = setResultIntent(intent)
    fun finish() = finishActivity()
    fun isFinished() = isFinishingOrDestroyed()
    fun context(): Context = activity.hostContext
    var lock: Boolean
        get() = isLocked()
        set(value) = setLocked(value)
    fun unlock() = releaseLock()

    fun setLocked(locked: Boolean) =
        lockProvider.value.setProgressVisible(locked)

    fun releaseLock() {
        lockProvider.value.cancelDismiss()
        lockProvider.value.dismissDialog()
    }

    fun finishActivity() =
        activity.finish()

    fun getStringRes(resourceID: Int) =
        activity.hostContext.resources.getString(resourceID)

    fun getFormattedString(resourceId: Int, vararg formatArgs: Any?) =
        activity.hostContext.resources.getString(resourceId, *formatArgs)

    /**
     * Unlike in the fragment presenter, ON_STOP is forwarded here, while ON_CREATE and ON_ANY are
     * ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    fun createViewModel(modelClass: Class<*>): ViewModel =
        IncludedLayouts(activity, 0).get(modelClass)

    /**
     * Checks only the activity, not any fragment state.
     */
    fun isFinishingOrDestroyed() =
        activity.isDestroyed || activity.isFinishing

    /**
     * Each call runs scheduleDismiss on the controller and returns its result, so every alias
     * below that reads the lock does the same.
     */
    fun isLocked() =
        lockProvider.value.scheduleDismiss()

    // The other names the screens call these members by.
    fun isProcessing() = isLocked()
    fun isBusy() = isLocked()
    fun isClickBlocked() = isLocked()
    fun isBlocked() = isLocked()
    fun isInactive() = isFinishingOrDestroyed()
    fun getString(resourceID: Int) = getStringRes(resourceID)
    fun addSubscription(disposable: Disposable?) = addDisposable(disposable)
    fun getContext(): Context = activity.hostContext
    val host: BaseActivity2 get() = activity
    @JvmField val viewDelegate: BaseActivity2 = activity
    /**
     * The JVM getter is renamed because getContext would clash with fun getContext().
     */
    @get:JvmName("contextOfHost") val context: Context get() = activity.hostContext
    /**
     * Renamed for the same reason: the getter's JVM name would equal that of fun
     * isFinishingOrDestroyed().
     */
    @get:JvmName("finishingOrDestroyed") val isFinishingOrDestroyed: Boolean get() = isFinishingOrDestroyed()
    /**
     * Getter and setter are renamed so they do not share JVM names with the isLocked and setLocked
     * functions.
     */
    @get:JvmName("lockedNow") @set:JvmName("lockNow") var isLocked: Boolean
        get() = isLocked()
        set(value) = setLocked(value)
    /**
     * The setter would otherwise compile to the same name as the setLocked function.
     */
    @get:JvmName("lockedState") @set:JvmName("lockState") var locked: Boolean
        get() = isLocked()
        set(value) = setLocked(value)
    /**
     * setExitRequested is already the setter of exitRequested, hence the name markExitRequested.
     */
    @set:JvmName("markExitRequested") var isExitRequested: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
    /**
     * initialized, isInitialized, loadRequested and isRequire, like isExitRequested, all read and
     * write exitRequested.
     */
    var initialized: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
    var isInitialized: Boolean
        get() = exitRequested
        @JvmName("markInitialized") set(value) { exitRequested = value }
    var loadRequested: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
    var isRequire: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
}
