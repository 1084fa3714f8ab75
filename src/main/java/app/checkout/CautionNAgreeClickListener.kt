package app.checkout

import android.view.View
import app.shop.checkout.ServiceWrapper
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.view.CautionNAgreeView

/**
 * The caution and agreement section's controls: kind 0 the agree check, which the payment button
 * follows; any other kind the payment button, which validates the order sheet and pays.
 */
class CautionNAgreeClickListener(val view: CautionNAgreeView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = view.listener as? ServiceWrapper ?: return
        val presenter = listener.first.getPresenter() as ShopCheckoutPresenter
        when (kind) {
            0 -> {
                v.isSelected = !v.isSelected
                presenter.loaded = v.isSelected
                listener.second.cautionAgreeView.setPaymentEnabled(v.isSelected)
            }
            else -> {
                val orderCheckout = presenter.orderCheckout ?: return
                if (presenter.isLocked()) return
                presenter.setLocked(true)
                // The membership form's names, as the member typed them, are the member's for the order.
                val form = listener.second.membershipView
                presenter.membershipUser.apply { firstName = form.firstName; lastName = form.lastName; secondFirstName = form.secondFirstName; secondLastName = form.secondLastName }
                presenter.validateCheckout(orderCheckout, presenter.membershipUser)
            }
        }
    }
}
