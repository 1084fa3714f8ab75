/*
 * Handles the outcome of loading artist-shop data for the presenter. On success it merges any
 * selection already in the view model with the loaded defaults, flattens every company's artist
 * groups into ArtistShopCheckGroup rows, installs a new ArtistShopAdapter on both the view and its
 * RecyclerView, then releases the presenter lock. Any kind other than 0 treats the result as a
 * Throwable and passes it to the shared error handler.
 */
package app.artist2

import app.artist.shop.ArtistShopCheckGroup
import app.artist.shop.SelectedArtistShop
import app.databinding.RecyclerBinding
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.ArtistNShops
import co.valmetro.weply.screen.servicesetting.artist.ArtistFragmentPresenter
import shop.artist.adapter.ArtistShopAdapter

class ArtistLoadCallback(val presenter: ArtistFragmentPresenter, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            // Loaded data: restore the selection and show the artist shops
            0 -> {
                val item = result as ArtistShopItem
                // A selection already held in the view model wins over the loaded item's default,
                // so a reload keeps the user's choice.
                var artist = presenter.viewModel.selectedArtist.value
                if (artist == null) {
                    artist = item.artist
                }
                var shop = presenter.viewModel.selectedShop.value
                if (shop == null) {
                    shop = item.artistShop
                }
                val companies = item.companies

                // An artist with id 0 or a shop without shopType counts as no selection; e.g. with
                // no prior choice and item.artist.id 0, selectedArtist becomes null, selected is
                // null and no row is checked.
                presenter.viewModel.selectedArtist.value = if (artist.id == 0L) null else artist
                presenter.viewModel.selectedShop.value = if (shop.shopType == null) null else shop

                val shopView: ArtistShopView = presenter.fragment.getFragmentView() as ArtistShopView
                val selectedArtist = presenter.viewModel.selectedArtist.value
                val selectedShop = presenter.viewModel.selectedShop.value
                val selected = if (selectedArtist == null || selectedShop == null) null else SelectedArtistShop(selectedArtist, selectedShop)

                val list = ArrayList<ArtistNShops>()
                for (company in companies) {
                    list.addAll(company.artistNShops)
                }

                val items = ArrayList<ArtistShopCheckGroup>(list.size)
                for (shops in list) {
                    items.add(ArtistShopCheckGroup(shops, shops.shopList, selected, ArtistSelectAction(presenter)))
                }

                shopView.adapter = ArtistShopAdapter(shopView.getContext2(), items)

                (shopView.binding as RecyclerBinding).recyclerView.adapter = shopView.adapter
                presenter.releaseLock()
            }

            // Loading failed
            else -> {
                val error = result as Throwable
                BaseExceptionFragmentPresenter.handleError(presenter, error)
            }
        }
    }
}
