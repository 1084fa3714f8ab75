package app.cart.actions

import androidx.lifecycle.u_2
import app.async.jobs.ShippingSingles
import app.data.mapping.RxMapAdapter
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import app.download.DialogCallback
import app.download.LocationListener
import app.shop.checkout.CheckoutCallbackHandler
import app.shop.checkout.FunctionConsumer
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import observers.CallbackObserver
import reactive.Single
import schedulers.Schedulers
import tasks.SingleMap
import tasks.SingleSubscribeOn

class CheckoutDialogListener @JvmOverloads constructor(
        val requestCode: Int,
        val city: Int,
        val shopId: Int,
        val `object`: u_2,
        val location: LocationListener,
        val flag: Boolean = true
) : DialogClickListener2, DialogCallback {

    override fun onClick(mySimpleDialog: SimpleListDialog) {
        // A shopId of zero treats the held object as a CartFragmentPresenter, and any other value
        // as a ShopCheckoutPresenter. A mismatch throws ClassCastException.
        when (shopId) {
            0x0 -> fetchOptions((`object` as CartFragmentPresenter))
            else -> fetchFunctionItem((`object` as ShopCheckoutPresenter))
        }

    }

    private fun fetchOptions(objectList: CartFragmentPresenter) {
        val options = SingleMap(ShippingSingles.fetchCountryOptions(), RxMapAdapter(29, CartFragmentLambda(objectList, 7)), 0)
        // The country-options fetch and its mapping are subscribed on the io scheduler, off the
        // clicking thread.
        val single: Single = SingleSubscribeOn(options, Schedulers.io(), 0)
        val observer = CallbackObserver(0,
                FunctionAdapter(0, LambdaDispatcher(requestCode, city, 0, objectList, location, flag)),
                FunctionAdapter(1, DefaultErrorLambda.INSTANCE))
        single.subscribe(observer)
        // The observer is registered with the presenter, so this subscription is tracked with the
        // presenter's other disposables.
        objectList.addDisposable(observer)
    }

    private fun fetchFunctionItem(objectList: ShopCheckoutPresenter) {
        // Only the checkout branch sets the presenter lock before the request starts.
        objectList.locked = true
        val options = SingleMap(ShippingSingles.fetchCountryOptions(), FunctionConsumer(18, CheckoutCallbackHandler(objectList, 0)), 0)
        val single: Single = SingleSubscribeOn(options, Schedulers.io(), 0)
        val observer = CallbackObserver(0,
                FunctionConsumer(19, LambdaDispatcher(requestCode, city, 1, objectList, location, flag)),
                FunctionConsumer(20, CheckoutCallbackHandler(objectList, 1)))
        single.subscribe(observer)
        objectList.addDisposable(observer)
    }
}
