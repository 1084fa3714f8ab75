/*
 * Applies the first page of a fresh order load. It stores the paging position, then either shows
 * the empty state or replaces the adapter's items. In both cases it finally releases the
 * presenter's lock.
 */
package app.my.orders

import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.OrderSheets
import co.valmetro.weply.screen.my.orders.list.OrderListPresenter

class OrderListRefreshHandler(
    private val presenter: OrderListPresenter
) : Function1<OrderSheets, Unit> {

    override fun invoke(p1: OrderSheets) {
        // An unended page with lastId 42 stores offset 42 and hasMore true; an ended page stores
        // -1 and false.
        presenter.offset = if (p1.isEnded) -1L else p1.lastId
        presenter.hasMore = !p1.isEnded
        if (p1.orders.isEmpty()) {
            val listView = presenter.activity.getBindingView() as OrderListView
            // The empty message and buttons depend on whether either filter differs from ALL.
            val hasFilter = presenter.itemFilter != OrderItem.ItemFilter.ALL ||
                    presenter.orderStatusFilter != OrderItem.OrderStatusFilter.ALL
            listView.showEmptyState(isEmpty = true, hasFilter = hasFilter)
        } else {
            val listView = presenter.activity.getBindingView() as OrderListView
            listView.showEmptyState(isEmpty = false, hasFilter = false)
            val targetView = presenter.activity.getBindingView() as OrderListView
            val orders = p1.orders
            val ended = p1.isEnded
            val wrapped = OrderListPresenter.wrapOrderSheets(presenter, orders, ended)
            targetView.getAdapter().items.run {
                // Clearing first makes the new results replace earlier ones instead of being
                // appended.
                clear()
                addAll(wrapped)
            }
            targetView.getAdapter().notifyDataSetChanged()
        }
        // This runs after either branch, so the lock is released whether or not orders came back.
        presenter.releaseLock()
    }
}
