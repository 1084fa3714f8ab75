/*
 * Handles the buttons of the cancel-exchange confirmation dialog. Type 0 locks the presenter and
 * sends the cancel request, so other taps are ignored while it runs; any other type only releases
 * the presenter's lock.
 */
package app.exchangedetail

import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog

import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailPresenter

import app.data.mapping.RaffleEntryRequest as OrderSheetRequest
import app.order.detail.CallbackAdapter
import app.reactive.observers.CallbackObserver
import app.reactive.schedulers.Schedulers
import tasks.SingleSubscribeOn
import api.ApiGateway

class ExchangeDialogListener(private val presenter: ExchangeDetailPresenter, val type: Int) : DialogClickListener2 {
    override fun onClick(dialog: SimpleListDialog) {
        when (type) {
            0 -> {
                presenter.setLocked(true)
                // Cancels the exchange request; on success the screen closes with a result
                val request = ApiGateway.call(OrderSheetRequest(presenter.returnId, 1))
                // The request is subscribed on Schedulers.scheduler() rather than on the calling
                // thread.
                val scheduledRequest = SingleSubscribeOn(request, Schedulers.scheduler(), 0)
                // ExchangeDetailAction type 1 sets the result code and finishes the activity.
                // ExchangeDetailLoadHandler index 1, wrapped in the adapter, casts its input to
                // Throwable and passes it to handleException.
                val observer = CallbackObserver(
                    0,
                    ExchangeDetailAction(presenter, 1),
                    CallbackAdapter(28, ExchangeDetailLoadHandler(presenter, 1))
                )
                scheduledRequest.subscribe(observer)
                // The observer is registered with the presenter so it can be disposed with the
                // screen's other subscriptions.
                presenter.addDisposable(observer)
            }
            else -> {
                presenter.releaseLock()
            }
        }
    }
}
