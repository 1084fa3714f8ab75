/*
 * Hosts the sale detail screen. The two intent builders put either a deep link or the artist and
 * sale ids and names into extras, each with an optional analytics property. The base activity then
 * builds the screen from the presenter and view created here, and the presenter gets its own new
 * SaleTrackingState. The screen slides in from the right over a held previous screen and slides
 * back out on finish.
 */
package co.valmetro.weply.screen.shop.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsSaleProperty
import android.os.Bundle
import co.valmetro.weply.R
import core.BaseView
import app.base.ActivityPresenter
import app.base.BaseActivity2
import shop.detail.callbacks.SaleTrackingState
import shop.detail.callbacks.ShopDetailView

class ShopDetailActivity : BaseActivity2() {

    companion object {
        const val requestCode = 0

        /** Opens the sale a "shopDetail" link names. */
        @JvmStatic
        fun createIntent(context: Context, deepLink: Uri, saleProperty: AnalyticsSaleProperty?): Intent =
            Intent(context, ShopDetailActivity::class.java)
                .putExtra("deepLink", deepLink)
                .putExtra("saleProperty", saleProperty)

        /** Opens the sale [saleId] of the artist [artistId]. */
        @JvmStatic
        fun createIntent(
            context: Context,
            artistId: Long,
            artistName: String?,
            saleId: Long,
            saleName: String,
            saleProperty: AnalyticsSaleProperty?,
        ): Intent = Intent(context, ShopDetailActivity::class.java)
            .putExtra("artistId", artistId)
            .putExtra("artistName", artistName)
            .putExtra("productId", saleId)
            .putExtra("productName", saleName)
            .putExtra("saleProperty", saleProperty)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter = ShopDetailPresenter(this, SaleTrackingState())

    override fun createView(): BaseView = ShopDetailView(this)

    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

}
