package app.my.mynx

import co.valmetro.weply.screen.my.mynx.MyNXTabPresenter

/**
 * Result callbacks for [MyNXTabPresenter]: kind 0 stores the boolean result on
 * the presenter, any other kind hands the throwable to the presenter's error handling.
 */
class MyNXTabResultHandler(
    val presenter: MyNXTabPresenter,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // Any kind other than 0 casts the result to Throwable, so a non-Throwable result throws
        // ClassCastException.
        when (kind) {
            0 -> presenter.openInApp = result as Boolean
            else -> presenter.handleError(result as Throwable)
        }
    }
}
