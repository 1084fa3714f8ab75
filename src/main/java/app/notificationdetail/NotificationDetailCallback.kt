/*
 * Handles the end of a login fetch: success marks the presenter to exit and refreshes it, and
 * completion, either way, releases the presenter's lock.
 */
package app.notificationdetail

import co.valmetro.weply.screen.more.notification.detail.NotificationDetailPresenter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class NotificationDetailCallback(val presenter: NotificationDetailPresenter) : Consumer<Any>, Action {
    override fun accept(t: Any) {
        presenter.exitRequested = true
        presenter.refresh(true)
    }

    override fun run() {
        presenter.releaseLock()
    }
}
