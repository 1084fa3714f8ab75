/*
 * attachToPager stores the list and the indicator, then hooks an adapter observer and a scroll
 * listener onto the list. Each data change or scroll recomputes the dot count and the current dot
 * through update. detachFromPager unhooks both and clears the references.
 */
package app.shop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Ties a page indicator to a horizontal list (kind 0, the shop home's floating banners): one dot
 * per item, the first visible item's dot filled.
 */
class PagerIndicatorAdapter(private val kind: Int) : ScrollingPagerIndicator.PagerAttacher<RecyclerView> {
    private var list: RecyclerView? = null
    private var indicator: ScrollingPagerIndicator? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
    }

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: RecyclerView) {
        this.indicator = indicator
        list = pager
        // Only the adapter present at attach time is observed. If there is none, the dots change
        // only on scroll.
        pager.adapter?.registerAdapterDataObserver(dataObserver)
        pager.addOnScrollListener(scrollListener)
        update()
    }

    override fun detachFromPager() {
        // This must run before list is cleared, because the unhooking goes through it.
        list?.adapter?.unregisterAdapterDataObserver(dataObserver)
        list?.removeOnScrollListener(scrollListener)
        list = null
        indicator = null
    }

    private fun update() {
        // After detach both references are null, so a late callback does nothing.
        val list = list ?: return
        val indicator = indicator ?: return
        indicator.setDotCount(list.adapter?.itemCount ?: 0)
        // With a non-linear layout manager, the dot count is set but the current dot is not. A
        // position of -1, meaning nothing is visible, is skipped.
        val first = (list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (first >= 0) indicator.setCurrentPosition(first)
    }
}
