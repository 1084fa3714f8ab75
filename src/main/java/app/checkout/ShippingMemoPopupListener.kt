package app.checkout

import co.valmetro.weply.screen.shop.checkout.view.ShippingMemoView
import ui.spinner.PopupListener

/** The shipping memo dropdown's listener: the memo view a picked row goes to. */
class ShippingMemoPopupListener(val memoView: ShippingMemoView) : PopupListener
