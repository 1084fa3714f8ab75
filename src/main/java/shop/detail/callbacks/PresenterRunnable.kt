/*
 * Runs one of two presenter tasks chosen by mode: 0 stops the detail screen's SwipeRefreshLayout
 * spinner, and any other value releases the presenter's lock.
 */
package shop.detail.callbacks

import callbacks.RunAction
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

class PresenterRunnable(val presenter: ShopDetailPresenter, val mode: Int) : RunAction {
    override fun run() {
        when (mode) {
            0 -> {
                val view = presenter.activity.screenView
                (view as ShopDetailView).binding.swipeRefreshLayout.isRefreshing = false
            }
            else -> {
                presenter.releaseLock()
            }
        }
    }
}
