/*
 * Opens the notification settings, pairing NotificationPresenter over a new NotificationViewModel
 * with NotificationSettingsFragment through BaseActivity2's factory methods; it slides in from the
 * right and slides back out to the right on finish.
 */
package co.valmetro.weply.screen.more.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.notification.NotificationSettingsFragment
import app.notification.NotificationViewModel
import co.valmetro.weply.R

/** The notification settings: one row per artist shop, each opening its email and push switches. */
class NotificationActivity : BaseActivity2() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, NotificationActivity::class.java)
    }

    /**
     * Each call makes a new NotificationViewModel, so no view model is shared with another screen.
     */
    override fun createPresenter(): ActivityPresenter = NotificationPresenter(this, NotificationViewModel())

    override fun createView(): ActivityFactory = NotificationSettingsFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Comes after super.finish so the hold and slide-out pair applies to this close.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }
}
