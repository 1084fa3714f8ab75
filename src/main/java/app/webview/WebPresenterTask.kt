/*
 * Releases the presenter's lock when run; every mode takes the same path.
 */
package app.webview

import co.valmetro.weply.screen.common.web.WebPresenter

class WebPresenterTask(
    private val presenter: WebPresenter,
    private val mode: Int
) : app.async.functions.TaskAction {
    override fun run() {
        when (mode) {
            0 -> presenter.releaseLock()
            else -> presenter.releaseLock()
        }
    }
}
