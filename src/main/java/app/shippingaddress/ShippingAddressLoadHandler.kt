/*
 * Acts as a callback that receives a load result. With input 0 it treats the result as a
 * List<UserShippingAddress>; with any other input it treats it as a Throwable and passes it to
 * BaseExceptionPresenter. On success it replaces presenter.addresses, which the add button reads,
 * and switches the empty text. When there are addresses, it also rebuilds the adapter.
 */
package app.shippingaddress

import android.view.View
import app.databinding.ToolbarRecyclerBinding2
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.common.shippingaddress.list.ShippingAddressListPresenter

// handles the loaded shipping address list (mode 0) or the error while loading it
class ShippingAddressLoadHandler(
    private val presenter: ShippingAddressListPresenter,
    private val input: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (input) {
            0 -> {
                // The cast is unchecked, so a result that is not a List throws ClassCastException
                // here.
                val addresses = result as List<UserShippingAddress>

                // cache the result
                presenter.addresses.clear()
                presenter.addresses.addAll(addresses)

                // update the ui
                if (addresses.isEmpty()) {
                    val binding = (presenter.activity.bindingView as ShippingAddressListView).binding as ToolbarRecyclerBinding2
                    binding.emptyTextView.visibility = View.VISIBLE

                } else {
                    val binding = (presenter.activity.bindingView as ShippingAddressListView).binding as ToolbarRecyclerBinding2
                    binding.emptyTextView.visibility = View.GONE
                    // The add button stays enabled only below ten addresses: 9 enables it and 10
                    // disables it. The empty branch above leaves it unchanged.
                    binding.headerTextView.isEnabled = addresses.size < 10

                    // update the adapter
                    val items = ArrayList<AnyItem>()
                    // Each address becomes one type 2 item, and one type 3 item with a placeholder
                    // object follows at the end, so three addresses give four items.
                    addresses.forEach { model ->
                        items.add(AnyItem(2, model))
                    }
                    items.add(AnyItem(3, Any()))
                    (presenter.activity.bindingView as ShippingAddressListView).adapter.apply {
                        setItems(items)
                        notifyDataSetChanged()
                    }
                }

                // releaseLock is called only in this success branch.
                presenter.releaseLock()
            }

            else -> {
                val error = result as Throwable
                BaseExceptionPresenter.handleException(presenter, error, false, 6)
            }
        }
    }
}
