/*
 * Hosts the return tracking screen, which slides in from the bottom when opened and slides back
 * down when it finishes. It hands presenter and view creation to the base activity through the two
 * factory overrides.
 */
package co.valmetro.weply.screen.my.return_exchange.tracking.return_

import android.os.Bundle
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import dradetix.ReturnDeliveryTrackingActivity2
import dradetix.ReturnDeliveryTrackingDomain

class ReturnDeliveryTrackingActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish, so this bottom slide-out is used in place of the default
        // closing transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun createPresenter(): ActivityPresenter =
        ReturnDeliveryTrackingPresenter(this, ReturnDeliveryTrackingDomain())

    override fun createView(): ActivityFactory =
        ReturnDeliveryTrackingActivity2(this)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The entering transition is set before super.onCreate, so the screen arrives with the
        // bottom slide-in.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)

        super.onCreate(savedInstanceState)
    }
}
