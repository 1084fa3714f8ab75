package app.shop.checkout

import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import dialog.DialogListener
import app.dialog.SimpleListDialog

class CheckoutDialogCallback(
  val presenter: ShopCheckoutPresenter,
  val card: ConsumerWrapper,
) : DialogListener {
  /**
   * Scrolls to the missing info held by card; the view must be a ShopCheckoutView or the cast
   * throws.
   */
  override fun onDialogConfirm(dialog: SimpleListDialog) {
    (ShopCheckoutPresenter.view(presenter) as ShopCheckoutView).scrollToMissingInfo(card)
  }
}
