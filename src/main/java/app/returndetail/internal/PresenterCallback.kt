package app.returndetail.internal

import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailPresenter

class PresenterCallback(
    val presenter: ReturnDetailPresenter,
    val caseIndex: Int
) : ii.c_2<Any?> {

    /**
     * Case 0 marks the screen changed and reloads the data; any other case closes the screen with
     * result -10002.
     */
    override fun e(obj: Any?) {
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
