/*
 * Presenter for the shipping address list. When the intent arrives, it sets the toolbar title and
 * the adapter language. It then fetches the addresses from the server and delivers them on the
 * main thread. The field exitRequested acts as a reload request: onReceiveIntent sets it, and so
 * does a RESULT_OK for request 10000. The next onStart or onResume then calls loadAddresses, which
 * clears the flag before subscribing, so one request gives one fetch.
 */
package co.valmetro.weply.screen.common.shippingaddress.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.base.BaseActivity2
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import app.artist.SafeRunner
import app.config.AppConfig
import app.databinding.ToolbarRecyclerBinding2
import functions.CallbackConsumer
import observers.CallbackObserver
import operators.ScheduledSource
import requests.AddressStreams
import schedulers.MainThreadSchedulers
import app.shippingaddress.EventSource
import app.shippingaddress.EventViewModel
import app.shippingaddress.ShippingAddressListView
import app.shippingaddress.ShippingAddressLoadHandler
import app.shippingaddress.ShippingEventAction
import tracking.AddressTracker
import api.ApiGateway

class ShippingAddressListPresenter(
    activity: BaseActivity2, domainInterface: EventViewModel
) : BaseExceptionPresenter<ShippingAddressListView, EventViewModel>(activity, domainInterface),
    EventSource {

    val addressTracker = AddressTracker()
    val addresses = ArrayList<Any?>()

    @Synchronized
    fun loadAddresses(force: Boolean) {
        // A finishing screen keeps exitRequested untouched, so no fetch starts and the request
        // stays pending.
        if (isFinishingOrDestroyed) return
        if (exitRequested) {
            exitRequested = false
            // lock stays set until onActivityResult calls unlock().
            lock = true
            // Results reach ShippingAddressLoadHandler through two consumers, built with indexes 0
            // and 1.
            val observer = CallbackObserver(
                0,
                CallbackConsumer(20, ShippingAddressLoadHandler(this, 0)),
                CallbackConsumer(21, ShippingAddressLoadHandler(this, 1))
            )
            ScheduledSource(
                ApiGateway.call(AddressStreams.SHIPPING_ADDRESSES_STREAM),
                MainThreadSchedulers.mainThread(),
                0
            ).subscribe(observer)
            // Hands the subscription to the base presenter so it is kept with the presenter's
            // other disposables.
            addDisposable(observer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result unlocks, whatever its request or result code.
        unlock()
        // Reload the list after a successful result
        when (requestCode) {
            10000 -> when (resultCode) {
                // Any other result code for 10000, such as cancel, leaves the list as it is.
                Activity.RESULT_OK -> exitRequested = true
            }

            else -> {}
        }
    }

    override fun handleBackPressed(): Boolean = false

    override fun onStart() {
        if (exitRequested) {
            loadAddresses(true)
        }
        // Sent on every onStart and onResume even when no reload runs, so one start-then-resume
        // sends it twice.
        SafeRunner.tryBlock(ShippingEventAction.VIEW)
    }

    override fun onResume() {
        if (exitRequested) {
            loadAddresses(true)
        }
        SafeRunner.tryBlock(ShippingEventAction.VIEW)
    }

    override fun onPause() {
        // No-op；
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        (activity.bindingView as ShippingAddressListView)
            .let { addressListView ->
                val title = getStringRes(R.string.t_shipping_address)
                (addressListView.binding as ToolbarRecyclerBinding2).toolbarView.setTitleText(title)
            }
        val addressListView = activity.bindingView as ShippingAddressListView
        val lang = AppConfig.language
        val adapter = addressListView.adapter
        // Both branches assign the same language, so the adapter type does not change the outcome.
        when (adapter.adapterType) {
            0 -> adapter.language = lang
            else -> adapter.language = lang
        }
        // Set last so the next onStart or onResume performs the first load.
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {
        // No-op；
    }
}
