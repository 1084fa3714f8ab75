/*
 * Builds the shipping address list screen. It inflates the layout and wires the back and add
 * buttons to ShippingAddressClickListener modes 0 and 1. It routes adapter events to EventHolder
 * and hides the confirm button. ShippingAddressLoadHandler fills the public adapter.
 */
package app.shippingaddress

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.billing.AnyItemAdapter
import app.databinding.ToolbarRecyclerBinding2
import co.valmetro.weply.R

class ShippingAddressListView(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {

 val adapter = AnyItemAdapter(1)

 override fun initView(context: Context) {
  this.inflateContent(R.layout.activity_shipping_address_list_data)
  val binding = this.binding as ToolbarRecyclerBinding2
  binding.toolbarView.setOnBackClickListener(ShippingAddressClickListener(this, 0))
  binding.headerTextView.setOnClickListener(ShippingAddressClickListener(this, 1))
  adapter.listener = EventHolder(this)
  binding.recyclerView.adapter = adapter
  binding.confirmTextView.visibility = View.GONE
 }
}
