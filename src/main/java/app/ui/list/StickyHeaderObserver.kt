package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.evlera.widget.StickyHeaderRecyclerView

/**
 * Watches the adapter of a sticky-header list: any change of its data drops the cached header, so
 * the next draw binds the header again from the new data. kind is the merged observer's selector
 * (1: sticky-header list), the only one the program creates.
 */
class StickyHeaderObserver(val owner: StickyHeaderRecyclerView, val kind: Int) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        owner.headerDecoration.cachedHeader = null
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
}
