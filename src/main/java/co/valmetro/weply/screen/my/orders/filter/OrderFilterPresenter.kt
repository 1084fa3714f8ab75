/*
 * Drives the order filter screen. onReceiveIntent reads the current item and order-status filters
 * from the launching intent, builds one clickable row per item filter in the view's action layout,
 * then shows the status filters that fit the item filter and marks both selections. It also sets
 * exitRequested, which onStart and onResume clear again under a lock unless the activity is
 * finishing or destroyed.
 */
package co.valmetro.weply.screen.my.orders.filter

import android.content.Context
import android.content.Intent
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.OrderItem
import app.artist.SafeRunner
import app.databinding.OrderActionBinding
import app.callbacks.DomainInterface
import order.filter.OrderFilterItemView
import orderfilter.OrderFilterContractPresenter
import orderfilter.OrderFilterContractView
import app.orderfilter.OrderFilterView
import app.billing.register.WebIntents

class OrderFilterPresenter(activity: BaseActivity2, domainInterface: DomainInterface) :
    BaseExceptionPresenter<OrderFilterContractView, DomainInterface>(activity, domainInterface),
    OrderFilterContractPresenter {
    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // Either filter falls back to ALL when the intent is null or lacks the extra; a non-null
        // extra of another type makes the cast throw ClassCastException.
        itemFilter = intent?.getSerializableExtra("itemFilter") as OrderItem.ItemFilter? ?: OrderItem.ItemFilter.ALL
        orderStatusFilter = intent?.getSerializableExtra("orderStatusFilter") as OrderItem.OrderStatusFilter? ?: OrderItem.OrderStatusFilter.ALL

        val filterView = activity.getViewContract() as OrderFilterView
        OrderItem.ItemFilter.values().forEach { itemFilter ->
            val actionBinding = filterView.binding as OrderActionBinding
            // Each row shows the filter's name from its resource id and holds the filter value as
            // its tag. Its click goes to a ClickDispatcher together with the view and that filter.
            with(OrderFilterItemView(filterView.activity.getActivityContext())) {
                setName(filterView.getTextByResId(itemFilter.nameResId))
                tag = itemFilter
                setOnClickListener {
                    app.dialog.ClickDispatcher(28, filterView, itemFilter).onClick(it)
                }
                actionBinding.actionLayout.addView(this)
            }
        }

        (activity.getViewContract() as OrderFilterView).showOrderStatusFilters(OrderItem.OrderStatusFilter.getStatusFilterList(itemFilter))
        (activity.getViewContract() as OrderFilterView).setSelectedItemFilter(itemFilter)
        (activity.getViewContract() as OrderFilterView).setSelectedOrderStatusFilter(orderStatusFilter)

        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    private val pendingTasks: WebIntents = WebIntents(16)

    override fun onStart() {
        // The flag is checked once without the lock and again inside it, so it is cleared only by
        // a caller that still sees it set while the activity is neither finishing nor destroyed.
        if (exitRequested) {
            synchronized(this) {
                if (!isFinishingOrDestroyed() && exitRequested) {
                    exitRequested = false
                }
            }
        }

        SafeRunner.tryBlock { }
    }

    override fun onPause() {
    }

    override fun onResume() {
        if (exitRequested) {
            synchronized(this) {
                if (!isFinishingOrDestroyed() && exitRequested) {
                    exitRequested = false
                }
            }
        }

        SafeRunner.tryBlock { }
    }

    var itemFilter: OrderItem.ItemFilter = OrderItem.ItemFilter.ALL
    var orderStatusFilter: OrderItem.OrderStatusFilter = OrderItem.OrderStatusFilter.ALL

    /** The name the filter rows' click handler reads the order-state filter by. */
    var statusFilter: OrderItem.OrderStatusFilter
        get() = orderStatusFilter
        set(value) { orderStatusFilter = value }
}
