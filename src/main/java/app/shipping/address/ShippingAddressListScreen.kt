/*
 * Builds the shipping address list screen: it binds the layout, wires the three
 * ShippingAddressClickListener actions, and attaches a single ShippingAddressAdapter that
 * ShippingAddressListLoadedHandler later fills and refreshes.
 */
package app.shipping.address

import android.content.Context
import co.valmetro.weply.R
import app.artist.ArtistShopObserver
import common.MessageView
import core.BaseActivity
import databinding.ActivityShippingAddressListDataBinding
import shop.shipping.ShippingAddressAdapter

class ShippingAddressListScreen(
    activity: BaseActivity,
) : MessageView(activity), ArtistShopObserver {

    /**
     * This one adapter instance is shared with ShippingAddressListLoadedHandler, which replaces
     * its items in place.
     */
    val adapter = ShippingAddressAdapter()

    override fun onBind(context: Context) {
        // setLayout runs before the binding is fetched and cast, so the binding belongs to this
        // layout.
        setLayout(R.layout.activity_shipping_address_list_data)
        val bind = getBinding() as ActivityShippingAddressListDataBinding

        with(bind) {
            toolbarView.setOnBackClickListener(ShippingAddressClickListener(this@ShippingAddressListScreen, 0))

            addTextView.setOnClickListener(ShippingAddressClickListener(this@ShippingAddressListScreen, 1))

            adapter.listener = ActionSwitchMap(this@ShippingAddressListScreen, this)
            recyclerView.adapter = adapter

            with(actionButton) {
                // The confirm button starts disabled until a load enables it for a selection with
                // a valid shipping country.
                isEnabled = false
                setOnClickListener(ShippingAddressClickListener(this@ShippingAddressListScreen, 2))
            }
        }
    }
}
