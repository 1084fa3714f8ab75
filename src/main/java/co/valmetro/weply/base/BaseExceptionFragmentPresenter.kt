package co.valmetro.weply.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.BaseFragment2
import app.base.BaseRepositoryHost
import app.artist.ArtistShopResolveFunction
import app.config.AppConfig
import app.config.ConsumerAdapter
import app.download.DeepLinkParser
import app.download.ShopType
import co.evlera.account.external.EvleraAccountClient
import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.weply.R
import co.valmetro.weply.entity.APIError
import co.valmetro.weply.entity.Company
import api.WeplyApi
import io.reactivex.android.schedulers.AndroidSchedulers
import shop.ShopPreferenceChangeBlock
import shop.ShopPreferenceCloseBlock
import java.io.IOException
import retrofit2.HttpException
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

/**
 * The fragment presenter base that the tab and step screens extend: BaseFragmentPresenter with
 * the app's locale and the shared handling of failed calls, as in [BaseExceptionPresenter].
 */
abstract class BaseExceptionFragmentPresenter<TView, TDomain>(
    fragment: BaseFragment2<*, *>,
    domainInterface: BaseRepositoryHost,
) : BaseFragmentPresenter(fragment, domainInterface) {

    /** The shop of the chosen artist; null until the app has chosen one. */
    val shopType: ShopType? get() = AppConfig.artistShop.shopType

    override fun wrapBaseContext(base: Context): Context = updateLocale(base, AppConfig.language.locale)

    fun isLoggedIn(): Boolean = EvleraAccountClient.hasEvleraToken()

    /** Starts the app over from its launcher screen, for state that only start-up sets. */
    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onInit(context: Context, StateBundle: Bundle?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /** Signed in with the account module (it holds a token); callers read it as a property too. */
    val isLoggedIn: Boolean @JvmName("loggedIn") get() = isLoggedIn()

    fun handleError(t: Throwable, finishOnConfirm: Boolean = false) {
        releaseLock()
        val apiError = (t as? HttpException)?.let { BaseExceptionPresenter.parseApiError(it) }
        when {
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

    /** The message goes through the activity's view, which dismisses it with its other dialogs. */
    private fun showMessage(message: String, finishOnConfirm: Boolean) {
        if (isActivityFinishing) return
        val view = activity.getBindingView() as app.base.ActivityViewBase
        view.dismissDialogs()
        view.dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.t_ok) { _, _ -> if (finishOnConfirm) finishActivity() }
            .show()
    }

    /** The name some screens call handleError by. */
    fun handleException(t: Throwable, finishOnConfirm: Boolean = false) = handleError(t, finishOnConfirm)
    fun onFailure(t: Throwable) = handleError(t)

    /**
     * A sale of another shop was tapped: asks the user whether to change to that shop of the
     * artist, then runs [action] (opens the sale); [fallback] runs when the user keeps the shop.
     */
    fun switchShop(artistId: Long, shopType: ShopType, action: () -> Any?, fallback: () -> Any?) {
        val companies = SingleObserveOn(companies(), AndroidSchedulers.mainThread())
        val resolve = ArtistShopResolveFunction(this, artistId, ShopPreferenceCloseBlock(fallback), shopType, DeepLinkParser(), ShopPreferenceChangeBlock { action() })
        val observer = ConsumerSingleObserver(ConsumerAdapter(32, resolve), ConsumerAdapter(33, { t: Any? -> handleError(t as Throwable) }))
        companies.subscribe(observer)
        addDisposable(observer)
    }

    /** The companies with their artists and shops, from the server's settings. */
    @Suppress("UNCHECKED_CAST")
    fun companies(): io.reactivex.Single<List<Company>> =
        (ApiGateway.call { api: Any? -> (api as WeplyApi).getCompanies() } as io.reactivex.Single<co.valmetro.weply.repository.remote.dto.response.CompaniesDto>)
            .map { it.getCompanyList() }

    companion object {
        @JvmStatic
        fun handleError(presenter: BaseExceptionFragmentPresenter<*, *>, t: Throwable, finishOnConfirm: Boolean = false, defaults: Int = 0) =
            presenter.handleError(t, finishOnConfirm)

        @JvmStatic
        fun handleException(presenter: BaseExceptionFragmentPresenter<*, *>, t: Throwable, finishOnConfirm: Boolean = false, defaults: Int = 0) =
            presenter.handleError(t, finishOnConfirm)
    }
}
