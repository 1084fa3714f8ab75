/*
 * Handles the clicks on the shipping address list screen, and the action fixed per listener
 * selects the branch: 0 goes back, 1 opens address registration, and any other value returns the
 * selected address. Every action except 0 does nothing while the presenter is locked;
 * ShippingAddressListLoadedHandler releases that lock after a list arrives.
 */
package app.shipping.address

import android.content.Intent
import android.view.View
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity
import co.valmetro.weply.screen.common.shippingaddress.select.SelectShippingAddressListPresenter

class ShippingAddressClickListener(
    val holder: ShippingAddressListScreen,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val presenter = holder.getPresenter() as SelectShippingAddressListPresenter
                presenter.onBackPressed()
            }
            1 -> {
                val presenter = holder.getPresenter() as SelectShippingAddressListPresenter

                if (!presenter.isLocked()) {
                    // An empty list passes (true, false) to createIntent, and a list with any
                    // address passes (false, true).
                    val hasNoAddresses = presenter.addresses.isEmpty()
                    val firstAddress = hasNoAddresses.not()

                    val intent = RegisterShippingActivity.Companion.createIntent(
                        presenter.activity.getHostContext(),
                        hasNoAddresses,
                        firstAddress,
                    )

                    presenter.startActivityForResult(intent, 10000)
                }
            }
            else -> {
                val presenter = holder.getPresenter() as SelectShippingAddressListPresenter

                val address = presenter.shippingAddress

                // Without a selected address a confirm click does nothing. Otherwise the result
                // intent carries the address as a parcel under the "shippingAddress" key, set
                // before the activity finishes.
                if (address != null && presenter.isLocked().not()) {
                    val result = Intent().apply {
                        putExtra("shippingAddress", UserShippingAddressParcel(address))
                    }

                    presenter.setResultIntent(result)
                    presenter.finishActivity()
                }
            }
        }
    }
}
