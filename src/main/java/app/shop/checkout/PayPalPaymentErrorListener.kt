/*
 * Reports a failed PayPal payment to the user, then releases the presenter's lock in every case. A
 * user cancellation shows a short toast. Any other exception shows an alert with an OK button.
 */
package app.shop.checkout

import android.widget.Toast
import co.valmetro.weply.R
import co.valmetro.weply.entity.PayPalOrder
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import com.braintreepayments.api.UserCanceledException
import app.common.AppHelpers
import ui.spinner.StyledToast

class PayPalPaymentErrorListener(
    private val presenter: ShopCheckoutPresenter,
    private val paymentMethod: PaymentMethod,
    private val payPalOrder: PayPalOrder
) {
    fun onFailure(exception: Exception) {
        if (exception is UserCanceledException) {
            StyledToast.show(
                presenter.activity.getHostContext(),
                presenter.getStringRes(R.string.t_order_has_been_cancelled),
                Toast.LENGTH_SHORT
            )
        } else {
            // Uses the generic payment failure text when the exception has no message, as with a
            // bare IllegalStateException().
            val message =
                exception.message ?: presenter.getStringRes(R.string.t_failed_to_process_payment)
            AppHelpers.showAlertDialog(
                ShopCheckoutPresenter.getView(presenter),
                message = message,
                positiveButtonText = presenter.getStringRes(R.string.t_ok)
            )
        }
        presenter.releaseLock()
    }
}
