/*
 * Receives the result of a notification-list request and acts on it according to the code it was
 * built with. On success it rebuilds the settings screen's rows, runs a follow-up task and
 * releases the presenter's lock. It then opens a deep-linked artist's detail if one is pending. On
 * failure it drops any pending deep link and passes the error to the presenter.
 */
package app.notification

import android.view.ViewGroup
import android.widget.LinearLayout
import app.artist.SafeRunner
import app.dialog.ClickDispatcher
import app.databinding.NotificationsBaseBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.Notification
import co.valmetro.weply.screen.more.notification.NotificationPresenter
import notification.NotificationStatusView

/**
 * Code 0 takes the value as a List of Notification; any other code takes it as a Throwable.
 */
internal class NotificationListHandler(private val arg: NotificationPresenter, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = when (type) {
        0 -> arg.handleNotificationList(value as List<Notification>)
        else -> {
            // A failed load can never resolve the deep link, so it is cleared before the error is
            // handled.
            arg.pendingDeepLink = null
            arg.handleException((value as Throwable))
        }
    }

    private fun NotificationPresenter.handleNotificationList( list : List<Notification>){
        (activity.getBindingView() as NotificationSettingsFragment).run {(binding as NotificationsBaseBinding).notificationsLayout.apply {
            // Clearing first means a repeated load replaces the rows rather than stacking
            // duplicates.
            removeAllViews()

            list.forEach {notification ->
                val itemView = NotificationStatusView(activity.hostContext).apply {
                    setArtist(notification.name)
                    // Maps each of the three status values to its label.
                    setStatus(when(notification.status){
                        Notification.Status.NONE ->{
                            context.getString(R.string.t_notification_settings_status_all_disabled)
                        }
                        Notification.Status.SOME->{
                            context.getString(R.string.t_notification_settings_status_partially_enabled)
                        }
                        Notification.Status.ALL->{
                            context.getString(R.string.t_notification_settings_status_all_enabled)
                        }
                    })
                    // A tap sends code 21 with this notification to the dispatcher.
                    setOnClickListener(ClickDispatcher(21, this@run, notification))
                }
                addView(itemView, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
        }}
        // The task runs through SafeRunner only after the rows are in place.
        SafeRunner.tryBlock(NotificationListTask(0, list))

        releaseLock()

        // The link is used once and cleared whenever it is present. For example, artistId=42 opens
        // the entry whose artistId is 42. A value such as "x" fails toLongOrNull, so nothing
        // opens, but the link is still cleared.
        pendingDeepLink?.let {
            it.getQueryParam("artistId")?.toLongOrNull()?.let { artistId ->
                list.find { it.artistId == artistId }?.let { openDetail(it) }
            }
            pendingDeepLink = null
        }
    }
}
