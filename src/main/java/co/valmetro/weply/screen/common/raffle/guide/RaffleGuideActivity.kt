/*
 * Pairs a RaffleGuidePresenter, built on this activity and a new RaffleGuideRepository, with a
 * RaffleGuideViewImpl for BaseActivity, and slides the screen in and out from the right.
 */
package co.valmetro.weply.screen.common.raffle.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import co.valmetro.weply.R
import w2.RaffleGuideRepository
import w2.RaffleGuideViewImpl
import y1.BaseActivity
import y1.Presenter
import y1.View

class RaffleGuideActivity: BaseActivity() {
    companion object Launcher {
        /**
         * The URI goes under "deepLink", the extra that RaffleGuidePresenter.handleLaunch reads
         * the raffle id from.
         */
        fun createIntent(context: Context?, deepLinkUri: Uri): Intent {
            return Intent(context, RaffleGuideActivity::class.java)
                    .putExtra("deepLink", deepLinkUri)
        }
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): Presenter {
        return RaffleGuidePresenter(this, RaffleGuideRepository())
    }

    override fun createView(): View {
        return RaffleGuideViewImpl(this)
    }
}
