/*
 * Closes the notification detail screen with RESULT_OK when a dialog is dismissed; the kind value
 * does not change what happens. The result is set before finishing so that it is returned with the
 * finished activity.
 */
package app.notificationdetail

import android.app.Activity
import android.content.DialogInterface
import co.valmetro.weply.screen.more.notification.detail.NotificationDetailPresenter

class NotificationDismissListener(val presenter: NotificationDetailPresenter, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                presenter.setResultCode(Activity.RESULT_OK)
                presenter.finishActivity()
            }
            else -> {
                presenter.setResultCode(Activity.RESULT_OK)
                presenter.finishActivity()
            }
        }
    }
}
