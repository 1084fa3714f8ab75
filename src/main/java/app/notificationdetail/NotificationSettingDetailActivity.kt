/*
 * Sets up the notification detail screen's layout and click handlers, and colors the "tap here"
 * phrase inside the push-disabled description. Every click goes to
 * NotificationDetailClickListener, whose kind picks the action, so the numbers passed here must
 * match its branches.
 */
package app.notificationdetail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.NotificationDetailBinding
import logging.Logger2
import notificationdetail.NotificationDetailView
import co.valmetro.weply.R

class NotificationSettingDetailActivity(activity: BaseActivity2) : ActivityDialogHelper(activity),
    NotificationDetailView {

    override fun initView(context: Context) {
        setContentLayout(R.layout.activity_notification_setting_detail_data)
        (getBinding() as NotificationDetailBinding).apply {
            // Kinds: 0 back, 1 login, 2 open the app's system settings, 3 save; any value other
            // than 0 to 2 saves.
            toolbarView.setOnBackClickListener(NotificationDetailClickListener(this@NotificationSettingDetailActivity, 0))
            loginTextView.setOnClickListener(NotificationDetailClickListener(this@NotificationSettingDetailActivity, 1))
            appPushDescriptionTextView.setOnClickListener(NotificationDetailClickListener(this@NotificationSettingDetailActivity, 2))
            val tapHereText = getString(R.string.t_tap_here)
            val formatText = getString(R.string.t_push_notifications_are_disabled_on_your_mobile_device_tap_here_to_enable_push_notifications_on_your_device)
            // Highlight the "tap here" part of the message
            formatText.indexOf(tapHereText).also {
                SpannableString(formatText).apply {
                    try {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(activity,
                                    R.color.brand_blue_stroke)),
                            it,
                            tapHereText.length + it,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    } catch (e: Exception) {
                        Logger2.logError()
                    }
                }.also { appPushDescriptionTextView.text = it }
            }
            
            saveButton.setOnClickListener(NotificationDetailClickListener(this@NotificationSettingDetailActivity, 3))
        }
    }
}
