/*
 * Confirms deleting several sales at once. It locks the presenter, sends their cart item ids in
 * one CartItemIdsDto request and flat-maps the result through MultiTask with the list and action.
 * It then maps to a Maybe through a CartFragmentLambda and observes on the main thread, finishing
 * with CartPresenterTask(mutation, 7). Success, error and empty completion go to the presenter's
 * handlers, and the observer is kept as a disposable.
 */
package app.cart.actions

import api.ApiGateway
import app.artist.SafeRunner
import app.data.mapping.RxMapAdapter
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.repository.remote.dto.request.CartItemIdsDto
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
import requests.RequestCallable
import schedulers.Schedulers
import tasks.DeferredSingle
import tasks.SingleSubscribeOn

class CartItemsDeleteListener(
        val mutation: CartFragmentPresenter,
        val saleList: List<ShippingGroup.Sale>,
        action: DeferredSingle
) : DialogClickListener2 {

    val action: Single = action

    override fun onClick(list: SimpleListDialog) {
        this.mutation.setLocked(true)
        // Despite its name, this holds the ids in saleList order. An empty list still sends a
        // request, with no ids.
        val cartFragmentPresenter = saleList.map { it.cartItemId }
        val request = SingleSubscribeOn(ApiGateway.call(RequestCallable(CartItemIdsDto(cartFragmentPresenter), 7)), Schedulers.io(), 0)
        // Runs only when the request succeeds; a request error goes straight to the observer's
        // error callback.
        val deleted = SingleSubscribeOn(SingleFlatMap(request, MultiTask(this.mutation, saleList, action, 0) as Function<Any?, SingleSource<Any?>>), Schedulers.io(), 0)
        // Because the finally action comes after observeOn, it runs on the main thread after
        // success, error, completion or disposal.
        val chain: Flowable2 = MaybeDoFinally(
                MaybeObserveOn(SingleFlatMapMaybe(deleted, RxMapAdapter(23, CartFragmentLambda(this.mutation, 5)) as Function<Any?, MaybeSource<Any?>>), Schedulers.mainThread()),
                CartPresenterTask(this.mutation, 7))
        // The three callbacks are onSuccess, onError and onComplete, each a CartFragmentLambda
        // with its own variant number.
        val observer = MaybeCallbackObserver(
                RxMapAdapter(24, CartFragmentLambda(this.mutation, 0)),
                RxMapAdapter(25, CartFragmentLambda(this.mutation, 6)),
                CartPresenterTask(this.mutation, 8))
        chain.subscribe(observer)
        this.mutation.addDisposable(observer)
        // Fires right after subscribing, without waiting for the deletion to finish.
        SafeRunner.tryBlock(DeleteConfirmTracker(this.saleList))
    }
}
