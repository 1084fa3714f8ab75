/*
 * Rows report only a position. Each handler looks the address up in the screen's adapter, so a
 * position with no address behind it is dropped without effect.
 */
package app.shipping.address

import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity
import co.valmetro.weply.screen.common.shippingaddress.select.SelectShippingAddressListPresenter
import databinding.ActivityShippingAddressListDataBinding

/**
 * The pick-a-shipping-address list's row listener: a tapped address becomes the selection (confirm
 * enabled when it ships to a valid country), an edit opens the register screen on it (request 10000).
 */
class ActionSwitchMap(val screen: ShippingAddressListScreen, val binding: ActivityShippingAddressListDataBinding) : ShippingAddressListener {

    /**
     * Returns null when the position is outside the adapter's items, or when the item there is not
     * a UserShippingAddress.
     */
    private fun addressAt(position: Int): UserShippingAddress? =
        screen.adapter.items.getOrNull(position)?.getItem() as? UserShippingAddress

    override fun onUserNXShipping(position: Int) {
        val address = addressAt(position) ?: return
        (screen.getPresenter() as SelectShippingAddressListPresenter).shippingAddress = address
        screen.adapter.selectedAddress = address
        // An address whose country cannot be shipped to is still selected, but confirm stays
        // disabled.
        binding.actionButton.isEnabled = address.isValidShippingCountry
        // Redraws every row so that both the old and the new selection update.
        screen.adapter.notifyDataSetChanged()
    }

    override fun onEdit(position: Int) {
        val address = addressAt(position) ?: return
        val presenter = screen.getPresenter() as SelectShippingAddressListPresenter
        // While the presenter is locked, an edit tap does nothing.
        if (!presenter.isLocked()) {
            presenter.startActivityForResult(
                RegisterShippingActivity.createIntent(presenter.activity.getHostContext(), address, address.isDefaultAddress), 10000
            )
        }
    }
}
