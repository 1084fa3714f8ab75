/*
 * Drives the floating banner's auto-advance. Each time the first visible item changes, any pending
 * advance message is cancelled. If the card is visible and has guides, a new message for the next
 * position is scheduled after the configured interval. Dragging the list also cancels the pending
 * message.
 */
package app.shop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ListScrollListener
import app.databinding.ShopHomeBinding

class FloatingBannerScrollListener(val fragment: ShopDataFragment) : ListScrollListener() {

    var lastPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // States 0 and 2 are RecyclerView idle and settling, so only dragging (state 1) cancels
        // the message.
        if (newState != 0 && newState != 2) {
            fragment.bannerHandler.removeMessages(0)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        if (position >= 0 && this.lastPosition != position) {
            this.lastPosition = position
            val nextPosition = position + 1
            fragment.bannerHandler.removeMessages(0)
            val cardView = (fragment.getBinding() as ShopHomeBinding).floatingBannerCardView
            // Visibility 0 is View.VISIBLE; a hidden card or an empty guide list schedules
            // nothing.
            if (cardView.visibility == 0 && fragment.floatingBannerAdapter.pickupGuides.size != 0) {
                // The target position travels in arg1; e.g. first visible position 2 schedules
                // position 3.
                val message = fragment.bannerHandler.obtainMessage(0, nextPosition, -1)
                fragment.bannerHandler.sendMessageDelayed(message, fragment.bannerIntervalMillis)
            }
        }
    }
}
