/*
 * Turns a loaded list of companies into the artist selection list and starts its reveal. Every
 * company's artists are flattened in order into check groups that all share one copy of the
 * current selection. The groups are then installed as a new adapter on the fragment's recycler
 * view. Finally a Single built from TaskCallbacks and the index to show is returned for the caller
 * to subscribe to.
 */
package shop.artist.select

import co.valmetro.weply.entity.ArtistNShops
import co.valmetro.weply.entity.Company
import co.valmetro.weply.screen.shop.selectartist.SelectArtistPresenter
import app.artist.shop.ArtistShopCheckGroup
import app.artist.shop.SelectedArtistShop
import app.logging.callbacks.TaskCallbacks
import d5.ViewTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate

class ArtistGroupLoader(
    private val presenter: SelectArtistPresenter,
    private val selectedArtistShop: SelectedArtistShop
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        val companies = arg as List<Company>
        val item = selectedArtistShop.copy()
        val artistNShops = ArrayList<ArtistNShops>()
        companies.forEach {
            artistNShops.addAll(it.artistNShops)
        }
        val groups = artistNShops.map { ArtistNShops ->
            ArtistShopCheckGroup(
                ArtistNShops,
                ArtistNShops.shopList,
                item
            ) { artist, artistShop ->
                if (!presenter.isLocked()) {
                    // Taps are ignored while the presenter is locked; an accepted tap marks the
                    // row in the adapter, stores it as the presenter's artistInfo and releases the
                    // lock.
                    val info =
                        SelectedArtistShop(artist, artistShop)
                    val view = presenter.activity.bindingView as SelectArtistFragment
                    view.adapter?.selectedItem(info)
                    presenter.artistInfo = info
                    presenter.releaseLock()
                }
                Unit
            }
        }

        val activity = presenter.activity
        val view = activity.bindingView as SelectArtistFragment
        view.adapter = ViewTypeAdapter(1, groups)
        view.binding.recyclerView.run {
            adapter = view.adapter
        }

        // Picks the first group whose selection names that group's own artist; if none matches,
        // indexOfFirst gives -1 and the index falls back to 0.
        val checkedIndex = groups.indexOfFirst { it.selectedArtistShop?.artist?.id == it.artist.id }
            .let { idx -> if (idx >= 0) idx else 0 }
        val view2 = activity.bindingView as SelectArtistFragment

        return SingleCreate(
            TaskCallbacks(
                view2,
                checkedIndex
            )
        ).subscribeOn(AndroidSchedulers.mainThread())
    }
}
