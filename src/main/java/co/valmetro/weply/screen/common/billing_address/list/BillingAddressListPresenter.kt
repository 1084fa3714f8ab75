/*
 * Presenter that reloads the billing address list from the API whenever a reload is flagged and
 * the screen is still alive. The inherited exitRequested flag is set when the screen receives its
 * intent, and again when a request-code 10000 result comes back OK. onStart or onResume then calls
 * loadAddresses, which clears the flag, calls setLocked(true) and subscribes on the main thread.
 * Success goes to BillingAddressListResultHandler variant 0 and errors to variant 1.
 */
package co.valmetro.weply.screen.common.billing_address.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import api.ApiGateway
import app.artist.SafeRunner
import app.base.BaseActivity2
import app.billing.address.BillingAddressContract
import app.billing.address.BillingAddressDomain
import app.billing.address.BillingAddressListBlocks
import app.billing.address.BillingAddressListResultHandler
import app.billing.address.BillingAddressListViewImpl
import app.cart.actions.FunctionAdapter
import app.config.AppConfig
import app.request.RequestBlocks
import app.tracking.AppsFlyerListener
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn

class BillingAddressListPresenter(
    activity: BaseActivity2,
    domainInterface: BillingAddressDomain
) : BaseExceptionPresenter<BillingAddressListViewImpl, BillingAddressDomain>(activity, domainInterface),
BillingAddressContract {

    val compositeDisposable = AppsFlyerListener()
    val safeRunner = root.detect.DisposableList()
    val items = ArrayList<Any>()

    override fun handleBackPressed(): Boolean {
        return false
    }

    @Synchronized
    fun loadAddresses(isAfter: Boolean) {
        // Because the flag is cleared before the request, onStart and then onResume on one flag
        // start a single request. onStart loads and clears it, so onResume finds false.
        if (!isFinishingOrDestroyed() && exitRequested) {
            exitRequested = false
            setLocked(true)

            val single = ApiGateway.call(RequestBlocks.billingAddressList)
            // The result is delivered on the Android main thread, where the handlers can touch
            // views.
            val observedSingle = SingleObserveOn(single, AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(
                FunctionAdapter(3, BillingAddressListResultHandler(this, 0)),
                FunctionAdapter(4, BillingAddressListResultHandler(this, 1))
            )
            observedSingle.subscribe(observer)
            addDisposable(observer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every returning result, whatever its code, before the flag is
        // checked.
        releaseLock()

        // Only request code 10000 with RESULT_OK flags a reload; a cancelled result leaves the
        // list as it is.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            exitRequested = true
        }
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // 타이틀 변경
        (activity.bindingView as BillingAddressListViewImpl).also { viewImpl ->
            viewImpl.binding.toolbarView.setTitleText(getString(R.string.billing_address))
            viewImpl.adapter.settings = AppConfig.language
        }

        // Flags the first load, which the following onStart performs.
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onPause() {
    }

    /**
     * Mirrors onStart; the flag check keeps a resume right after a start from loading twice.
     */
    override fun onResume() {
        if (exitRequested) {
            loadAddresses(true)
        }
        SafeRunner.tryBlock(BillingAddressListBlocks.resumeBlock)
    }

    override fun onStart() {
        if (exitRequested) {
            loadAddresses(true)
        }
        SafeRunner.tryBlock(BillingAddressListBlocks.resumeBlock)
    }
}
