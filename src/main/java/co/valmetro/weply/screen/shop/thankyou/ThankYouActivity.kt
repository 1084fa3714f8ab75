/*
 * Hosts the order-complete screen, with ThankYouActivity2 as its view and ThankYouPresenter as its
 * presenter. It slides in from the bottom on entry and slides out to the bottom on finish, while
 * the screen beneath holds still.
 */
package co.valmetro.weply.screen.shop.thankyou

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import thankyou.ThankYouActivity2
import thankyou.ThankYouDomain
import app.artist.ActivityFactory

class ThankYouActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun createView(): ActivityFactory {
        return ThankYouActivity2(this)
    }

    override fun createPresenter(): ActivityPresenter {
        return ThankYouPresenter(this, ThankYouDomain())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}
