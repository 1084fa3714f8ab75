/*
 * Hosts the membership cancel screen: BaseActivity2 gets a CancelMembershipPresenter over a new
 * CancelMembershipDomainInterface and a CancelMembershipView. The screen slides in from the right
 * over the held previous screen and out to the right on finish.
 */
package co.valmetro.weply.screen.my.orders.cancel.membership

import android.os.Bundle
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.billing.register.WebIntents
import membershipmodule.CancelMembershipDomainInterface
import app.cancel.membership.CancelMembershipView
import app.base.ActivityPresenter
import app.base.BaseActivity2

class CancelMembershipActivity : BaseActivity2() {
    companion object {
        @JvmField
        val launcher = WebIntents(14, 0)
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish so the exit animation applies to this close.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        return CancelMembershipPresenter(this, CancelMembershipDomainInterface())
    }

    override fun createView(): ActivityFactory {
        return CancelMembershipView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}
