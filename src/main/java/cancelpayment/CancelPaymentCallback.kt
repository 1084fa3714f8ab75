package cancelpayment

import android.app.Activity
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentPresenter

/**
 * The order cancel's answer: kind 1, the order is canceled, so the screen closes with OK (the
 * detail then reloads it); any other kind, the failure, which is shown.
 */
class CancelPaymentCallback(val presenter: CancelPaymentPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        presenter.releaseLock()
        when (kind) {
            1 -> {
                presenter.setResultCode(Activity.RESULT_OK)
                presenter.finishActivity()
            }
            else -> presenter.handleError(value as Throwable)
        }
        return Unit
    }
}
