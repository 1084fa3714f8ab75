package co.valmetro.weply.screen.more.currency

import android.os.Bundle
import app.artist.ActivityFactory
import app.artist.ArtistShopSessionBase
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.currency.setting.RalroVelScreen
import co.valmetro.weply.R

/**
 * The currency setting from the More tab: the currencies of the selected shop (extra
 * "artistShop"), the current one ("currencyType") selected; the one chosen comes back as
 * "currencyType" with RESULT_OK.
 */
class RalroVelActivity : BaseActivity2() {

    override fun createPresenter(): ActivityPresenter = RalroVelPresenter(this, ArtistShopSessionBase())

    override fun createView(): ActivityFactory = RalroVelScreen(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }
}
