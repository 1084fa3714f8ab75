/*
 * Confirm-button handler for the checkout's dialogs, where actionKind chooses the reaction. Kinds
 * 0 and 1 scroll the checkout view to the missing information described by a ConsumerWrapper. Any
 * other kind opens the shipping-address registration screen for the given address.
 */
package app.shop.checkout

import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.dialog.DialogButtonListener as DialogListener
import app.dialog.SimpleListDialog

class CheckoutDialogAction : DialogListener {
  val actionKind: Int
  val payload: Any?
  val presenter: ShopCheckoutPresenter

  constructor(presenter: ShopCheckoutPresenter, payload: ConsumerWrapper, actionKind: Int) {
    this.actionKind = actionKind
    this.presenter = presenter
    this.payload = payload
  }

  constructor(payload: UserShippingAddress?, presenter: ShopCheckoutPresenter) {
    // The address constructor always selects kind 2, which reaches the else branch.
    this.actionKind = 2
    this.payload = payload
    this.presenter = presenter
  }

  override fun onConfirm(dialog: SimpleListDialog) {
    when (actionKind) {
      0 -> (ShopCheckoutPresenter.getView(presenter) as ShopCheckoutView).scrollToMissingInfo(payload as ConsumerWrapper)
      1 -> (ShopCheckoutPresenter.getView(presenter) as ShopCheckoutView).scrollToMissingInfo(payload as ConsumerWrapper)
      else -> {
        val shippingAddress = payload as UserShippingAddress?
        if (shippingAddress != null) {
          val intent = RegisterShippingActivity.createIntent(
            presenter.activity.context,
            shippingAddress,
            shippingAddress.isDefaultAddress,
          )
          presenter.startActivityForResult(intent, 10025)
        }
      }
    }
  }
}
