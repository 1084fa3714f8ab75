/*
 * Callback action whose effect is chosen by the type code: type 0 sets exitRequested before
 * calling loadDetail(true); any other type sets result code -10002 and finishes the activity.
 */
package app.exchangedetail

import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailPresenter

import app.reactive.functions.Action

class ExchangeDetailAction(private val presenter: ExchangeDetailPresenter, val type: Int) : Action {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                presenter.exitRequested = true
                presenter.loadDetail(true)
            }
            else -> {
                presenter.setResultCode(-10002)
                presenter.finishActivity()
            }
        }
    }
}
