/*
 * Acts as a load callback for the order list, with kind picking its role. Kind 0 takes an
 * OrderSheets page and appends it to the adapter. Other kinds take a Throwable and pass it to the
 * shared exception handler.
 */
package app.my.orders

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.OrderSheets
import co.valmetro.weply.screen.my.orders.list.OrderListPresenter

class OrderListLoadHandler(
    private val presenter: OrderListPresenter,
    private val kind: Int
) : Function1<Any?, Unit> {

    // Kind 0 appends the next page of orders; the other kinds report a failed load.
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as OrderSheets
                // -1 marks that no further page exists; otherwise the next request continues from
                // the page's lastId.
                presenter.offset = if (p1.isEnded) -1L else p1.lastId
                val listView = presenter.activity.getBindingView() as OrderListView
                val wrapped = OrderListPresenter.wrapOrderSheets(presenter, p1.orders, p1.isEnded)
                val adapter = listView.getAdapter()
                // Items are appended rather than replaced, so earlier pages stay in the list.
                adapter.items.addAll(wrapped)
                listView.getAdapter().notifyDataSetChanged()
                presenter.hasMore = true
                return
            }
            1 -> {
                // Routes to the Throwable overload; an argument of any other type fails this cast
                // with ClassCastException.
                invoke(p1 as Throwable)
                return
            }
            else -> {
                invoke(p1 as Throwable)
                return
            }
        }
    }
    fun invoke(p1: Throwable) {
        when (kind) {
            1 -> {
                BaseExceptionPresenter.handleException(presenter, p1, false, 6)
                // Only kind 1 sets hasMore after reporting the error.
                presenter.hasMore = true
            }
            else -> {
                BaseExceptionPresenter.handleException(presenter, p1, false, 6)
            }
        }
    }
}
