/*
 * Hosts the survey entry screen: BaseActivity2 gets a SurveyEntryPresenter over a new
 * SurveyEntryDomainInterface and a SurveyEntryActivity2 view. The screen slides up from the bottom
 * on open and back down on finish.
 */
package co.valmetro.weply.screen.my.mynx.surveyentry

import android.os.Bundle
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.billing.shipping.ActivityIntents
import app.survey.SurveyEntryActivity2
import entrymodule.SurveyEntryDomainInterface
import app.base.ActivityPresenter
import app.base.BaseActivity2

class SurveyEntryActivity : BaseActivity2(){
    companion object {
        @JvmField
        val launcher = ActivityIntents(13, 0)
    }

    override fun createPresenter(): ActivityPresenter {
        return SurveyEntryPresenter(this, SurveyEntryDomainInterface())
    }

    override fun createView(): ActivityFactory {
        return SurveyEntryActivity2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is set before super.onCreate here, and after super.finish in finish, so
        // each applies to this screen's open or close.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

}
