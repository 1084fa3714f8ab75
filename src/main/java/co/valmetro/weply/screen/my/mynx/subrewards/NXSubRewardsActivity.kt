/*
 * Activity for the sub-rewards screen: it pairs an NXSubRewardsPresenter with a RewardsActivity
 * view and slides in from the bottom on open and back out to the bottom on finish.
 */
package co.valmetro.weply.screen.my.mynx.subrewards

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.artist.ActivityFactory
import domain.DomainInterface
import rewards.RewardsActivity

class NXSubRewardsActivity : BaseActivity2() {

    override fun createPresenter(): ActivityPresenter {
        return NXSubRewardsPresenter(this, DomainInterface()).apply {
            // The presenter's rewards is lateinit and onReceiveIntent reads it, so it has to be
            // set here before any intent arrives.
            rewards = ArrayList()
        }
    }

    override fun createView(): ActivityFactory {
        return RewardsActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate, and the exit animation after
        // super.finish, so each applies to its own transition.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    companion object {
        const val MODE_NONE = 0
    }
}
