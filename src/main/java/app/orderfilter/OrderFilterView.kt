/*
 * Builds the order filter screen and shows which filters are selected. showOrderStatusFilters
 * rebuilds the status rows, tagging each with its filter and giving it a ClickDispatcher. The two
 * setSelected methods walk a layout's rows and select the row whose tag is the given filter. Back
 * and confirm are wired to OrderFilterClickListener stages 0 and 1.
 */
package app.orderfilter

import android.content.Context
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.dialog.ClickDispatcher
import app.databinding.OrderActionBinding
import order.filter.OrderFilterItemView
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem

class OrderFilterView(activity2: BaseActivity2) : ActivityDialogHelper(activity2), OrderFilterViewContract {
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_order_filter_data)
        with(binding as OrderActionBinding) {
            toolbarView.setOnBackClickListener(OrderFilterClickListener(this@OrderFilterView, 0))
            confirmButton.setOnClickListener(OrderFilterClickListener(this@OrderFilterView, 1))
        }
    }

    fun setSelectedOrderStatusFilter(selectedOrderStatusFilter: OrderItem.OrderStatusFilter) {
        with(binding as OrderActionBinding) {
            for (i in 0 until infoLayout.childCount) {
                val childView = infoLayout.getChildAt(i)
                if (childView is OrderFilterItemView) {
                    // Matching is by identity, so the tag must be the very filter object passed
                    // in; children other than OrderFilterItemView are skipped.
                    childView.setSelected(selectedOrderStatusFilter === childView.getTag())
                }
            }
        }
    }

    fun showOrderStatusFilters(orderStatusFilterList: List<OrderItem.OrderStatusFilter>) {
        with(binding as OrderActionBinding) {
            // Clearing first means repeated calls replace the rows rather than adding duplicates.
            infoLayout.removeAllViews()
            for (orderStatusFilter in orderStatusFilterList) {
                val itemView: OrderFilterItemView = OrderFilterItemView(baseActivity.getActivityContext())
                itemView.setName(getText2(orderStatusFilter.nameResId))
                itemView.setTag(orderStatusFilter)
                itemView.setOnClickListener(ClickDispatcher(27, this@OrderFilterView, orderStatusFilter))
                infoLayout.addView(itemView)
            }
        }
    }

    fun setSelectedItemFilter(selectedItemFilter: OrderItem.ItemFilter) {
        val binding = binding as OrderActionBinding
        // Item filters are looked up in actionLayout, not infoLayout, so their rows must live
        // there.
        for (i in 0 until binding.actionLayout.childCount) {
            val childView = binding.actionLayout.getChildAt(i)
            if (childView is OrderFilterItemView) {
                childView.setSelected(selectedItemFilter === childView.getTag())
            }
        }
    }

    // The names the filter rows' click handler calls these by.
    fun selectItemFilter(itemFilter: OrderItem.ItemFilter) = setSelectedItemFilter(itemFilter)
    fun selectStatusFilter(statusFilter: OrderItem.OrderStatusFilter) = setSelectedOrderStatusFilter(statusFilter)
    /**
     * A call clears and rebuilds every status row.
     */
    fun setStatusFilters(statusFilters: List<OrderItem.OrderStatusFilter>) = showOrderStatusFilters(statusFilters)
}
