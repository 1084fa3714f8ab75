package app.order.detail

import callbacks.RunAction
import callbacks.ValueConsumer
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter

class OrderDetailCallback(val presenter: OrderDetailPresenter) :
        RunAction,
                ValueConsumer {

    override fun accept(t: Any?) {
        presenter.exitRequested = true
        presenter.loadOrderDetail(true)
    }

    override fun run() {
        presenter.releaseLock()
    }
}
