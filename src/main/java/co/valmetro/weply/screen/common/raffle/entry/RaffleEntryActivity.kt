/*
 * Hosts the raffle entry screen. It pairs a RaffleEntryPresenter working on a RaffleEntryDomain
 * with a RaffleEntryScreen view, and plays slide-in and slide-out transitions around the screen's
 * life.
 */
package co.valmetro.weply.screen.common.raffle.entry

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.raffle.entry.RaffleEntryDomain
import app.raffle.entry.RaffleEntryScreen
import co.valmetro.weply.R

class RaffleEntryActivity : BaseActivity2() {

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        return RaffleEntryPresenter(this, RaffleEntryDomain())
    }

    override fun createView(): ActivityFactory {
        return RaffleEntryScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is requested before super.onCreate, so it applies to the opening of this
        // activity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)

        super.onCreate(savedInstanceState)
    }
}
