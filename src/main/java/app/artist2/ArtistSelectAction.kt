/*
 * Applies a user's artist-shop choice: stores it in the view model, then replaces every row group
 * in the current adapter with a copy carrying the new selection and redraws, releasing the
 * presenter lock at the end.
 */
package app.artist2

import app.artist.shop.ArtistShopCheckGroup
import app.artist.shop.SelectedArtistShop
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.servicesetting.artist.ArtistFragmentPresenter
import shop.artist.adapter.ArtistShopAdapter

class ArtistSelectAction(val presenter: ArtistFragmentPresenter) : Function2<Artist, ArtistShop, Unit> {
    override fun invoke(artist: Artist, artistShop: ArtistShop) {
        // While the presenter is locked, taps are dropped entirely, including the view model
        // update.
        if (presenter.isLocked) {
            return
        }

        presenter.viewModel.selectedArtist.value = artist
        presenter.viewModel.selectedShop.value = artistShop

        val shopView: ArtistShopView = presenter.fragment.getFragmentView() as ArtistShopView
        val selected = SelectedArtistShop(artist, artistShop)
        val adapter: ArtistShopAdapter? = shopView.adapter
        // A null adapter means no data has been shown yet, so only the view model keeps the
        // choice.
        if (adapter != null) {
            val items = adapter.items

            val list = ArrayList<ArtistShopCheckGroup>(items.size)
            for (group in items) {
                list.add(group.copy(selectedArtistShop = selected))
            }
            adapter.items = list

            adapter.notifyDataSetChanged()
        }

        presenter.releaseLock()
    }
}
