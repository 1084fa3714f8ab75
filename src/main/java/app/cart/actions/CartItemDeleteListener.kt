/*
 * Confirms deleting one sale from the cart. The presenter is locked, a request is built from the
 * sale's cartItemId and 0 and sent through ApiGateway, and its result is flat-mapped through
 * MultiTask and then into a Maybe via CartEmptyCheckHandler. Results are observed on the main
 * thread and end in CartPresenterTask(token, 9). The observer sends success, error and empty
 * completion to three presenter handlers and is registered as a disposable on the presenter. The
 * tracker runs last, through SafeRunner.
 */
package app.cart.actions

import api.ApiGateway
import app.artist.SafeRunner
import app.data.mapping.RaffleEntryRequest
import app.data.mapping.RxMapAdapter
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.internal.operators.maybe.MaybeDoFinally
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapMaybe
import reactive.Flowable2
import reactive.Single
import schedulers.Schedulers
import tasks.DeferredSingle
import tasks.SingleSubscribeOn

class CartItemDeleteListener(
        val mutation: ShippingGroup.Sale,
        val token: CartFragmentPresenter,
        delegate: DeferredSingle
) : DialogClickListener2 {

    /**
     * Held as the wider Single type; onClick passes this property, not the constructor parameter,
     * to MultiTask.
     */
    val delegate: Single = delegate

    override fun onClick(dialog: SimpleListDialog) {
        token.setLocked(true)
        val request = SingleSubscribeOn(ApiGateway.call(RaffleEntryRequest(mutation.cartItemId, 0)), Schedulers.io(), 0)
        // MultiTask runs only after the request succeeds. If the request fails, the error skips it
        // and every later mapping stage and reaches the error callback.
        val deleted = SingleSubscribeOn(SingleFlatMap(request, MultiTask(mutation, token, delegate) as Function<Any?, SingleSource<Any?>>), Schedulers.io(), 0)
        // The finally action runs after success, error, empty completion or disposal. It runs on
        // the main thread because it sits after the observeOn.
        val chain: Flowable2 = MaybeDoFinally(
                MaybeObserveOn(SingleFlatMapMaybe(deleted, RxMapAdapter(26, CartEmptyCheckHandler(token)) as Function<Any?, MaybeSource<Any?>>), Schedulers.mainThread()),
                CartPresenterTask(token, 9))
        // The order is onSuccess, onError, onComplete. onComplete fires when the Maybe returned by
        // the empty-check adapter is empty.
        val observer = MaybeCallbackObserver(
                RxMapAdapter(27, CartItemsLoadedHandler(token)),
                RxMapAdapter(28, CartErrorHandler(token)),
                CartPresenterTask(token, 10))
        chain.subscribe(observer)
        // Registering the observer lets the presenter dispose it and cancel a request that is
        // still running.
        token.addDisposable(observer)
        // Runs as soon as subscribe returns, whatever the request's outcome.
        SafeRunner.tryBlock(AddToCartTracker(mutation))
    }

}
