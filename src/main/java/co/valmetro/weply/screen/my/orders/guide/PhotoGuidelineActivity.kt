package co.valmetro.weply.screen.my.orders.guide

import android.content.Context
import android.content.Intent
import app.artist.ActivityFactory
import app.artist.ArtistShopSessionBase
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.belrito.BelriToScreen

/** How to photograph a return or exchange: the guideline page the reason step opens. */
class PhotoGuidelineActivity : BaseActivity2() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, PhotoGuidelineActivity::class.java)
    }

    override fun createPresenter(): ActivityPresenter = PhotoGuidelinePresenter(this, ArtistShopSessionBase())

    // Any mode but SINGLE shows the guideline layout.
    override fun createView(): ActivityFactory = BelriToScreen(this, 1)
}
