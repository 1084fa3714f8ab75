/*
 * RecyclerView holder wrapping one image view; a tap is routed through ClickDispatcher with code
 * 21, the adapter and this holder, and imagePosition starts at 0.
 */
package shop.views

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import holders.MixedItemAdapter

internal class ImageViewHolder(adapter: MixedItemAdapter?, val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView) {
    var imagePosition = INITIAL_VALUE

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        imageView.setOnClickListener(ClickDispatcher(21, adapter, this))
    }
}
