package dradezo

import address.AddressListener
import android.view.View
import app.databinding.ExchangeOrderBinding
import app.order.click.ClickDispatcher

/** Step 3's address box: a tap on its change text opens the address list (ClickDispatcher kind 8). */
class ShippingAddressListener(val fragment: ExchangeOrderState3View) : AddressListener {
    override fun onClickAddressChange() {
        val addressView = (fragment.getBinding() as ExchangeOrderBinding).exchangeAddressView
        ClickDispatcher(addressView, 8).onClick(addressView as View)
    }
}
