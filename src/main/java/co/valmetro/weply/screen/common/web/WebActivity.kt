/*
 * Shows a web page screen built from WebPresenter with a new WebViewModel and a WebPageView, with
 * enter and exit animations chosen by a shared transitionType.
 */
package co.valmetro.weply.screen.common.web

import android.os.Bundle

import co.valmetro.weply.R

import app.artist.ActivityFactory

import app.base.ActivityPresenter
import app.base.BaseActivity2

import app.billing.register.WebIntents
import app.webview.WebActivityKey
import app.webview.WebPageView
import app.webview.WebViewModel

class WebActivity : BaseActivity2() {

    companion object {
        /**
         * Delegates to the property on WebIntents.Companion, so one value is shared by every
         * instance and is set by callers before launching.
         */
        var transitionType: WebActivityKey by WebIntents.Companion::transitionType
    }

    override fun createPresenter(): ActivityPresenter {
        return WebPresenter(this, WebViewModel())
    }

    override fun createView(): ActivityFactory {
        return WebPageView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // BACK slides in from the right and MODAL from the bottom while the old screen holds;
        // other keys keep the default animation.
        when(transitionType) {
            WebActivityKey.BACK -> overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
            WebActivityKey.MODAL -> overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
            else -> {}
        }

        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()


        // Android applies this override only when it is called right after finish(), and
        // transitionType is read again here, so a later change alters the exit.
        when(transitionType) {
            WebActivityKey.BACK -> overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
            WebActivityKey.MODAL -> overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
            else -> {}
        }
    }
}
