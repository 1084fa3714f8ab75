/*
 * Hosts the service-setting screen by handing BaseActivity2 a ServiceSettingPresenter built on a
 * fresh ServiceSettingDomain and a ServiceSettingActivity2 view. The screen slides in from the
 * right and slides back out to the right, while the screen beneath holds still.
 */
package co.valmetro.weply.screen.servicesetting

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.servicesetting.ServiceSettingActivity2
import app.servicesetting.ServiceSettingDomain
import app.tracker.ScreenTracker
import co.valmetro.weply.R

class ServiceSettingActivity : BaseActivity2() {

    companion object {
        @JvmField
        val screenTracker = ScreenTracker(21, 0)
    }

    override fun finish() {
        super.finish()
        // This must follow super.finish() so that Android applies it as this activity's exit
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        return ServiceSettingPresenter(this, ServiceSettingDomain())
    }

    override fun createView(): ActivityFactory {
        return ServiceSettingActivity2(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

}
