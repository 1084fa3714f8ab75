/*
 * Receives the outcome of loading shipping addresses, with `kind` choosing the shape of `p1`. With
 * `kind` 0 it gets a list of addresses, stores it in the presenter and redraws the screen. Any
 * other `kind` treats `p1` as a Throwable and passes it to the presenter.
 */
package app.billing.shipping

import android.view.View
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.common.billing_address.register.select.SelectShippingAddressListPresenter
import app.artist.DismissDispatchListener
import app.databinding.ShippingAddressBindingBase

class AddressListResultHandler(
    val presenter: SelectShippingAddressListPresenter,
    val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so the element type is not verified here.
                val addressList = p1 as List<UserShippingAddress>

                // The list is cleared and then refilled, so the presenter keeps its own list
                // instance with new contents.
                presenter.addresses.clear()
                presenter.addresses.addAll(addressList)
                // The selection is dropped on every reload, so confirm needs a fresh choice.
                presenter.selectedAddress = null

                // An empty list hides the list and the confirm button, shows the empty text and
                // opens a dialog with a single OK button.
                if (addressList.isEmpty()) {
                    (presenter.activity.getView() as ShippingAddressListView).binding<ShippingAddressBindingBase>().shippingAddressRecyclerView.visibility = View.GONE
                    (presenter.activity.getView() as ShippingAddressListView).binding<ShippingAddressBindingBase>().confirmTextView.visibility = View.GONE
                    (presenter.activity.getView() as ShippingAddressListView).binding<ShippingAddressBindingBase>().emptyTextView.visibility = View.VISIBLE
                    val screen = presenter.activity.getView() as ShippingAddressListView
                    // The adapter is cleared too, so rows from the previous load disappear.
                    screen.adapter.replaceItems(arrayListOf())
                    screen.binding<ShippingAddressBindingBase>().confirmTextView.isEnabled = false
                    screen.adapter.notifyDataSetChanged()
                    (presenter.activity.getView() as ShippingAddressListView).showSimpleDialog(
                        message = presenter.getStringRes(R.string.any_shipping_address_message),
                        positiveButtonText = presenter.getStringRes(R.string.t_ok),
                        onPositiveButtonClick = DismissDispatchListener(presenter, 3)
                    )

                } else {
                    (presenter.activity.getView() as ShippingAddressListView).binding<ShippingAddressBindingBase>().emptyTextView.visibility = View.GONE
                    (presenter.activity.getView() as ShippingAddressListView).binding<ShippingAddressBindingBase>().shippingAddressRecyclerView.visibility = View.VISIBLE
                    (presenter.activity.getView() as ShippingAddressListView).binding<ShippingAddressBindingBase>().confirmTextView.visibility = View.VISIBLE
                    val screen = presenter.activity.getView() as ShippingAddressListView
                    screen.adapter.replaceItems(addressList)
                    screen.binding<ShippingAddressBindingBase>().confirmTextView.isEnabled = false
                    screen.adapter.notifyDataSetChanged()
                }
                // The lock is released only after the views are updated, so the confirm click,
                // which checks isLocked, waits for this point.
                presenter.releaseLock()
            }
            else -> {
                // A `p1` that is not a Throwable throws ClassCastException here.
                val e = p1 as Throwable
                presenter.handleException(e)
            }
        }
    }
}
