package app.notificationdetail

import co.valmetro.weply.R
import co.valmetro.weply.entity.Notification
import co.valmetro.weply.screen.more.notification.detail.NotificationDetailPresenter
import io.reactivex.functions.Consumer

/**
 * A saved change (kind 0 signed in, both channels reported; 1 signed out, push only): the summary
 * of the changed shops, whose dismissal closes the screen with RESULT_OK.
 */
class NotificationUpdateHandler(
    val presenter: NotificationDetailPresenter,
    val notification: Notification,
    val changes: List<Pair<String, Pair<Boolean?, Boolean?>>>,
    val kind: Int,
) : Consumer<Any> {
    override fun accept(result: Any) {
        presenter.releaseLock()
        val view = presenter.activity.getBindingView() as NotificationSettingDetailActivity
        val summary = NotificationDetailPresenter.buildSettingsSummary(presenter, view.activity, notification.name, changes, kind == 0)
        view.showSimpleDialog(summary, view.getText2(R.string.t_ok), NotificationDismissListener(presenter, kind))
    }
}
