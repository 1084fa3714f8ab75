package app.returnorder

import address.AddressListener
import android.view.View
import app.databinding.ReturnOrderDetailBindingBase
import app.order.click.ClickDispatcher

/** The return's third step: a tap on the address box's change link opens the address choice. */
class ReturnOrderState3AddressListener(val fragment: ReturnOrderState3Fragment2) : AddressListener {
    override fun onClickAddressChange() {
        val addressView = (fragment.getBinding() as ReturnOrderDetailBindingBase).addressView
        ClickDispatcher(addressView, 14).onClick(addressView as View)
    }
}
