package callbacks

import co.valmetro.weply.base.BaseExceptionPresenter

/**
 * Callbacks of activity presenters, picked by kind, with what they capture. Kind 2 (the in-app
 * browser's) and kind 3 (the help center's): a link to another shop could not be checked; the page stays on the shop it shows ([captured]) and the
 * error is shown.
 */
class PresenterCallback(private val kind: Int, private val presenter: BaseExceptionPresenter<*, *>, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2, 3 -> presenter.handleError(p1 as Throwable)
        }
        return Unit
    }
}
