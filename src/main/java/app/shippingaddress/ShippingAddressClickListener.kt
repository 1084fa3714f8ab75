/*
 * Handles the shipping address list's back button (mode 0) and its add button (every other mode).
 * Both reach the ShippingAddressListPresenter through the list view's presenter.
 */
package app.shippingaddress

import android.view.View
import app.artist.SafeRunner
import co.valmetro.weply.screen.common.shippingaddress.list.ShippingAddressListPresenter
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity

// handles the click events on the ui
class ShippingAddressClickListener(private val listView: ShippingAddressListView, private val mode: Int) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (mode) {
			0 -> { // back button clicked
				val presenter = listView.presenter as ShippingAddressListPresenter
				presenter.onBackPressed()
			}

			else -> { // add button clicked ( add shipping address )
				val presenter = listView.presenter as ShippingAddressListPresenter
				// A tap while the presenter is locked does nothing.
				if (presenter.isLocked) {
					return
				}
				val hasAddress = !presenter.addresses.isEmpty()
				// With no saved addresses, the two flags passed are true and false; with any saved
				// address, they are false and true.
				presenter.startActivityForResult(RegisterShippingActivity.createIntent(presenter.activity.hostContext, !hasAddress, hasAddress), 10000)
				SafeRunner.tryBlock(ShippingEventAction.CLICK)
			}
		}
	}
}
