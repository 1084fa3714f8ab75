/*
 * Dialog confirm handler that scrolls the checkout view to the missing information for the given
 * card wrapper, ignoring the dialog argument.
 */
package app.shop.checkout

import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.dialog.DialogButtonListener as DialogListener
import app.dialog.SimpleListDialog

class CheckoutDialogCallback(
  val presenter: ShopCheckoutPresenter,
  val card: ConsumerWrapper,
) : DialogListener {
  override fun onConfirm(dialog: SimpleListDialog) {
    (ShopCheckoutPresenter.getView(presenter) as ShopCheckoutView).scrollToMissingInfo(card)
  }
}
