/*
 * accept ignores its value: it sets loadRequested and asks the presenter to request the order
 * detail with true. run releases the presenter's lock.
 */
package app.order.detail

import callbacks.RunAction
import callbacks.ValueConsumer
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter

class OrderDetailCallback(val presenter: OrderDetailPresenter) :
        RunAction,
                ValueConsumer {

    override fun accept(t: Any?) {
        presenter.loadRequested = true
        presenter.requestOrderDetail(true)
    }

    override fun run() {
        presenter.releaseLock()
    }
}
