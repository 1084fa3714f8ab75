package co.valmetro.weply.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.base.BaseRepositoryHost
import app.config.AppConfig
import app.download.ShopType
import co.evlera.account.external.EvleraAccountClient
import co.valmetro.base.BasePresenter
import co.valmetro.weply.R
import co.valmetro.weply.entity.APIError
import config.DeviceInfo
import co.valmetro.weply.screen.common.maintenance.MaintenanceActivity
import java.io.IOException
import java.util.concurrent.Executor
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The activity presenter base that the screens extend: BasePresenter with the app's locale, the
 * attach step and the shared handling of failed calls. The type parameters name the screen's view
 * and domain for the reader; BasePresenter keeps the instances.
 */
abstract class BaseExceptionPresenter<TView, TDomain>(
    activity: BaseActivity2,
    domainInterface: BaseRepositoryHost,
) : BasePresenter(activity, domainInterface) {

    /** Runs a task on the main thread after the current one, e.g. a navigation step. */
    val lifecycleTasks: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    /** Resources follow the language the user picked (AppConfig.language). */
    override fun wrapBaseContext(base: Context): Context = updateLocale(base, AppConfig.language.locale)

    override fun attach(activity: BaseActivity2) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onNewIntent(intent: Intent?) {}

    /** Back is handled by the activity unless a screen says otherwise. */
    override fun handleBackPressed(): Boolean = false

    /** Signed in with the account module (it holds a token). */
    fun isLoggedIn(): Boolean = EvleraAccountClient.hasEvleraToken()

    /** The selected shop's type, or null before one is selected. */
    fun getShopType(): ShopType? = AppConfig.artistShop.shopType
    @get:JvmName("shopTypeNow") val shopType: ShopType? get() = getShopType()

    fun openExternalBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            handleUnexpectedError(this, e)
        }
    }

    /**
     * A 503 opens the maintenance screen. An HTTP failure whose body carries an API error shows the server's message, a lost
     * connection the network message, anything else the general one. With [finishOnConfirm] the
     * screen closes when the message is confirmed.
     */
    fun handleError(t: Throwable, finishOnConfirm: Boolean = false) {
        releaseLock()
        val apiError = (t as? HttpException)?.let { parseApiError(it) }
        when {
            // The shop is under maintenance: the maintenance screen shows the server's message.
            (t as? HttpException)?.code() == 503 ->
                startActivity(Intent(activity, MaintenanceActivity::class.java).putExtra("message", apiError?.message))
            apiError != null -> showApiError((t as HttpException).code(), apiError, finishOnConfirm, false)
            t is IOException -> showMessage(getStringRes(R.string.t_please_check_your_network_connection_or_try_again), finishOnConfirm)
            else -> showMessage(getStringRes(R.string.start_error_general), finishOnConfirm)
        }
    }

    fun showApiError(httpCode: Int, apiError: APIError, finishOnConfirm: Boolean, asToast: Boolean) {
        releaseLock()
        val message = apiError.message.ifBlank { getStringRes(R.string.start_error_general) }
        if (asToast) activity.getBindingView().showToast(0, message) else showMessage(message, finishOnConfirm)
    }

    private fun showMessage(message: String, finishOnConfirm: Boolean) {
        if (isFinishingOrDestroyed()) return
        val view = activity.getBindingView() as ActivityViewBase
        view.dismissDialogs()
        view.dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(!finishOnConfirm)
            .setPositiveButton(R.string.t_ok) { _, _ -> if (finishOnConfirm) finishActivity() }
            .show()
    }

    /** The name some screens call handleError by. */
    fun handleException(t: Throwable, finishOnConfirm: Boolean = false) = handleError(t, finishOnConfirm)

    // The names the older screens (the sign screen) call the same things by: the view and domain
    // as their own types, the launch step, the busy state (the progress shows while it is set) ...
    @Suppress("UNCHECKED_CAST")
    val view: TView get() = activity.getBindingView() as TView
    @Suppress("UNCHECKED_CAST")
    val api: TDomain get() = domainInterface as TDomain

    override fun onReceiveIntent(context: Context, intent: Intent?) = handleLaunch(context, intent)
    open fun handleLaunch(context: Context, intent: Intent?) {}

    private var busy = false
    @get:JvmName("busyNow") val isBusy: Boolean get() = busy
    fun setBusy(busy: Boolean) {
        this.busy = busy
        if (busy) setLocked(true) else releaseLock()
    }
    fun isActionLocked() = isLocked()
    var isSessionNeedsUpdate: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
    fun getStringSafe(resourceId: Int): String = getStringRes(resourceId)
    fun stringArray(resourceId: Int): Array<String> = activity.hostContext.resources.getStringArray(resourceId)
    fun setResult(code: Int) = setResultCode(code)
    fun cancel() {
        setResultCode(Activity.RESULT_CANCELED)
        finish()
    }
    fun showErrorMsg(t: Throwable) = handleError(t)
    fun hideKeyboard() {
        val focus = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }
    // ... and the names the raffle guide calls them by.
    val model: TDomain get() = api
    var pendingResult: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
    fun isViewDetached() = isFinishingOrDestroyed()
    val isActivityVisible: Boolean get() = !isFinishingOrDestroyed()
    fun showLoading(show: Boolean) = setBusy(show)
    fun hideProgress() = releaseLock()
    fun dismissDialog() = (activity.getBindingView() as ActivityViewBase).dismissDialogs()
    fun finishPage() = finishActivity()
    fun startActivitySafely(intent: Intent) {
        try { startActivity(intent) } catch (e: android.content.ActivityNotFoundException) {}
    }
    /** This device (its Android id), or null while it is not known. */
    fun getDeviceInfo(): String? = DeviceInfo.deviceId.ifEmpty { null }

    companion object {
        /** The error body of an HTTP failure as an APIError, or null when it carries none. */
        @JvmStatic
        fun parseApiError(e: HttpException): APIError? = try {
            val body = JSONObject(e.response()?.errorBody()?.string() ?: "")
            APIError(body.optLong("timestamp"), if (body.has("code")) body.getInt("code") else null, body.getString("message"))
        } catch (ex: Exception) {
            null
        }

        /** [defaults] is the caller's mask of the arguments it left at their default. */
        @JvmStatic
        fun handleError(presenter: BaseExceptionPresenter<*, *>, t: Throwable, finishOnConfirm: Boolean = false, defaults: Int = 0) =
            presenter.handleError(t, finishOnConfirm)

        @JvmStatic
        fun handleException(presenter: BaseExceptionPresenter<*, *>, t: Throwable, finishOnConfirm: Boolean = false, defaults: Int = 0) =
            presenter.handleError(t, finishOnConfirm)

        /** A screen whose data did not load closes once the message is confirmed. */
        @JvmStatic
        fun showLoadError(presenter: BaseExceptionPresenter<*, *>, t: Throwable) =
            presenter.handleError(t, true)

        @JvmStatic
        fun handleLoadException(presenter: BaseExceptionPresenter<*, *>, t: Throwable) = showLoadError(presenter, t)

        @JvmStatic
        fun handleUnexpectedError(presenter: BaseExceptionPresenter<*, *>, t: Throwable) {
            presenter.releaseLock()
            presenter.showMessage(presenter.getStringRes(R.string.start_error_general), false)
        }
    }
}
