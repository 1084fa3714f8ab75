/*
 * Hosts the survey screen: BaseActivity2 gets a SurveyPresenter over a new SurveyDomainInterface
 * and a SurveyFragment as its view. The screen slides in from the right over the held previous
 * screen and slides back out to the right on finish.
 */
package co.valmetro.weply.screen.my.mynx.survey

import android.os.Bundle
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.billing.register.WebIntents
import app.base.ActivityPresenter
import app.base.BaseActivity2
import surveymodule.SurveyDomainInterface
import survey.SurveyFragment

class SurveyActivity : BaseActivity2() {
    companion object {
        @JvmField
        val launcher = WebIntents(13, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        return SurveyPresenter(this, SurveyDomainInterface())
    }

    override fun createView(): ActivityFactory {
        return SurveyFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}
