/*
 * Backs a RecyclerView with artist shop groups. Each row is a new ArtistSettingView in an
 * ArtistShopViewHolder, filled with the artist's emblem, name and shops. A new selection replaces
 * the whole list rather than changing it in place.
 */
package d5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.artist.shop.ArtistSettingView
import app.artist.shop.ArtistShopCheckGroup
import app.artist.shop.SelectedArtistShop
import shop.artist.adapter.ArtistShopViewHolder

/** The select-artist list (kind 1): one row per artist with its shops; selectedItem marks the chosen shop in every row. */
class ViewTypeAdapter(@JvmField val kind: Int, @JvmField var items: List<ArtistShopCheckGroup>) :
    RecyclerView.Adapter<ArtistShopViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * viewType is ignored, so all rows use one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ArtistShopViewHolder(ArtistSettingView(parent.context))

    override fun onBindViewHolder(holder: ArtistShopViewHolder, position: Int) {
        val item = items[position]
        holder.view.setEmblemAndName(item.artist.logoImageUrl, item.artist.name)
        holder.view.setArtistShop(item)
    }

    fun selectedItem(info: SelectedArtistShop) {
        // copy keeps each group's other fields and changes only the selection.
        items = items.map { it.copy(selectedArtistShop = info) }
        // The whole list was replaced, so every row is redrawn.
        notifyDataSetChanged()
    }
}
