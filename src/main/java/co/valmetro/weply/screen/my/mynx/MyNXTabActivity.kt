/*
 * Hosts the NX tab pager by pairing a MyNXTabPresenter over a new MyNXTabRepository with a
 * MyNXTabScreen view, and plays slide transitions when it opens and closes. Callers build launch
 * intents through the companion's shared launcher, passing either a tab type or a deep link URI.
 */
package co.valmetro.weply.screen.my.mynx

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.launcher.ActivityLauncher
import app.my.mynx.MyNXTabRepository
import app.my.mynx.MyNXTabScreen
import co.valmetro.weply.R

/**
 * Host activity for the NX tab pager.
 */
class MyNXTabActivity : BaseActivity2() {
    override fun createPresenter(): ActivityPresenter {
        return MyNXTabPresenter(this, MyNXTabRepository())
    }

    override fun createView(): ActivityFactory {
        return MyNXTabScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the slide-in-from-right animation applies to this
        // activity's entry.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        // The exit animation is set after super.finish(), mirroring the entry transition.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    companion object {
        @JvmField
        val launcher: ActivityLauncher = ActivityLauncher(11, 0)

        /** The factories the My tab calls on the activity itself. */
        @JvmStatic fun createIntent(context: android.content.Context, type: app.my.mynx.NxTabType) = launcher.createIntent(context, type)
        @JvmStatic fun createIntent(context: android.content.Context, deepLink: android.net.Uri) = launcher.createIntent(context, deepLink)
    }
}
