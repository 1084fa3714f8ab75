package app.order.click

import app.databinding.CancelOrderBinding
import app.dialog.SimpleListDialog
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentPresenter
import selection.RadioSelection

/** The reason picked in the order cancel's reason dialog: the presenter keeps it and the reason box shows it. */
class CancelReasonSelectedCallback(val presenter: CancelPaymentPresenter) : app.dialog.SelectionCallback {
    override fun onSelected(dialog: SimpleListDialog, item: RadioSelection, position: Int) {
        presenter.cancelReason = item.label
        (presenter.getBindingView().binding as CancelOrderBinding).cancelReasonView.setCancelType(item.label)
    }
}
