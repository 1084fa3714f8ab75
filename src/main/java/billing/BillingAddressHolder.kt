/*
 * Binds one address row in a RecyclerView. On creation it gives the address view a
 * `ClickDispatcher` in mode 3, built from the checkout adapter and this holder, and sets the
 * view's listener to an `AddressListBinding` over the same pair.
 */
package billing

import app.address4.AddressInfoView
import app.billing.AddressListBinding
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.CheckoutAdapter
import app.dialog.ClickDispatcher

class BillingAddressHolder(
    val presenter: CheckoutAdapter,
    val addressView: AddressInfoView
) : RecyclerView.ViewHolder(addressView) {

    init {
        with(addressView) {
            setOnClickListener(
                ClickDispatcher(
                    3,
                    presenter as Any,
                    this@BillingAddressHolder
                )
            )
            listener = AddressListBinding(presenter, this@BillingAddressHolder, 2)
        }
    }

    companion object {
        /**
         * The same value as `DataBindingHolder.VIEW_TYPE`, so an adapter using both must not tell
         * them apart by this constant alone.
         */
        const val VIEW_TYPE = 0
    }
}
