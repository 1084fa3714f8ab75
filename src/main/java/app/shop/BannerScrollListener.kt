/*
 * Reports a banner scroll event each time the first visible item of the banner list changes. The
 * raw adapter position is mapped onto the banner list by modulo, so a list that repeats its
 * banners still resolves to a real one.
 */
package app.shop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.entity.Shop
import app.ui.list.ListScrollListener
import app.artist.SafeRunner

class BannerScrollListener(val fragment: ShopDataFragment) : ListScrollListener() {

    /**
     * Starts at -1 so the first real position, 0 or more, always differs and is reported.
     */
    var lastPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        if (position >= 0 && this.lastPosition != position) {
            this.lastPosition = position
            val adapter = fragment.productAdapter
            val banners = adapter.banners
            // Banners must be non-empty here, since the modulo divides by their size; e.g.
            // position 7 with 3 banners picks banner 1.
            val banner = banners[position % banners.size] as Shop.Banner
            SafeRunner.tryBlock(BannerScrollEvent(position % adapter.banners.size, banner))
        }
    }
}
