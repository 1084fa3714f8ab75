/*
 * Hosts the raffle survey screen. It builds a RaffleSurveyPresenter with a RaffleSubmitter domain
 * and a RaffleSurveyView2 view. The presenter's language code is preset from AppConfig, and slide
 * transitions play on open and close.
 */
package co.valmetro.weply.screen.common.raffle.survey

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.config.AppConfig
import app.raffle.RaffleSubmitter
import app.raffle.RaffleSurveyView2
import co.valmetro.weply.R

class RaffleSurveyActivity : BaseActivity2() {
    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        return RaffleSurveyPresenter(this, RaffleSubmitter()).also {
            // This gives the lateinit languageCode a value, which onReceiveIntent reads even when
            // the intent is null.
            it.languageCode = (AppConfig.languageCode)
        }
    }

    override fun createView(): ActivityFactory {
        return RaffleSurveyView2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)

        super.onCreate(savedInstanceState)
    }

}
