/*
 * Opens the reminder screen as a sheet that slides up from the bottom and slides back down on
 * finish, with the work delegated to a presenter and a view factory.
 */
package co.valmetro.weply.screen.shop.detail.reminder

import android.os.Bundle
import co.valmetro.weply.R
import app.artist.ActivityFactory
import m8.ReminderDomain
import m8.ReminderViewFactory
import app.base.ActivityPresenter
import app.base.BaseActivity

class ReminderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the enter animation ahead of the base class setup.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): ActivityPresenter {
        val domain = ReminderDomain()
        return ReminderPresenter(this, domain).apply {
            // Both fields are lateinit, so giving them empty strings keeps any read before
            // onReceiveIntent from throwing.
            productName = ""
            imageUrl = ""
        }
    }

    override fun createView(): ActivityFactory = ReminderViewFactory(this)

    override fun finish() {
        super.finish()
        // Applied after finish so the exit slides down instead of using the default transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }
}
