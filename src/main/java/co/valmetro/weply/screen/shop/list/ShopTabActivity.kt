package co.valmetro.weply.screen.shop.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.BaseActivity2
import app.shop.tab.ShopTabDomainInterface
import app.shop.tab.ShopTabView
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.parcel.ArtistParcel

class ShopTabActivity : BaseActivity2() {

    override fun createPresenter() = ShopTabPresenter(
        activity = this,
        domainInterface = ShopTabDomainInterface()
    )

    override fun createView() = ShopTabView(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen enters with a slide from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        // The exit slide is set after super.finish so it applies to this closing.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    companion object {
        /**
         * Opens the category [categoryId] (and [subCategoryId], when given) of the current artist
         * shop; [artistList] is the shop's artists, for the artist drop-down. [artist] is the
         * artist the category belongs to.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            artistList: List<Artist>,
            artist: Artist,
            categoryId: Long,
            subCategoryId: Long? = null,
            categoryName: String? = null,
        ): Intent = Intent(context, ShopTabActivity::class.java)
            .putParcelableArrayListExtra("artistList", ArrayList(artistList.map { ArtistParcel(it) }))
            .putExtra("shopCategoryId", categoryId)
            .putExtra("shopSubCategoryId", subCategoryId ?: 0L)
            .putExtra("categoryName", categoryName)

        /** Opens the list a "shopList" link names. */
        @JvmStatic
        fun startWithURL(context: Context, url: Uri): Intent =
            Intent(context, ShopTabActivity::class.java).putExtra("deepLink", url)
    }
}
