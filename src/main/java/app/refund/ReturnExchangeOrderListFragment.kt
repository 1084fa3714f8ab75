/*
 * Hosts the paged return/exchange order list inside an activity. It wires the toolbar back button
 * and a shop button to ReturnExchangeOrderClickListener codes 0 and 1, and a paging scroll
 * listener with code 4. The presenter callbacks fill the shared adapter and switch between the
 * list and the empty layout.
 */
package app.refund

import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.RecyclerToolbarBindingBase
import app.myorder.MyOrderAdapter
import app.ui.list.PagingScrollListener
import co.valmetro.weply.R

class ReturnExchangeOrderListFragment(activity: BaseActivity2) : ActivityDialogHelper(activity),
        ArtistShopObserver {

    /**
     * Created lazily and public so that presenter callbacks can fill this same instance.
     */
    val adapter : MyOrderAdapter by lazy { MyOrderAdapter() }

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_my_refund_exchagne_sheet_list_data)

        (binding as RecyclerToolbarBindingBase).run {
            toolbar.apply {
                setOnBackClickListener(ReturnExchangeOrderClickListener(this@ReturnExchangeOrderListFragment, 0))
            }

            button.setOnClickListener(ReturnExchangeOrderClickListener(this@ReturnExchangeOrderListFragment, 1))

            orderSheetRecyclerView.apply {
                // Scroll events reach the paging listener under code 4.
                addOnScrollListener(PagingScrollListener(this@ReturnExchangeOrderListFragment, 4))
                adapter = this@ReturnExchangeOrderListFragment.adapter.apply {
                    // The row listener is attached before the adapter is set on the RecyclerView.
                    listener = ReturnExchangeOrderListFragmentListener(this@ReturnExchangeOrderListFragment)
                }
            }
        }
    }

    /**
     * The empty layout and the RecyclerView are kept mutually exclusive, so exactly one of them is
     * visible.
     */
    fun showEmptyState(isEmpty : Boolean){
        (binding as RecyclerToolbarBindingBase).run {
            emptyLayout.apply {
                visibility = if(isEmpty) View.VISIBLE else View.GONE
            }

            orderSheetRecyclerView.apply {
                visibility = if(isEmpty) View.GONE else View.VISIBLE
            }
        }
    }

    /** A first page replaces the rows (no sheets shows the empty layout); a further page is appended. */
    fun updateOrderList(items: List<co.valmetro.weply.entity.AnyItem>, isFirstPage: Boolean) {
        if (isFirstPage) {
            // Emptiness is judged only by items of type 2, yet the items are still added. For
            // example, a page holding only other types shows the empty layout and fills the hidden
            // list.
            showEmptyState(items.none { it.type == 2 })
            adapter.items.clear()
        }
        // Later pages only append and leave the empty-state visibility as it was.
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
