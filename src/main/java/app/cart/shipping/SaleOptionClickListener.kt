/*
 * Handles taps on a sale option row in a shipping group: deleting the option, or stepping its
 * quantity down or up. The delete path walks from the option view to its handler, then the group's
 * handler, then the adapter's delete listener to reach the cart presenter. It wraps the deletion
 * in a DeferredSingle and hands it to a confirmation dialog instead of running it directly. The
 * step paths change the view's quantity, rebind the quantity controls, copy the new value into the
 * handler's sale and refresh the group summary, so the view, the sale model and the summary stay
 * in step.
 */
package app.cart.shipping

import android.view.View
import app.cart.CartDialogAction
import app.cart.CartSaleDeleteHandler
import app.cart.DeleteSaleCancelListener
import app.cart.DeleteSaleConfirmListener
import app.cart.SaleDeleteLog
import app.dialog.DialogUtils
import tasks.DeferredSingle
import app.artist.SafeRunner
import co.valmetro.weply.R
import co.valmetro.weply.screen.cart.CartFragmentPresenter

// type 0: delete the option, 1: decrease the quantity, otherwise: increase the quantity
class SaleOptionClickListener(private val optionView: ShippingGroupSaleOptionView, private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Each lookup in this chain returns early when a link is unset, so a row not yet
                // attached to a handler ignores the tap.
                val optionListener = optionView.selectableOrderItemListener ?: return
                val handler = optionListener as ShippingGroupSaleOptionHandler
                val groupListener = handler.groupView.listener ?: return

                val deleteSale = handler.sale
                val saleView = handler.saleView
                val groupHandler = groupListener as CartShippingGroupHandler
                val deleteCallable = DeleteSaleCallable(
                    groupHandler,
                    deleteSale,
                    groupHandler.shippingGroup,
                    groupHandler.adapter,
                    groupHandler.position,
                    groupHandler.groupState,
                    saleView,
                    optionView
                )
                // The callable is wrapped but not called here; it is passed on to the confirm
                // listener.
                val deleteSingle = DeferredSingle(deleteCallable, 0)

                val deleteListener = groupHandler.adapter.listener as SaleDeleteListener? ?: return
                val presenter = (deleteListener as CartSaleDeleteHandler).fragment.presenter as CartFragmentPresenter
                // No dialog is shown while the presenter reports a request in progress, so taps
                // during a pending request do nothing.
                if (!presenter.isRequesting()) {
                    // The delete log runs when the dialog opens, before the user answers, so it is
                    // recorded even if the user then picks no.
                    SafeRunner.tryBlock(SaleDeleteLog(deleteSale))
                    DialogUtils.showConfirmDialog(
                        presenter.view.getDialogContext(),
                        presenter.getString(R.string.t_do_you_want_to_remove_the_selected_product),
                        presenter.getString(R.string.t_yes), DeleteSaleConfirmListener(deleteSale, presenter, deleteSingle),
                        presenter.getString(R.string.t_no), DeleteSaleCancelListener(presenter, deleteSale),
                        CartDialogAction(presenter, 1), null, 129
                    )
                }
            }
            1 -> {
                if (!optionView.binding.quantityMinusTextView.isEnabled) return

                optionView.quantity -= 1
                // Clamps at the minimum: with minQuantity 1 and quantity 1, the decrement gives 0
                // and is raised back to 1.
                if (optionView.quantity < optionView.minQuantity) optionView.quantity = optionView.minQuantity

                optionView.bindQuantityState(optionView.minQuantity, optionView.maxQuantity, optionView.quantity, false, false)
                val listener = optionView.selectableOrderItemListener
                if (listener != null) {
                    val handler = listener as ShippingGroupSaleOptionHandler
                    // The sale is updated before the summary refresh so that the recomputed
                    // summary sees the new quantity.
                    handler.sale.quantity = optionView.quantity
                    ShippingGroupViews.refreshSummary(handler.groupView, handler.groupState)
                }
            }
            else -> {
                if (v != null && !v.isEnabled) return

                // The only limit on increasing is the enabled check on the tapped view above;
                // maxQuantity goes to bindQuantityState but is not compared here.
                optionView.quantity += 1

                optionView.bindQuantityState(optionView.minQuantity, optionView.maxQuantity, optionView.quantity, false, false)
                val listener = optionView.selectableOrderItemListener
                if (listener != null) {
                    val handler = listener as ShippingGroupSaleOptionHandler
                    handler.sale.quantity = optionView.quantity
                    ShippingGroupViews.refreshSummary(handler.groupView, handler.groupState)
                }
            }
        }
    }
}
