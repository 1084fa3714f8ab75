package webview

import co.valmetro.weply.R
import co.valmetro.weply.screen.common.maintenance.MaintenancePresenter

/**
 * The ends of the maintenance screen's status check: kind 0 takes the maintenance page's URL and
 * shows the page, kind 1 takes the failure and shows the screen's message (else the network
 * message).
 */
class MaintenanceHandler(val presenter: MaintenancePresenter, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        presenter.releaseLock()
        val view = presenter.viewDelegate.getView() as MaintenanceView
        when (kind) {
            0 -> view.loadUrl(p1 as String)
            else -> view.showError(presenter.message?.takeIf { it.isNotBlank() }
                ?: presenter.getStringRes(R.string.t_please_check_your_network_connection_or_try_again))
        }
        return Unit
    }
}
