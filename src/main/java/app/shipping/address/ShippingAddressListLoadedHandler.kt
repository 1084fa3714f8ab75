/*
 * Receives the outcome of loading the user's shipping addresses: caseId 0 takes the address list,
 * and any other caseId takes an error. A list replaces the presenter's addresses. When the list
 * has entries, the handler rebuilds the screen adapter, keeps the earlier selection if it is still
 * present, and enables the confirm button only for a valid selection. An empty list shows the
 * empty message, clears the selection and sets RESULT_OK. Both list outcomes end by releasing the
 * presenter lock that ShippingAddressClickListener checks.
 */
package app.shipping.address

import android.app.Activity
import android.view.View
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.common.shippingaddress.select.SelectShippingAddressListPresenter
import databinding.ActivityShippingAddressListDataBinding

class ShippingAddressListLoadedHandler(
    val presenter: SelectShippingAddressListPresenter,
    val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val userShippingAddresses = p1 as List<UserShippingAddress>

                // The presenter's list is cleared and refilled in place, so it remains the same
                // list object.
                presenter.addresses.clear()
                presenter.addresses.addAll(userShippingAddresses)

                if (userShippingAddresses.isNotEmpty()) {
                    val screen = presenter.activity.getBindingView() as ShippingAddressListScreen
                    val binding = screen.getBinding() as ActivityShippingAddressListDataBinding
                    binding.emptyTextView.visibility = View.GONE

                    // Keep the previous selection only if it is still in the list
                    presenter.shippingAddress = userShippingAddresses.firstOrNull { userShippingAddress ->
                        val current = presenter.shippingAddress
                        current != null && userShippingAddress.userShippingAddressId == current.userShippingAddressId
                    }

                    // The add link shows only below 10 addresses, so 9 shows it and 10 hides it;
                    // INVISIBLE keeps its space in the layout.
                    binding.addTextView.visibility = if (userShippingAddresses.size < 10) {
                        View.VISIBLE
                    } else View.INVISIBLE

                    // The adapter gets one AnyItem tagged 2 per address plus one trailing AnyItem
                    // tagged 3, so 3 addresses give 4 items.
                    val anyItems = ArrayList<AnyItem>().apply {
                        for (userShippingAddress in userShippingAddresses) {
                            add(AnyItem(2, userShippingAddress))
                        }
                        add(AnyItem(3, Any()))
                    }

                    // This is read after the reselection above, so the adapter and the button both
                    // use the rematched address; with none, the button stays disabled.
                    val selectedAddress = presenter.shippingAddress
                    val pickupCountryCode = presenter.orderCountryCode
                    val adapter = screen.adapter
                    adapter.items.clear()
                    adapter.items.addAll(anyItems)
                    adapter.pickupCountryCode = pickupCountryCode
                    adapter.selectedAddress = selectedAddress
                    binding.actionButton.isEnabled = selectedAddress?.isValidShippingCountry ?: false
                    adapter.notifyDataSetChanged()
                } else {
                    val screen = presenter.activity.getBindingView() as ShippingAddressListScreen
                    val binding = screen.getBinding() as ActivityShippingAddressListDataBinding
                    binding.emptyTextView.visibility = View.VISIBLE
                    presenter.shippingAddress = null
                    presenter.setResultCode(Activity.RESULT_OK)
                }

                presenter.releaseLock()
                return Unit
            }
            else -> {
                val throwable = p1 as Throwable
                // Errors are passed to handleException with false and 6, and the callback still
                // returns Unit.
                BaseExceptionPresenter.handleException(presenter, throwable, false, 6)
                return Unit
            }
        }
    }
}
