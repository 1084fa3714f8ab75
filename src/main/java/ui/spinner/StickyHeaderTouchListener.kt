/*
 * Claims a gesture only when its first press lands at or above the cached header view's bottom
 * edge; other events and disallow requests are ignored.
 */
package ui.spinner

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemTouchListener
import co.valmetro.evlera.widget.StickyHeaderRecyclerView

class StickyHeaderTouchListener(val owner: StickyHeaderRecyclerView) : ItemTouchListener {

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        return when (motionEvent.action) {
            // Without a cached header the limit is 0, so only presses at y 0 or less are claimed.
            MotionEvent.ACTION_DOWN -> {
                (motionEvent.y <= (owner.headerDecoration.cachedHeader?.second?.itemView?.bottom ?: 0))
            }
            else -> false
        }
    }

    override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
