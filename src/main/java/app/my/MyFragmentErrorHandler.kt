/*
 * Passes the stored throwable to BaseExceptionFragmentPresenter.handleError. Both branches do the
 * same, and a null throwable throws NullPointerException at the !! assertion.
 */
package app.my

import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.screen.my.MyFragmentPresenter

class MyFragmentErrorHandler(val presenter: MyFragmentPresenter, val throwable: Throwable?, val errorType: Int) : io.reactivex.functions.Action {
    override fun run() {
        when(errorType) {
            0 -> BaseExceptionFragmentPresenter.handleError(presenter, throwable!!)
            else -> BaseExceptionFragmentPresenter.handleError(presenter, throwable!!)
        }
    }
}
