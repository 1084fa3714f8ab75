/*
 * Hosts the main screen, pairing a MainPresenter over a new MainViewModel2 with a MainScreen view,
 * and builds the intents that open it with or without a deep link.
 */
package co.valmetro.weply.screen.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.main.MainScreen
import app.main.MainViewModel2

class MainActivity : BaseActivity2() {
    override fun createPresenter(): ActivityPresenter {
        return MainPresenter(this, MainViewModel2())
    }
    override fun createView(): ActivityFactory {
        return MainScreen(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.hold, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Set right after super.finish, so the hold animation applies to this closing as well as
        // to the opening.
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }
    companion object {
        /** Opens the main screen; a [deepLink] is handed on in the "deepLink" extra. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, deepLink: Uri? = null): Intent =
            Intent(context, MainActivity::class.java).apply { if (deepLink != null) putExtra("deepLink", deepLink) }

        /**
         * Like createIntent, but the link is required, so the extra is always set.
         */
        @JvmStatic
        fun createDeepLinkIntent(context: Context, deepLink: Uri): Intent = createIntent(context, deepLink)
    }
}
