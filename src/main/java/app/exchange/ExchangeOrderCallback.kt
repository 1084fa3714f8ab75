/*
 * Handles both outcomes of an exchange-information request, picked by caseIndex at construction.
 * On success it stores the result, switches to STATE1 and releases the presenter's lock; on
 * failure it passes the error to the shared error handler. It always returns Unit.
 */
package app.exchange

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.ExchangeInformation
import co.valmetro.weply.screen.my.orders.exchange_order.ExchangeOrderPresenter

class ExchangeOrderCallback(
    private val presenter: ExchangeOrderPresenter,
    private val caseIndex: Int
) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        when (caseIndex) {
            // Only index 0 is the success path; any other index expects a Throwable.
            0 -> {
                val information = p1 as ExchangeInformation
                presenter.viewModel.exchangeInformation = information
                presenter.setState(ExchangeOrderState.STATE1)
                presenter.releaseLock()
            }
            else -> {
                val e = p1 as Throwable
                BaseExceptionPresenter.handleError(presenter, e)
            }
        }
        return Unit
    }
}
