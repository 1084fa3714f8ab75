/*
 * Hosts the survey entry QR code screen: BaseActivity2 gets a SurveyEntryQRCodePresenter, built
 * with a new SurveyQRCodeNavigator as its domain interface, and a SurveyEntryQRCodeScreen view.
 * The screen slides up on open and back down on finish.
 */
package co.valmetro.weply.screen.my.mynx.surveyentryqrcode

import app.worker.ActivityArgs
import android.os.Bundle
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.survey.qrcode.SurveyEntryQRCodeScreen
import app.survey.qrcode.SurveyQRCodeNavigator

class SurveyEntryQRCodeActivity : BaseActivity2(){
    companion object {
        @JvmField
        val launcher = ActivityArgs(13, 0)
    }

    override fun createPresenter(): ActivityPresenter {
        return SurveyEntryQRCodePresenter(this, SurveyQRCodeNavigator()).apply {
            // The URL starts blank; onReceiveIntent either fills it from the intent or finishes
            // the screen.
            qrCodeUrl = ""
        }
    }

    override fun createView(): ActivityFactory {
        return SurveyEntryQRCodeScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }
}
