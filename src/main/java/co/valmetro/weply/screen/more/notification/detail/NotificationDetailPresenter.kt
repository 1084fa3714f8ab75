/*
 * Presents the per-shop e-mail and push switches of one notification. onReceiveIntent takes the
 * notification from the intent's parcel and finishes the activity if there is none. It then builds
 * one NotificationTypeView row per shop, checking each switch from the shop's enabled types, and
 * sets exitRequested. onResume enables or disables those rows from the login state and from the
 * system-level notification setting, and shows the matching description texts.
 * buildSettingsSummary turns label/switch pairs into a multi-line agreement text.
 */
package co.valmetro.weply.screen.more.notification.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import app.base.BaseActivity2
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Notification
import co.valmetro.weply.entity.parcel.NotificationParcel
import co.valmetro.evlera.widget.TouchEnabledSwitchView
import app.artist.DomainInterface
import app.databinding.NotificationDetailBinding
import app.databinding.VariantViewBinding
import app.download.NotificationType
import notificationdetail.NotificationDetailActions
import notificationdetail.NotificationDetailDomain
import notificationdetail.NotificationDetailView
import app.notificationdetail.NotificationSettingDetailActivity
import app.notificationdetail.NotificationShopHolder
import app.notification2.NotificationTypeView
import app.util.AppHelper
import java.util.Calendar
import java.util.LinkedHashMap
import kotlin.Pair

class NotificationDetailPresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface
) : BaseExceptionPresenter<NotificationDetailView, NotificationDetailDomain>(
    activity,
    domainInterface), NotificationDetailActions {
    /**
     * Filled from the "notification" extra; it stays null only when no intent has supplied one, in
     * which case the activity finishes.
     */
    var notification: Notification? = null
    var switchStates: LinkedHashMap<Long, Pair<Boolean, Boolean>> = LinkedHashMap()

    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * Clears the request flag and sets then releases the lock right away, so it loads nothing.
     */
    @Synchronized
    fun refresh(reload: Boolean) {
        if (isFinishingOrDestroyed || !exitRequested) {
            return
        }

        exitRequested = false

        locked = true

        releaseLock()
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            // When the extra is missing, the notification from an earlier intent is kept and used
            // again.
            intent.getParcelableExtra<NotificationParcel>("notification")?.let {
                notification = it.notification
            }
        }

        notification ?: run {
            finishActivity()
            return
        }

        val view = activity.bindingView as NotificationSettingDetailActivity
        // The toolbar title is the notification name, a space, and the localized setting label.
        val title = notification!!.name + " " + getStringRes(R.string.t_notification_setting)
        (view.binding as NotificationDetailBinding).toolbarView.setTitleText(title)
        val bindingView = activity.bindingView as NotificationSettingDetailActivity

        (bindingView.binding as NotificationDetailBinding).notificationList.removeAllViews()
        for (shop in notification!!.shopList) {
            val detailBinding = bindingView.binding as NotificationDetailBinding
            val childView = NotificationTypeView(context = bindingView.activity.hostContext)

            childView.setArtist(notification!!.name + " " + shop.name)
            var notificationSwitches = false
            var pushesEnabled = false
            // A switch is checked only if its type is listed: PUSH checks the push switch, EMAIL
            // the e-mail switch, other types are ignored.
            for (notificationType in shop.enabledNotificationTypeList) {
                when (notificationType) {
                    NotificationType.PUSH -> notificationSwitches = true
                    NotificationType.EMAIL -> pushesEnabled = true
                    else -> {}
                }
            }
            // editView gets the EMAIL flag and switchView the PUSH flag. For example, a shop
            // listing only EMAIL gets editView checked and switchView unchecked.
            val typeBinding: VariantViewBinding = childView.binding
            (typeBinding.editView as TouchEnabledSwitchView).isChecked = pushesEnabled
            (typeBinding.switchView as TouchEnabledSwitchView).isChecked = notificationSwitches

            val loginTextView = (bindingView.binding as NotificationDetailBinding).loginTextView
            // The e-mail switch is enabled only while the login prompt is hidden, which onResume
            // does when the user is logged in. Before the first onResume, the prompt's visibility
            // is whatever the layout sets.
            val loginVisible = loginTextView.visibility == View.VISIBLE
            childView.setNotificationEmailEnabled(!loginVisible)
            // Each row gets its own listener, bound to its shop.
            childView.listener = NotificationShopHolder(bindingView, shop)

            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            detailBinding.notificationList.addView(childView, layoutParams)
        }

        // Setting the flag makes the next onStart or onResume call refresh once.
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {}

    /** A switch moved: its shop's pending pair is in switchStates, which the save compares with the shop's. */
    fun onSettingsChanged() {}

    override fun onResume() {
        if (exitRequested) {
            refresh(true)
        }

        val loggedIn = isLoggedIn()
        // When the user is logged out, the e-mail description and login prompt are shown, and
        // every row's e-mail switch is disabled.
        val isNotifyEnabled = !loggedIn

        val view = activity.bindingView as NotificationSettingDetailActivity
        val binding = view.binding as NotificationDetailBinding
        binding.emailDescriptionTextView.visibility =
            if (isNotifyEnabled) View.VISIBLE
            else View.GONE
        binding.loginTextView.visibility =
            if (isNotifyEnabled) View.VISIBLE
            else View.GONE
        val childCount = binding.notificationList.childCount
        for (i in 0 until childCount) {
            val child = binding.notificationList.getChildAt(i)
            (child as NotificationTypeView).setNotificationEmailEnabled(loggedIn)
        }

        // This is re-read on every resume, so a change made in the system settings is applied when
        // the user returns. While notifications are off, the push description shows and every push
        // switch is disabled.
        val areNotificationsEnabled =
            NotificationManagerCompat.from(activity.hostContext).areNotificationsEnabled()
        val pushView = activity.bindingView as NotificationSettingDetailActivity
        val pushBinding = pushView.binding as NotificationDetailBinding
        pushBinding.appPushDescriptionTextView.visibility =
            if (!areNotificationsEnabled) View.VISIBLE
            else View.GONE
        val pushChildCount = pushBinding.notificationList.childCount
        for (i in 0 until pushChildCount) {
            val child = pushBinding.notificationList.getChildAt(i)
            (child as NotificationTypeView).setNotificationPushEnabled(areNotificationsEnabled)
        }
    }

    override fun onPause() {

    }

    override fun onStart() {
        if (exitRequested) {
            refresh(true)
        }
    }

    companion object {
        // Builds the text summarizing the e-mail/push agreement of every entry.
        @JvmStatic
        fun buildSettingsSummary(
            presenter: NotificationDetailPresenter,
            context: Context,
            loginPattern: String,
            places: List<*>,
            isLoggedIn: Boolean): String {
            // The header is push_notification_1, a newline, then push_notification_2 followed
            // directly by today's date in the t_yyyy_mm_dd pattern.
            val summaryBuilder = StringBuilder()
            summaryBuilder.append(context.getString(R.string.t_push_notification_1))
            summaryBuilder.append('\n')
            summaryBuilder.append(context.getString(R.string.t_push_notification_2))
            val date = AppHelper.formatDateDefault(
                    Calendar.getInstance().timeInMillis,
                    context.getString(R.string.t_yyyy_mm_dd))
            summaryBuilder.append(date)
            summaryBuilder.append('\n')
            // index starts at 0 but is passed as index + 3, so the first entry is labelled 3, the
            // second 4, and so on.
            var index = 0
            for (p in places) {
                // Each element must be a Pair of a label and a Pair<Boolean?, Boolean?>; any other
                // element throws ClassCastException.
                p as Pair<*, *>

                summaryBuilder.append(context.getString(
                        R.string.t_push_notification_x,
                        index + 3))
                // Each entry heading ends with loginPattern, a space, the label, and a newline.
                summaryBuilder.append("$loginPattern ${p.first}\n")

                val switches = p.second as Pair<*, *>
                // The inner pair is read as (e-mail, push).
                val emailNotifyEnabled = switches.first as Boolean?
                val pushNotifyEnabled = switches.second as Boolean?
                val switchSummaryText =
                    when {
                        // When logged in, both flags are shown. For example, (true, false) gives
                        // email_yes + "/" + push_no, (null, true) gives push_yes alone, and (null,
                        // null) gives an empty line.
                        isLoggedIn -> {
                            when {
                                emailNotifyEnabled == true && pushNotifyEnabled == true -> {
                                    context.getString(R.string.t_push_aggree_all_yes)
                                }
                                emailNotifyEnabled == true && pushNotifyEnabled == false -> {
                                    context.getString(R.string.t_push_aggree_email_yes) +
                                        "/" +
                                        context.getString(R.string.t_push_aggree_push_no)
                                }
                                emailNotifyEnabled == false && pushNotifyEnabled == true -> {
                                    context.getString(R.string.t_push_aggree_email_no) +
                                        "/" +
                                        context.getString(R.string.t_push_aggree_push_yes)
                                }
                                emailNotifyEnabled == false && pushNotifyEnabled == false -> {
                                    context.getString(R.string.t_push_aggree_all_no)
                                }
                                emailNotifyEnabled == true && pushNotifyEnabled == null -> {
                                    context.getString(R.string.t_push_aggree_email_yes)
                                }
                                emailNotifyEnabled == false && pushNotifyEnabled == null -> {
                                    context.getString(R.string.t_push_aggree_email_no)
                                }
                                emailNotifyEnabled == null && pushNotifyEnabled == true -> {
                                    context.getString(R.string.t_push_aggree_push_yes)
                                }
                                emailNotifyEnabled == null && pushNotifyEnabled == false -> {
                                    context.getString(R.string.t_push_aggree_push_no)
                                }
                                else -> ""
                            }
                        }
                        // When logged out, the e-mail flag is ignored and only push is reported.
                        pushNotifyEnabled == true -> context.getString(R.string.t_push_aggree_push_yes)
                        pushNotifyEnabled == false -> context.getString(R.string.t_push_aggree_push_no)
                        else -> ""
                    }

                summaryBuilder.append(switchSummaryText)
                summaryBuilder.append("\n")

                ++index
            }

            // Drops the trailing newline: the last entry's newline, or the one after the date when
            // places is empty. The builder is never empty here, so the length stays at zero or
            // above.
            summaryBuilder.setLength(summaryBuilder.length - 1)

            return summaryBuilder.toString()
        }
    }

}
