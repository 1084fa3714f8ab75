/*
 * Applies the outcome of a billing address load to the presenter and its list screen. The loaded
 * list replaces the presenter's items. The screen then shows either the empty message or the
 * recycler filled with wrapped rows, and the presenter's lock is released. Errors go to the
 * presenter's exception handler instead.
 */
package app.billing.address

import android.view.View
import app.databinding.ToolbarRecyclerBaseBinding
import app.support.LambdaBase
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.screen.common.billing_address.list.BillingAddressListPresenter

/**
 * Handles the result of loading the billing address list.
 * Type 0 receives the loaded list, any other type receives the error.
 */
class BillingAddressListResultHandler(presenter: BillingAddressListPresenter, type: Int) : LambdaBase(1), Function1<Any?, Unit> {
    val type: Int
    val billingAddressListPresenter: BillingAddressListPresenter

    init {
        this.type = type
        this.billingAddressListPresenter = presenter
    }

    override fun invoke(obj: Any?) {
        val presenter = this.billingAddressListPresenter
        when (type) {
            0 -> {
                val list = obj as List<UserBillingAddress>
                // Clearing and then adding keeps the same items list object that
                // BillingAddressClickListener reads when it picks the register flags.
                presenter.items.clear()
                presenter.items.addAll(list)
                val activity = presenter.activity
                if (list.isEmpty()) {
                    val binding = (activity.bindingView as BillingAddressListViewImpl).binding as ToolbarRecyclerBaseBinding
                    binding.billingAddressRecyclerView.visibility = View.GONE
                    binding.emptyTextView.visibility = View.VISIBLE
                    val listView = activity.bindingView as BillingAddressListViewImpl
                    val anyItemList = ArrayList<AnyItem>()
                    val adapter = listView.adapter
                    // Setting an empty list clears any rows left from an earlier load.
                    adapter.setItems(anyItemList)
                    adapter.notifyDataSetChanged()
                } else {
                    val binding = (activity.bindingView as BillingAddressListViewImpl).binding as ToolbarRecyclerBaseBinding
                    binding.emptyTextView.visibility = View.GONE
                    binding.billingAddressRecyclerView.visibility = View.VISIBLE
                    // at most 5 billing addresses can be registered
                    binding.selectTextView.isEnabled = list.size < 5
                    val listView = activity.bindingView as BillingAddressListViewImpl
                    val anyItemList = ArrayList<AnyItem>()
                    // The rows are one type 1 entry, one type 2 entry per address, then one type 3
                    // entry, so 3 addresses give 5 rows.
                    anyItemList.add(AnyItem(1, Any()))
                    for (address in list) {
                        anyItemList.add(AnyItem(2, address))
                    }
                    anyItemList.add(AnyItem(3, Any()))
                    val adapter = listView.adapter
                    adapter.setItems(anyItemList)
                    adapter.notifyDataSetChanged()
                }
                // Releasing the lock here, after either branch, lets the register button work
                // again once a loaded list is shown.
                presenter.releaseLock()
            }
            else -> {
                val throwable = obj as Throwable
                presenter.handleException(throwable)
            }
        }
    }
}
