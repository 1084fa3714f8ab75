/*
 * Sets up the activity-hosted notification settings screen: it inflates the layout and routes the
 * toolbar back button to ClickDispatcher2 with code 22.
 */
package app.notification

import android.content.Context
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.NotificationsBaseBinding
import app.dialog.ClickDispatcher2
import co.valmetro.weply.R

internal class NotificationSettingsFragment(activity: BaseActivity2) : ActivityDialogHelper(activity), NotificationObserver {
    override fun initView(context: Context) {
        // Inflation has to come first, because the binding cast below relies on it.
        inflateContent(R.layout.activity_notification_setting_data)

        (binding as NotificationsBaseBinding).toolbarView.setOnBackClickListener(ClickDispatcher2(this, 22))
    }
}
