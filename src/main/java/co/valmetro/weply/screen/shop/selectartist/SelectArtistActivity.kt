/*
 * Hosts the artist-and-shop selection screen. The companion builds the launching intent with
 * parcel-wrapped extras. The base activity gets its view from createView and its presenter from
 * createPresenter. Entering and finishing both use the hold animation in each direction, so the
 * screen changes without a visible slide.
 */
package co.valmetro.weply.screen.shop.selectartist

import android.content.Context
import android.content.Intent
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import selectartist.SelectArtistDomain
import shop.artist.select.SelectArtistFragment
import app.artist.ActivityFactory

class SelectArtistActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_FLAG = 0

        /** Opens the artist and shop choice with the current [artist] and [artistShop] selected. */
        @JvmStatic
        fun createIntent(context: Context, artist: Artist, artistShop: ArtistShop): Intent =
            Intent(context, SelectArtistActivity::class.java)
                .putExtra("artist", ArtistParcel(artist))
                .putExtra("artistShop", ArtistShopParcel(artistShop))
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }

    override fun createView(): ActivityFactory {
        return SelectArtistFragment(this)
    }

    override fun createPresenter(): ActivityPresenter {
        return SelectArtistPresenter(this, SelectArtistDomain())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hold transition is registered before super.onCreate runs the base activity's setup.
        overridePendingTransition(R.anim.hold, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}
