/*
 * Hosts the membership-check screen on the MVP base activity and supplies its presenter and
 * repository. It plays the hold animation both when the screen opens and when it finishes. Callers
 * start it through createIntent with an artist id.
 */
package co.valmetro.weply.screen.common.membership.check

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.core.base.BaseMvpActivity
import app.core.shop.screen.common.membership.check.CheckMembershipContract
import app.core.shop.screen.common.membership.check.CheckMembershipInteractor
import app.core.shop.screen.common.membership.check.CheckMembershipRepository
import app.core.shop.screen.common.membership.check.CheckMembershipView

import co.valmetro.weply.R

class CheckMembershipActivity : BaseMvpActivity<CheckMembershipContract, CheckMembershipView>() {

    override val presenter: CheckMembershipPresenter
        get() = CheckMembershipPresenter(this, CheckMembershipInteractor())

    override val repository: CheckMembershipRepository
        get() = CheckMembershipRepository(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entering transition uses the hold animation.
        overridePendingTransition(R.anim.hold, R.anim.hold)

        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing transition is replaced by the hold animation as
        // well.
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }

    companion object {

        /**
         * Stores the id under the "artistId" key, which the presenter reads. A value of zero or
         * below makes the presenter close the screen.
         */
        fun createIntent(context: Context, artistId: Long): Intent {
            return Intent(context, CheckMembershipActivity::class.java).putExtra("artistId", artistId)
        }
    }
}
