package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.evlera.widget.StickyHeaderRecyclerView

/**
 * Watches a list's adapter; kind 1 drops the sticky header the list has drawn, so that the next
 * draw binds it again from the changed data.
 */
class StickyHeaderObserver(val owner: StickyHeaderRecyclerView, val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = clear()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = clear()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = clear()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = clear()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = clear()

    private fun clear() {
        if (kind == 1) owner.headerDecoration.cachedHeader = null
    }
}
