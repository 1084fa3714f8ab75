/*
 * Builds the billing address list screen. It binds the layout and wires the back, add and confirm
 * buttons to BillingAddressClickListener with kinds 0, 1 and 2. Rows are shown through a
 * CheckoutAdapter. The load handler calls showBillingAddresses after each load, and that call is
 * what can enable confirm.
 */
package app.billing.select

import android.content.Context
import android.view.View
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserBillingAddress
import app.databinding.ActivityBillingAddressListDataBinding
import app.base.BaseActivity2
import app.checkout2.CheckoutAdapter
import app.common.BaseActivityView
import app.common.ContractView

class SelectBillingAddressListScreen(
    activity: BaseActivity2,
) : BaseActivityView(activity), ContractView {

    val adapter = CheckoutAdapter(1)

    override fun onCreate(context: Context) {
        bindView(R.layout.activity_billing_address_list_data)
        val viewBinding = binding as ActivityBillingAddressListDataBinding
        viewBinding.toolbarView.setOnBackClickListener(BillingAddressClickListener(this, 0))
        viewBinding.addTextView.setOnClickListener(BillingAddressClickListener(this, 1))
        adapter.listener = SelectBillingAddressListClickListener(this, viewBinding)
        viewBinding.billingAddressRecyclerView.adapter = adapter
        // Confirm starts disabled and is enabled only when showBillingAddresses gets a selected
        // address whose billing country is valid.
        viewBinding.confirmTextView.isEnabled = false
        viewBinding.confirmTextView.setOnClickListener(BillingAddressClickListener(this, 2))
        viewBinding.confirmTextView.visibility = View.VISIBLE
    }

    fun showBillingAddresses(billingAddressList: List<UserBillingAddress>, selectedAddress: UserBillingAddress?) {
        adapter.replaceItems(billingAddressList)
        adapter.selectedAddress = selectedAddress
        (binding as ActivityBillingAddressListDataBinding).confirmTextView.isEnabled =
            selectedAddress?.isValidBillingCountry ?: false
        // The whole list is notified because one call can change both the items and the
        // highlighted selection.
        adapter.notifyDataSetChanged()
    }
}
