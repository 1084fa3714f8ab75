/*
 * Loads the user's shipping addresses for the selection screen and reloads them when asked.
 * exitRequested acts as a reload flag: onReceiveIntent sets it once a valid mode is read, and
 * onActivityResult sets it when request 10000 returns RESULT_OK. onStart or onResume then call
 * fetchAddresses, which clears the flag. The fetched list is delivered on the main thread to two
 * AddressListResultHandler instances bound to this presenter.
 */
package co.valmetro.weply.screen.common.billing_address.register.select

import android.app.Activity
import android.content.Context
import android.content.Intent

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.UserShippingAddress

import app.config.AppConfig

import uithread.UiSchedulers

import app.data.mapping.UserMapFunction

import tasks.SingleOnScheduler

import app.cart.actions.FunctionAdapter

import app.base.ActivityPresenter
import app.base.BaseActivity2

import app.billing.shipping.AddressListResultHandler
import app.billing.shipping.AddressMode
import app.billing.shipping.ShippingAddressDomainInterface
import app.billing.shipping.ShippingAddressListView

import observers.CallbackObserver

import tracking.AppsFlyerListener
import api.ApiGateway

class SelectShippingAddressListPresenter(
    activity: BaseActivity2,
    domainInterface: ShippingAddressDomainInterface
) : BaseExceptionPresenter<ShippingAddressListView, ShippingAddressDomainInterface>(
    activity,
    domainInterface
), ActivityPresenter {

    /**
     * Replaced in onReceiveIntent by the mode named in the intent; INSERT holds only until then.
     */
    var mode = AddressMode.INSERT
    var selectedAddress: UserShippingAddress? = null

    val addresses = ArrayList<Any>()
    val appsFlyerListener = AppsFlyerListener()

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onStart() {
        if (exitRequested) {
            fetchAddresses(true)
        }
    }

    override fun onResume() {
        if (exitRequested) {
            fetchAddresses(true)
        }
    }

    override fun onPause() {
    }

    @Synchronized
    fun fetchAddresses(pullToRefresh: Boolean) {
        if (isFinishingOrDestroyed() || !exitRequested) return
        // Clearing the flag before the request allows one fetch per flag: after onReceiveIntent,
        // onStart fetches and the onResume that follows sees false and skips.
        exitRequested = false
        setLocked(true)
        // The result is delivered on the main thread
        val single = SingleOnScheduler(
            ApiGateway.call(UserMapFunction.shippingAddressList),
            UiSchedulers.mainThread(),
            0
        )
        val observer = CallbackObserver(
            0,
            FunctionAdapter(14, AddressListResultHandler(this, 0)),
            FunctionAdapter(15, AddressListResultHandler(this, 1))
        )
        single.subscribe(observer)
        addDisposable(observer)
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // A missing intent closes the screen, since no mode can be read from it.
        if (intent == null) return finishActivity()
        // Matching ignores case, so "insert" or "Insert" both pick INSERT; a blank or unmatched
        // string gives null.
        val mode = intent.getStringExtra("mode")?.let {
            if (it.isBlank()) {
                null
            } else {
                try {
                    AddressMode.values().find { value ->
                        value.name.uppercase() == it.uppercase()
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
        // An absent, blank or unknown mode closes the screen before the reload flag is set, so no
        // fetch starts.
        if (mode == null) return finishActivity()
        this.mode = mode
        val activity = activity.getBindingView() as ShippingAddressListView
        activity.adapter.setLanguage(AppConfig.language)
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // releaseLock runs for every result, whatever the request or result code.
        releaseLock()
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                exitRequested = true
            }
        }
    }
}
