/*
 * Sets up the shipping address list screen. It inflates the layout, routes the toolbar back button
 * to the click listener with `kind` 0 and attaches the adapter with its item listener. It also
 * wires the confirm button to `kind` 1 and starts that button disabled.
 */
package app.billing.shipping

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.checkout2.CheckoutAdapter
import app.databinding.ShippingAddressBindingBase
import co.valmetro.weply.R

class ShippingAddressListView constructor(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {

    val adapter = CheckoutAdapter(0)

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_shipping_address_list_for_billing_data)

        // The binding is read after inflateContent, since it comes from the inflated layout.
        val viewBinding = binding<ShippingAddressBindingBase>()

        viewBinding.toolbar.setOnBackClickListener(AddressListClickListener(this, 0))
        adapter.listener = ShippingAddressListener(this, viewBinding)
        viewBinding.shippingAddressRecyclerView.adapter = adapter

        viewBinding.confirmTextView.also {
            // Confirm starts disabled, and the result handler disables it again after each reload.
            it.isEnabled = false
            it.setOnClickListener(AddressListClickListener(this, 1))
        }
    }
}
