package app.my

import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.screen.my.MyFragmentPresenter
import io.reactivex.functions.Action

/**
 * Once a session the server refused has been dropped: shows the failure and loads the tab again,
 * now signed out. index tells the customer-care (0) and welcome (1) sign-ins apart.
 */
class SessionResetAction(val presenter: MyFragmentPresenter, val error: Throwable, val index: Int) : Action {
    override fun run() {
        BaseExceptionFragmentPresenter.handleError(presenter, error)
        presenter.initialized = true
        presenter.reload(true)
    }
}
