/*
 * Handles a success signal for the presenter and ignores the value received. Case 0 sets
 * exitRequested and reloads the detail with true. Any other case sets result -10002 and finishes
 * the screen.
 */
package app.returndetail.internal

import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailPresenter
import io.reactivex.functions.Consumer

class PresenterCallback(
    val presenter: ReturnDetailPresenter,
    val caseIndex: Int
) : Consumer<Any?> {

    override fun accept(obj: Any?) {
        when (caseIndex) {
            0 -> {
                presenter.exitRequested = true
                presenter.loadDetail(true)
            }
            else -> {
                presenter.setResult(-10002)
                presenter.finish()
            }
        }
    }
}
