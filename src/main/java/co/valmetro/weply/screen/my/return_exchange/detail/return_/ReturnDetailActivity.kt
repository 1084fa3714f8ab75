/*
 * Hosts the return detail screen: the base activity gets its presenter from createPresenter and
 * its view from createView, here a ReturnDetailActivityDelegate. The two createIntent builders put
 * either a "returnId" Long or a "deepLink" Uri into the extras that the presenter reads. Opening
 * slides in from the right, and finishing slides out.
 */
package co.valmetro.weply.screen.my.return_exchange.detail.return_

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.worker.ActivityArgs
import app.artist.ActivityFactory as BaseActivityView
import app.returndetail.internal.ReturnDetailActivityDelegate
import returndetail.ReturnDetailDomainInterface

class ReturnDetailActivity : BaseActivity2() {
    companion object {
        val args = ActivityArgs(18, 0)

        /** The detail of the return/exchange sheet [returnId]. */
        @JvmStatic
        fun createIntent(context: android.content.Context, returnId: Long): android.content.Intent =
            android.content.Intent(context, ReturnDetailActivity::class.java).putExtra("returnId", returnId)

        /** The detail a returnDetail deep link names. */
        @JvmStatic
        fun createIntent(context: android.content.Context, deepLink: android.net.Uri): android.content.Intent =
            android.content.Intent(context, ReturnDetailActivity::class.java).putExtra("deepLink", deepLink)
    }

    /**
     * The exit transition is requested after super.finish(), so it applies to this activity's
     * closing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    /**
     * Each call builds a new domain interface, and the presenter gets it together with this
     * activity.
     */
    override fun createPresenter(): ActivityPresenter {
        val domainInterface = ReturnDetailDomainInterface()
        return ReturnDetailPresenter(this, domainInterface)
    }

    override fun createView(): BaseActivityView {
        return ReturnDetailActivityDelegate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is requested before the base class onCreate runs.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}
