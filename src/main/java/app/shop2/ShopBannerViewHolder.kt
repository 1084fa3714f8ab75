/*
 * Holds one shop banner view and its adapter.
 */
package app.shop2

import androidx.recyclerview.widget.RecyclerView

class ShopBannerViewHolder(val adapter: ShopBannerAdapter, val bannerView: ShopBannerView) :
    RecyclerView.ViewHolder(bannerView) {

    companion object {
        const val DEFAULT_MARGIN = 0
    }
}
