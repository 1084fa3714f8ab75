/*
 * Handles a dialog click that starts a checkout-related load. It fetches country options from
 * ShippingSingles, maps them through a presenter-specific step, subscribes with the io scheduler
 * and passes the result to CartUserLoadHandler. That handler gets the request codes, the location
 * listener and the flag. The type decides whether the cart or the shop checkout branch runs. Each
 * observer is added to its presenter's disposables.
 */
package app.cart.actions

import androidx.lifecycle.LifecycleEventObserver
import app.async.jobs.ShippingSingles
import app.data.mapping.RxMapAdapter
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import app.download.LocationListener
import app.shop.checkout.CheckoutCallbackHandler
import app.shop.checkout.FunctionConsumer
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import observers.CallbackObserver
import reactive.Single
import schedulers.Schedulers
import tasks.SingleSubscribeOn

class CheckoutDialogListener @JvmOverloads constructor(
        val permissionRequestCode: Int,
        val settingRequestCode: Int,
        val type: Int,
        val presenter: LifecycleEventObserver,
        val location: LocationListener,
        val flag: Boolean = true
) : DialogClickListener2 {

    override fun onClick(mySimpleDialog: SimpleListDialog) {
        // A type of zero treats the presenter as a CartFragmentPresenter, and any other value
        // as a ShopCheckoutPresenter. A mismatch throws ClassCastException.
        when (type) {
            0x0 -> fetchOptions((presenter as CartFragmentPresenter))
            else -> fetchFunctionItem((presenter as ShopCheckoutPresenter))
        }

    }

    /**
     * Unlike the shop branch, this path does not set a lock before fetching. Errors go to
     * CheckoutErrorHandler.LOG_ERROR_ONE through FunctionAdapter.
     */
    private fun fetchOptions(objectList: CartFragmentPresenter) {
        val options = SingleFlatMap(ShippingSingles.fetchCountryOptions(), RxMapAdapter(29, CartFragmentLambda(objectList, 7)) as Function<Any?, SingleSource<Any?>>)
        val single: Single = SingleSubscribeOn(options, Schedulers.io(), 0)
        // The third CartUserLoadHandler argument, 0 here and 1 in the shop branch, matches the
        // presenter kind.
        val observer = CallbackObserver(0,
                FunctionAdapter(0, CartUserLoadHandler(permissionRequestCode, settingRequestCode, 0, objectList, location, flag)),
                FunctionAdapter(1, CheckoutErrorHandler.LOG_ERROR_ONE))
        single.subscribe(observer)
        // Keeping the observer lets the presenter dispose a pending fetch.
        objectList.addDisposable(observer)
    }

    private fun fetchFunctionItem(objectList: ShopCheckoutPresenter) {
        // Set before the request starts and not cleared in this class.
        objectList.locked = true
        val options = SingleFlatMap(ShippingSingles.fetchCountryOptions(), FunctionConsumer(18, CheckoutCallbackHandler(objectList, 0)) as Function<Any?, SingleSource<Any?>>)
        val single: Single = SingleSubscribeOn(options, Schedulers.io(), 0)
        val observer = CallbackObserver(0,
                FunctionConsumer(19, CartUserLoadHandler(permissionRequestCode, settingRequestCode, 1, objectList, location, flag)),
                FunctionConsumer(20, CheckoutCallbackHandler(objectList, 1)))
        single.subscribe(observer)
        objectList.addDisposable(observer)
    }
}
