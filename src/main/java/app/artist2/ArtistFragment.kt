/*
 * Connects the artist screen's fragment to its parts: each createPresenter call builds an
 * ArtistFragmentPresenter over this fragment and a new ArtistViewModel, and createView supplies an
 * ArtistShopView.
 */
package app.artist2

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.servicesetting.artist.ArtistFragmentPresenter

class ArtistFragment : BaseFragment2<ArtistFragmentPresenter, ArtistShopView>() {
    override fun createPresenter(): BasePresenter2 {
        return ArtistFragmentPresenter(this, ArtistViewModel())
    }

    override fun createView(): ArtistShopCallback {
        return ArtistShopView(this)
    }
}
