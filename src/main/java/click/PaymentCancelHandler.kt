package click

import app.databinding.CancelOrderBinding
import co.valmetro.weply.entity.CancelInformation
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentPresenter

/**
 * The order cancel screen's load: kind 0, the cancel information arrived, so the screen shows the
 * order and the refund lines and the reasons can be picked; any other kind, the failure, shown
 * before the screen closes.
 */
class PaymentCancelHandler(val presenter: CancelPaymentPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        presenter.releaseLock()
        when (kind) {
            0 -> {
                val information = value as CancelInformation
                presenter.cancelInformation = information
                val binding = presenter.getBindingView().binding as CancelOrderBinding
                binding.cancelItemsView.setOrderSheetInformation(presenter.orderSheetNumber)
                binding.descriptionView.populateDescriptions(information.refundInformationList)
            }
            else -> presenter.handleError(value as Throwable, true)
        }
        return Unit
    }
}
