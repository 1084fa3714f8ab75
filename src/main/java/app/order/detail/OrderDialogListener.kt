/*
 * Dialog click handler whose kind picks the presenter it works on. Kind 0 casts to
 * OrderDetailPresenter and opens the cancel screen for the loaded detail, doing nothing if no
 * detail is loaded. Any other kind casts to ShopCheckoutPresenter and calls proceedCheckout. A
 * presenter of the other type makes the cast throw.
 */
package app.order.detail

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.dialog.SimpleListDialog as AppDialog
import app.dialog.DialogClickListener2 as DialogClickListener

class OrderDialogListener(val presenter: BaseExceptionPresenter<*, *>, val kind: Int) :
        DialogClickListener {

    override fun onClick(dialog: AppDialog) {
        when (kind) {
            0 -> {
                val presenter = presenter as OrderDetailPresenter
                val orderDetail = presenter.orderDetail
                if (orderDetail != null) {
                    presenter.openCancelScreen(orderDetail)
                }
            }
            else -> {
                (presenter as ShopCheckoutPresenter).proceedCheckout()
            }
        }
    }
}
