/*
 * Sets up the billing address list screen: it inflates the layout, wires the back button, the
 * register button and row clicks, attaches the adapter and hides the confirm button.
 * BillingAddressListResultHandler later fills this same adapter through the screen's adapter
 * property.
 */
package app.billing.address

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.artist.ToolbarLoadingCallback
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.billing.AnyItemAdapter
import app.databinding.ToolbarRecyclerBaseBinding
import co.valmetro.weply.R

class BillingAddressListViewImpl(activity: BaseActivity2) : ActivityDialogHelper(activity), ToolbarLoadingCallback {
    /** The content binding as the list layout's base. */
    override val binding: ToolbarRecyclerBaseBinding get() = contentBinding as ToolbarRecyclerBaseBinding

    /**
     * Created once per screen, so setupView and the result handler work on the same instance.
     */
    val adapter: AnyItemAdapter

    init {
        this.adapter = AnyItemAdapter(0)
    }

    override fun setupView(context: Context) {
        setContentView(R.layout.activity_billing_address_list_data)
        val viewBinding = this.binding as ToolbarRecyclerBaseBinding
        // Type 0 is the back action; the register listener below passes 1, and any type other than
        // 0 opens registration.
        val backClickListener = BillingAddressClickListener(this, 0)
        viewBinding.toolbarView.setOnBackClickListener(backClickListener)
        val registerClickListener = BillingAddressClickListener(this, 1)
        viewBinding.selectTextView.setOnClickListener(registerClickListener)
        val itemClickListener = BillingAddressItemClickListener(this)
        val adapter = this.adapter
        adapter.itemClickListener = itemClickListener
        viewBinding.billingAddressRecyclerView.adapter = adapter
        val confirmTextView = viewBinding.confirmTextView
        confirmTextView.visibility = View.GONE
    }
}
