/*
 * Hosts the notification setting detail screen, which slides up from the bottom when created and
 * back down on finish while the screen beneath holds still. It pairs a NotificationDetailPresenter
 * backed by a NotificationRepository with a NotificationSettingDetailActivity view.
 */
package co.valmetro.weply.screen.more.notification.detail

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.notificationdetail.NotificationRepository
import app.notificationdetail.NotificationSettingDetailActivity
import java.util.LinkedHashMap

class NotificationDetailActivity : BaseActivity2() {
    public override fun finish() {
        super.finish()
        // The exit animation is set right after super.finish() so that it applies to this closing
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun createPresenter(): ActivityPresenter {
        return NotificationDetailPresenter(
                this@NotificationDetailActivity,
                NotificationRepository()).apply {
            // Each presenter created here starts with an empty switchStates map.
            switchStates = LinkedHashMap()
        }
    }

    override fun createView(): ActivityFactory =
            NotificationSettingDetailActivity(this@NotificationDetailActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate runs.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val defaultState = 0
    }
}
