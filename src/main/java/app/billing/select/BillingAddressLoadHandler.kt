/*
 * Applies the result of loading the billing address list. On success it copies the list into the
 * presenter, keeps the earlier selection if it is still present, switches between the list and the
 * empty views, and draws the list. On failure it passes the error to the presenter's exception
 * handling. The presenter's lock is released only in the success branch; the failure branch does
 * not release it here.
 */
package app.billing.select

import android.app.Activity
import android.view.View
import app.databinding.ActivityBillingAddressListDataBinding
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.screen.common.billing_address.select.SelectBillingAddressListPresenter

/**
 * Callback for loading the billing address list; [kind] 0 handles the loaded list, any other value the failure.
 */
class BillingAddressLoadHandler(
    private val presenter: SelectBillingAddressListPresenter,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val addresses = p1 as List<UserBillingAddress>
                val p = presenter
                // Clearing before adding replaces the presenter's list in place, so a reload never
                // keeps old or duplicate entries.
                p.addresses.clear()
                p.addresses.addAll(addresses)

                if (p.addresses.isNotEmpty()) {
                    val screen = p.activity.bindingView as SelectBillingAddressListScreen
                    val binding = screen.binding as ActivityBillingAddressListDataBinding
                    binding.emptyTextView.visibility = View.GONE
                    binding.billingAddressRecyclerView.visibility = View.VISIBLE
                    binding.confirmTextView.visibility = View.VISIBLE
                    // The selection is matched by id, so an address reloaded as a new object stays
                    // selected. If its id is no longer in the list, the selection becomes null.
                    p.selectedAddress = p.addresses.find { p.selectedAddress?.userBillingAddressId == it.userBillingAddressId }
                    // With 4 addresses the add button stays visible. With 5 or more it becomes
                    // INVISIBLE, which unlike GONE keeps its layout space.
                    val isAddable = addresses.size < 5
                    binding.addTextView.visibility = if (isAddable) View.VISIBLE else View.INVISIBLE
                    screen.showBillingAddresses(addresses, p.selectedAddress)
                } else {
                    val screen = p.activity.bindingView as SelectBillingAddressListScreen
                    val binding = screen.binding as ActivityBillingAddressListDataBinding
                    binding.billingAddressRecyclerView.visibility = View.GONE
                    binding.confirmTextView.visibility = View.GONE
                    binding.emptyTextView.visibility = View.VISIBLE
                    screen.showBillingAddresses(ArrayList(), null)
                    p.selectedAddress = null
                    p.setResultCode(Activity.RESULT_OK)
                }
                p.releaseLock()
            }

            else -> {
                var exception = p1 as Throwable
                presenter.handleException(exception)
            }
        }
    }
}
