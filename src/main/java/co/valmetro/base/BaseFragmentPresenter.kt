/*
 * Drives one fragment screen for its activity. Fragment lifecycle events arrive through
 * onStateChanged and reach the open hooks. attach supplies the activity, creates the
 * progress-dialog lock and then calls onInit. Results come back on two paths. launchForResult uses
 * the fragment's own launcher, which prefers a pending resultHandler. startActivityForResult goes
 * through the activity presenter's launcher, which hands the result back to this presenter's
 * onActivityResult. Context, locking and strings depend on attach having run, and exitRequested is
 * the one flag behind several alias properties.
 */
package co.valmetro.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.artist.ArtistShopCallback
import app.base.ActivityRequest
import app.base.ActivityRequestContract
import app.base.BaseActivity2
import app.base.BaseFragment2
import app.base.BasePresenter2
import app.base.BaseRepositoryHost
import app.base.FragmentRequest
import app.config.AppConfig
import app.dispatch.IncludedLayouts
import app.download.ShopType
import co.evlera.account.external.EvleraAccountClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.progress.ProgressDialogController
import java.util.Locale

abstract class BaseFragmentPresenter(
    val fragment: BaseFragment2<*, *>,
    val domainInterface: BaseRepositoryHost,
) : LifecycleEventObserver, BasePresenter2 {
    private lateinit var lockObject: ProgressDialogController
    lateinit var activity: BaseActivity2

    var exitRequested = false
    var resultHandler: ((Any?, Any?) -> Any?)? = null

    val disposables = CompositeDisposable()
    /**
     * This is registered while the presenter is constructed, because the activity-result API only
     * accepts registration before the fragment is started.
     */
    val resultLauncher = fragment.registerForActivityResult(ActivityRequestContract()) {
        // A pending one-shot handler takes the result instead, after the lock is released, and is
        // cleared (as ActivityResultHandler does for the activity's presenter).
        val handler = resultHandler
        if (handler != null) { resultHandler = null; releaseLock(); handler(it.resultCode, it.data) } else onActivityResult(
            it.requestCode,
            it.resultCode,
            it.data
        )
    }

    abstract fun wrapBaseContext(base: Context): Context
    abstract fun onInit(context: Context, StateBundle: Bundle?)
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}

    /**
     * The lock is released before disposing. After dispose, the CompositeDisposable disposes
     * anything added later at once, so the presenter is not reused past this point.
     */
    open fun onDestroy() {
        releaseLock()
        disposables.dispose()
    }

    /**
     * Other events, ON_STOP included, reach no hook, so fragment presenters have no onStop.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /**
     * The locale is set twice: first on a fresh Configuration pushed into the resources, then on
     * the resources' resulting configuration. A new Context is built from that and returned, and
     * the caller decides where to use it.
     */
    fun updateLocale(context: Context, locale: Locale): Context {
        val config = Configuration()
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Order matters here. activity must be set before onInit, since context reads
     * activity.hostContext. Until this runs there is no lock, so setLocked does nothing and
     * isLocked reports true.
     */
    open fun attach(activity: BaseActivity2, StateBundle: Bundle?) {
        this.activity = activity
        lockObject = ProgressDialogController(activity)
        onInit(context, StateBundle)
    }

    fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    /** The activity's view model (createViewModel), shared with the activity's presenter and its pages. */
    fun createActivityViewModel(modelClass: Class<*>): ViewModel = createViewModel(modelClass)

    /**
     * The request carries this presenter, so the activity presenter's launcher calls back this
     * presenter's onActivityResult. Unlike launchForResult, this path never consults a pending
     * resultHandler.
     */
    fun startActivityForResult(intent: Intent, request: Int) {
        activity.getPresenter2().resultLauncher.launch(
            FragmentRequest(
                request,
                intent,
                this
            )
        )
    }

    fun launchForResult(intent: Intent, request: Int) {
        resultLauncher.launch(
            ActivityRequest(
                intent,
                request
            )
        )
    }

    /**
     * Before attach there is no lock object, so the call is silently ignored.
     */
    fun setLocked(locked: Boolean) {
        if (::lockObject.isInitialized) {
            lockObject.setProgressVisible(locked)
        }
    }

    /**
     * Dismisses this presenter's own dialog, then releases the activity presenter's lock too.
     * Before attach nothing happens.
     */
    fun releaseLock() {
        if (::lockObject.isInitialized) {
            lockObject.cancelDismiss()
            lockObject.dismissDialog()
        }
        if (!::activity.isInitialized) {
            return
        }
        activity.getPresenter2().releaseLock()
    }

    @get:JvmName("contextOfHost") val context: Context
        get() = activity.hostContext
    val lifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner
    /**
     * Reports true before attach; after that, each read calls scheduleDismiss and returns its
     * result. The getter is renamed lockedNow so it does not share a JVM name with fun isLocked().
     */
    @get:JvmName("lockedNow") val isLocked: Boolean
        get() = if (::lockObject.isInitialized) {
            lockObject.scheduleDismiss()
        } else true

    fun finishActivity() {
        if (isActivityFinishing) {
            return
        }
        activity.finish()
    }

    // A count of zero is looked up with quantity 1 but still formatted as 0
    fun getPluralString(resourceID: Int, num: Int): String {
        return if (num == 0) {
            context.resources.getQuantityString(resourceID, 1, num)
        } else {
            context.resources.getQuantityString(resourceID, num, num)
        }
    }

    fun getFormattedString(resourceID: Int, vararg formatArgs: Any?): String {
        return context.resources.getString(resourceID, *formatArgs)
    }

    fun getStringRes(res: Int): String {
        return context.resources.getString(res)
    }

    /**
     * True when the activity is going away or the fragment is not added, attached and visible; for
     * example, an added but hidden fragment counts as inactive. It needs attach first, because
     * activity is lateinit.
     */
    @get:JvmName("inactiveNow") val isInactive: Boolean
        get() = activity.isDestroyed || activity.isFinishing || fragment.isRemoving || fragment.isDetached || !fragment.isAdded || !fragment.isVisible
    /**
     * True before attach, which makes finishActivity a no-op until then.
     */
    val isActivityFinishing: Boolean
        get() = !::activity.isInitialized || activity.isFinishing

    fun createViewModel(modelClass: Class<*>): ViewModel =
        IncludedLayouts(activity, 0).get(modelClass)

    // The other names the screens call these members by.
    fun isProcessing() = isLocked
    fun isBusy() = isLocked
    fun isClickBlocked() = isLocked
    fun isBlocked() = isLocked
    fun isInactive() = isInactive
    fun getString(resourceID: Int) = getStringRes(resourceID)
    fun getContext(): Context = context
    fun context(): Context = context
    fun isLocked(): Boolean = isLocked
    fun isClickLocked() = isLocked
    val host: BaseFragment2<*, *> get() = fragment
    /**
     * initialized, isInitialized, loadRequested and isRequire all read and write exitRequested, so
     * setting one changes the rest.
     */
    var initialized: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
    var isInitialized: Boolean
        get() = exitRequested
        /**
         * Renamed because this setter would otherwise compile to setInitialized, the same JVM name
         * as the setter of initialized.
         */
        @JvmName("markInitialized") set(value) { exitRequested = value }
    var loadRequested: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
    var isRequire: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }

    // Members under the names the shop screens use.

    /** The fragment's view object (the FragmentBinder that createView made). */
    val fragmentView: ArtistShopCallback
        get() = fragment.getFragmentView()

    /** Blocks input with the progress dialog, its spinner shown when [showProgress]. */
    fun lock(showProgress: Boolean) = setLocked(showProgress)
    fun showProgress(show: Boolean) = setLocked(show)
    fun setLock(locked: Boolean) = setLocked(locked)
    fun requireContext(): Context = context
    open val domain: BaseRepositoryHost get() = domainInterface
}
