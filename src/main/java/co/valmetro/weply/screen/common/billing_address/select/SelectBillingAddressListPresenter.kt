/*
 * Loads the user's billing addresses for the selection screen, optionally with one address already
 * selected. onReceiveIntent stores the passed address and sets the exitRequested reload flag;
 * onStart or onResume then call fetchAddresses, which clears the flag and delivers the result on
 * the main thread to two BillingAddressLoadHandler instances bound to this presenter. A request
 * 10000 that returns RESULT_OK sets the flag again so the list reloads.
 */
package co.valmetro.weply.screen.common.billing_address.select

import android.app.Activity
import android.content.Context
import android.content.Intent

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel

import app.config.AppConfig

import helpers.BlockRunner

import uithread.UiSchedulers

import app.data.mapping.UserMapFunction

import tasks.SingleOnScheduler

import app.cart.actions.FunctionAdapter

import app.artist.SafeRunner

import app.base.BaseActivity2

import app.billing.select.BillingAddressDomainInterface
import app.billing.select.BillingAddressEvent
import app.billing.select.BillingAddressLoadHandler
import app.billing.select.SelectBillingAddressListScreen
import app.billing.select.SelectBillingAddressListView

import observers.CallbackObserver
import api.ApiGateway

class SelectBillingAddressListPresenter(
    activity: BaseActivity2,
    domainInterface: BillingAddressDomainInterface
) : BaseExceptionPresenter<SelectBillingAddressListScreen, BillingAddressDomainInterface>(
    activity,
    domainInterface
), SelectBillingAddressListView {

    val addresses = ArrayList<UserBillingAddress>()
    /**
     * Set from the "billingAddress" parcel extra in onReceiveIntent; stays null when the extra is
     * absent.
     */
    var selectedAddress: UserBillingAddress? = null
    val blockRunner = BlockRunner()

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onStart() {
        if (exitRequested) {
            fetchAddresses(true)
        }
        // Runs on every onStart, whether or not a fetch started, so a screen coming back from the
        // background runs this block in both onStart and onResume.
        SafeRunner.tryBlock(BillingAddressEvent.visibleBlock)
    }

    override fun onResume() {
        if (exitRequested) {
            fetchAddresses(true)
        }
        SafeRunner.tryBlock(BillingAddressEvent.visibleBlock)
    }

    override fun onPause() {
    }

    @Synchronized
    fun fetchAddresses(pullToRefresh: Boolean) {
        if (isFinishingOrDestroyed() || !exitRequested) return
        // Clearing the flag here keeps onStart and the onResume right after it from both fetching
        // for one request.
        exitRequested = false
        setLocked(true)
        // The result is delivered on the main thread
        val single = SingleOnScheduler(
            ApiGateway.call(UserMapFunction.billingAddressList),
            UiSchedulers.mainThread(),
            0
        )
        val observer = CallbackObserver(
            0,
            FunctionAdapter(16, BillingAddressLoadHandler(this, 0)),
            FunctionAdapter(17, BillingAddressLoadHandler(this, 1))
        )
        single.subscribe(observer)
        addDisposable(observer)
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // Only a missing intent closes the screen; a missing address extra just leaves
        // selectedAddress as it was.
        if (intent == null) return finishActivity()
        intent.getParcelableExtra<UserBillingAddressParcel>("billingAddress")?.let {
            selectedAddress = it.userBillingAddress
        }
        val activity = activity.getBindingView() as SelectBillingAddressListScreen
        activity.adapter.setLanguage(AppConfig.language)
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every result, before the request code is checked.
        releaseLock()
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                exitRequested = true
            }
        }
    }
}
