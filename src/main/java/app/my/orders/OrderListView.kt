/*
 * Builds the order list screen on an activity dialog helper. initView inflates the layout and
 * wires the toolbar, buttons and list to OrderListClickListener action codes and a paging scroll
 * listener. The load and refresh handlers reach this view through the activity to fill its adapter
 * and switch its empty state.
 */
package app.my.orders

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.ToolbarRecyclerBindingBase
import app.order.list.OrderAdapter
import app.ui.list.PagingScrollListener
import co.valmetro.weply.R

class OrderListView(
    activity: BaseActivity2
) : ActivityDialogHelper(activity), ArtistShopObserver {

    /**
     * The adapter is created on the first getAdapter call, so the list and the handlers share one
     * instance.
     */
    @JvmField
    val adapterLazy: Lazy<OrderAdapter> = lazy { OrderAdapter() }

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_my_order_sheet_list_data)

        (binding as ToolbarRecyclerBindingBase).apply {
            // The action codes map to back (0), shop link (1), filter screen (2) and filter reset
            // (3) in OrderListClickListener.
            toolbarView.setOnBackClickListener(app.my.orders.OrderListClickListener(this@OrderListView, 0))
            leftButton.setOnClickListener(app.my.orders.OrderListClickListener(this@OrderListView, 1))
            itemList.apply {
                addOnScrollListener(PagingScrollListener(this@OrderListView, 3))
                // Item clicks are set on the adapter before it is attached to the list.
                this@OrderListView.getAdapter().clickListener = app.my.orders.OrderHolder(this@OrderListView)
                adapter = this@OrderListView.getAdapter()
            }

            countTextView.setOnClickListener(app.my.orders.OrderListClickListener(this@OrderListView, 2))
            rightButton.setOnClickListener(app.my.orders.OrderListClickListener(this@OrderListView, 3))
        }
    }

    fun getAdapter(): OrderAdapter {
        return adapterLazy.value
    }

    /**
     * The empty layout and the list are never visible together. When the list is empty, hasFilter
     * picks the message and which of the two buttons shows.
     */
    fun showEmptyState(isEmpty: Boolean, hasFilter: Boolean) {
        (binding as ToolbarRecyclerBindingBase).itemsLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
        (binding as ToolbarRecyclerBindingBase).itemList.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        // When the list is not empty, the title and buttons keep whatever state they had before.
        if (isEmpty) {
            (binding as ToolbarRecyclerBindingBase).titleTextView.text = if (hasFilter) {
                getString(R.string.t_order_list_no_filtered_orders)
            } else {
                getString(R.string.t_no_orders)
            }
            (binding as ToolbarRecyclerBindingBase).leftButton.visibility = if (!hasFilter) View.VISIBLE else View.GONE
            (binding as ToolbarRecyclerBindingBase).rightButton.visibility = if (hasFilter) View.VISIBLE else View.GONE
        }
    }
}
