/*
 * Holds one floating banner view together with its adapter.
 */
package app.shop2

import androidx.recyclerview.widget.RecyclerView

class FloatingBannerViewHolder(
    val adapter: FloatingBannerAdapter,
    val floatingBannerView: FloatingBannerView
) : RecyclerView.ViewHolder(floatingBannerView) {

    companion object {
        const val DEFAULT_MARGIN = 0
    }
}
