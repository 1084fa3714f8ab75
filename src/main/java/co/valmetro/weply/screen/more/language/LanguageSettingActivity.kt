/*
 * Hosts the language setting screen by pairing a LanguageSettingPresenter with a
 * LanguageSettingScreen, and slides it up from the bottom when it opens and back down when it
 * closes.
 */
package co.valmetro.weply.screen.more.language

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.language.LanguageSettingDomain
import app.language.LanguageSettingScreen
import app.artist.ActivityFactory as BaseScreen

class LanguageSettingActivity : BaseActivity2() {

    companion object {
        const val defaultMode = 0
    }

    override fun createPresenter(): ActivityPresenter = LanguageSettingPresenter(this, LanguageSettingDomain())
    override fun createView(): BaseScreen = LanguageSettingScreen(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish() so that it applies to this closing
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }
}
