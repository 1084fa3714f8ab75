package app.order.detail

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import dialog.AppDialog
import dialog.DialogClickListener

class OrderDialogListener(val presenter: BaseExceptionPresenter, val kind: Int) :
        DialogClickListener {

    override fun onClick(dialog: AppDialog) {
        when (kind) {
            0 -> {
                val presenter = presenter as OrderDetailPresenter
                val orderDetail = presenter.orderDetail
                if (orderDetail != null) {
                    presenter.cancelOrder(orderDetail)
                }
            }
            else -> {
                (presenter as ShopCheckoutPresenter).proceedCheckout()
            }
        }
    }
}
