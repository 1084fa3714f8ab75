/*
 * Handles the two clicks on the shipping address list screen, with `kind` choosing which one. A
 * `kind` of 0 sends back navigation to the presenter, and any other value confirms the selected
 * address. Both paths cast the screen's presenter to SelectShippingAddressListPresenter.
 */
package app.billing.shipping

import android.content.Intent
import android.view.View
import app.artist.SafeRunner
import app.billing.register.BillingAddressLogger
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.screen.common.billing_address.register.select.SelectShippingAddressListPresenter

class AddressListClickListener(val screen: ShippingAddressListView, val kind: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (kind) {
            0 -> (screen.presenter as SelectShippingAddressListPresenter).onBackPressed()
            else -> {
                val presenter = screen.presenter as SelectShippingAddressListPresenter
                // Confirming does nothing when no address is selected or while the presenter
                // reports itself locked.
                presenter.selectedAddress?.let {
                    if (presenter.isLocked().not()) {
                        presenter.setResultIntent(
                            Intent()
                                .putExtra("shippingAddress", UserShippingAddressParcel(it))
                        )
                        // The logger is built from 4 and a Boolean that is true when the presenter
                        // mode equals EDIT, and SafeRunner.tryBlock receives it.
                        SafeRunner.tryBlock(
                            with(presenter.mode == AddShippingAddressPresenter.EDIT) {
                                BillingAddressLogger(4, this)
                            }
                        )
                        // The activity finishes only after the result Intent is set, so the caller
                        // receives the parcel.
                        presenter.finishActivity()
                    }
                }
            }
        }
    }
}
