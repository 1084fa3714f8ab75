/*
 * Reacts to a checkout dialog closing with a presenter action chosen by the constructor's action
 * code. Code 0 finishes the screen, and codes 1 and 2 only release the presenter's lock. Code 3
 * reloads shipping company information for the order's current address, and any other code fetches
 * the checkout result. Both requests start only while the presenter is unlocked and deliver their
 * outcome on the main thread. Their observers are registered with the presenter so it can dispose
 * them.
 */
package app.shop.checkout

import android.content.DialogInterface
import api.ApiGateway
import app.data.mapping.ResponseMapper
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleObserveOn

class CheckoutDismissListener(
    private val presenter: ShopCheckoutPresenter,
    private val action: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        val presenter = presenter
        when (action) {
            0 -> presenter.finishActivity()
            1 -> presenter.releaseLock()
            2 -> presenter.releaseLock()
            3 -> {
                val order = presenter.orderCheckout
                if (order != null) {
                    val address = order.userShippingAddress
                    // No request is made without a shipping address or while another operation
                    // holds the lock. Locking before subscribing stops a second dismissal from
                    // starting a duplicate load. ShippingInfoLoadedHandler releases the lock on
                    // success.
                    if (address != null && !presenter.isLocked) {
                        presenter.setLocked(true)
                        // The cast throws ClassCastException if the presenter's domain interface
                        // does not implement CheckoutDeliveryApi.
                        val deliveryApi = presenter.domainInterface as CheckoutDeliveryApi
                        val singleSource = deliveryApi.requestDelivery(order.saleList, order.shippingGroupId, address.userShippingAddressId)
                        val scheduler = AndroidSchedulers.mainThread()
                        val subscribed = SingleObserveOn(singleSource, scheduler)
                        val loadedHandler = ShippingInfoLoadedHandler(order, presenter)
                        val consumer1 = FunctionConsumer(10, loadedHandler)
                        val consumer13 = CheckoutTaxAndAddressHandler(order, presenter, 1)
                        val consumer2 = FunctionConsumer(11, consumer13)
                        // Success goes to ShippingInfoLoadedHandler and errors go to
                        // CheckoutTaxAndAddressHandler, each wrapped in a FunctionConsumer.
                        val observer = ConsumerSingleObserver(consumer1, consumer2)
                        subscribed.subscribe(observer)
                        // Registering the observer lets the presenter dispose the pending request.
                        presenter.addDisposable(observer)
                    }
                }
            }
            else -> {
                if (!presenter.isLocked) {
                    val checkoutResponse = ResponseMapper.checkoutResult
                    val flowableSource = ApiGateway.call(checkoutResponse)
                    val scheduler = AndroidSchedulers.mainThread()
                    val subscribed = SingleObserveOn(flowableSource, scheduler)
                    val mapAction = ShopCheckoutRunnable(presenter, 3)
                    // The finally action runs after success or error has been delivered on the
                    // main thread, and also on disposal.
                    val flowableMap = SingleDoFinally(subscribed, mapAction)
                    val result = CheckoutCallbackHandler(presenter, 13)
                    val consumer1 = FunctionConsumer(12, result)
                    val error = CheckoutCallbackHandler(presenter, 14)
                    val consumer2 = FunctionConsumer(13, error)
                    val observer = ConsumerSingleObserver(consumer1, consumer2)
                    flowableMap.subscribe(observer)
                    presenter.addDisposable(observer)
                }
            }
        }
    }
}
