/*
 * Hosts the support web page by pairing a SupportWebPresenter with a WebDataScreen, and picks its
 * open and close animations from the shared transitionType.
 */
package co.valmetro.weply.screen.more.help.support

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.callbacks.DomainInterface
import app.artist.ActivityFactory as BaseScreen
import app.melmetor.ButtonType
import app.melmetor.WebDataScreen

class SupportWebActivity : BaseActivity2() {

    override fun createPresenter(): ActivityPresenter = SupportWebPresenter(this, DomainInterface())

    override fun createView(): BaseScreen = WebDataScreen(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is chosen before super.onCreate. BACK slides the page in from the
        // right, and CLOSE slides it in from the bottom.
        when (transitionType) {
            ButtonType.BACK -> overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
            ButtonType.CLOSE -> overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        }
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        // The exit animation is set after super.finish() so that it applies to this closing
        // transition.
        super.finish()
        when (transitionType) {
            ButtonType.BACK -> overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
            ButtonType.CLOSE -> overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
        }
    }

    companion object {
        /**
         * Both onCreate and finish read this static field, so its value at launch decides both
         * animations. It keeps that value across launches until it is reassigned.
         */
        @JvmField
        var transitionType: ButtonType = ButtonType.BACK
    }
}
