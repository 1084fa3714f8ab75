/*
 * Dispatches clicks on a cart sale row by the kind number that ShippingGroupSaleView assigns to
 * each child view. Kind 0 toggles the check mark and reports the new state, while kinds 1 to 3
 * forward image, title and delete clicks to the parent group view's listener through the row's
 * ShippingGroupSaleCallback. The remaining kind (4, on the edit-POD label) walks up to the cart
 * presenter. It subscribes to an ApiGateway call that is observed on the main thread, and on
 * success opens the editor through LanveTroIntentFunction with the first sale's POD information.
 * Each subscription is handed to the presenter for disposal.
 */
package app.cart.shipping

import android.view.View
import app.artist.SafeRunner
import app.cart.actions.CartFragmentLambda
import app.cart.actions.CartSectionHolder
import app.cart.actions.PodEditTracker
import app.cart.actions.LanveTroIntentFunction
import app.data.mapping.RxMapAdapter
import app.data.mapping.UserMapFunction
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import observers.ConsumerObserver
import schedulers.UiSchedulers
import tasks.SingleOnScheduler
import api.ApiGateway

class ShippingGroupSaleClickListener(
    private val view: ShippingGroupSaleView,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A disabled check view, which ShippingGroupSaleView.setEnabled(false) produces,
                // makes the tap do nothing.
                if (view.binding.checkTextView.isEnabled) {
                    view.setCheck(!view.isChecked())
                    // isChecked is read after setCheck, so the listener receives the new state,
                    // for example true after tapping an unchecked row.
                    view.listener?.onCheckChanged(view.isChecked())
                }
            }
            1 -> {
                // Image and title clicks are forwarded only when the callback is marked clickable.
                val saleCallback = view.listener as ShippingGroupSaleCallback?
                if (saleCallback != null && saleCallback.clickable)
                    saleCallback.shippingGroupView.listener?.onImageClicked(saleCallback.sale)
            }
            2 -> {
                val saleCallback = view.listener as ShippingGroupSaleCallback?
                if (saleCallback != null && saleCallback.clickable)
                    saleCallback.shippingGroupView.listener?.onTitleClicked(saleCallback.sale)
            }
            3 -> {
                // Unlike image and title clicks, delete is forwarded without checking clickable,
                // and it passes the row view together with the whole sale list.
                val saleCallback = view.listener as ShippingGroupSaleCallback?
                if (saleCallback != null)
                    saleCallback.shippingGroupView.listener?.onDeleteSaleClicked(view, saleCallback.saleList)
            }
            else -> {
                // A disabled row ignores the edit click entirely.
                if (view.isEnabled) {
                    val saleCallback = view.listener as ShippingGroupSaleCallback? ?: return
                    val groupHandler = saleCallback.shippingGroupView.listener as ShippingGroupEventHandler? ?: return
                    val saleList = saleCallback.saleList
                    val cartHandler = groupHandler.groupsView.callback as CartSectionHolder? ?: return
                    val presenter = cartHandler.owner.getPresenter() as CartFragmentPresenter
                    // Only the first sale is used, and an empty list ends the click.
                    val sale = saleList.getOrNull(0) ?: return
                    val podProjectInformation = sale.podProjectInformation
                    // Nothing happens without POD project information or while the presenter is
                    // busy.
                    if (podProjectInformation != null && !presenter.isProcessing()) {
                        // Loads the POD editor data on the main thread and opens the editor with it
                        val source = ApiGateway.call(UserMapFunction.USER_ME_STREAM)
                        val observable = SingleOnScheduler(source, UiSchedulers.mainThread(), 0)
                        val onSuccess = RxMapAdapter(14, LanveTroIntentFunction(presenter, podProjectInformation, saleList))
                        val onError = RxMapAdapter(15, CartFragmentLambda(presenter, 9))
                        val observer = ConsumerObserver(0, onSuccess, onError)
                        observable.subscribe(observer)
                        // The presenter owns the observer from here on, so leaving the screen can
                        // dispose the pending call.
                        presenter.addDisposable(observer)
                        // Tracking runs right after the subscription starts, for the same first
                        // sale, without waiting for the call's result.
                        SafeRunner.tryBlock(PodEditTracker(sale))
                    }
                }
            }
        }
    }
}
