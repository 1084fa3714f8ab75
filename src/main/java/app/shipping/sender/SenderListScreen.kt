/*
 * Builds the sender list screen. initView inflates the layout, wires the back, add and confirm
 * views to SenderClickListener with kinds 0, 1 and 2, and attaches the adapter to the recycler
 * view.
 */
package app.shipping.sender

import android.content.Context
import co.valmetro.weply.R
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.checkout2.CheckoutAdapter
import app.databinding.ListBaseBinding

class SenderListScreen(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_shipping_sender_list_data)
        (binding as ListBaseBinding).apply {
            toolbarView.setOnBackClickListener(SenderClickListener(this@SenderListScreen, 0))
            addTextView.setOnClickListener(SenderClickListener(this@SenderListScreen, 1))
            // Before being attached, the adapter gets a SyvaZaListHost for this screen as its
            // currency.
            recyclerView.setAdapter(adapter.also { it.currency = SyvaZaListHost(this@SenderListScreen) })
            confirmButton.setOnClickListener(SenderClickListener(this@SenderListScreen, 2))
        }
    }

    /**
     * SenderListCallback later replaces this adapter's items and selected address after each load.
     */
    val adapter = CheckoutAdapter(3)
}
