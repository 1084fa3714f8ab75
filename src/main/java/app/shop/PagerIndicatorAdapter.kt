package app.shop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop2.FloatingBannerAdapter
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Ties the dots under the shop home's floating banner to its list. The list repeats its banners
 * without end, so there is one dot per banner and the shown item counts modulo their number.
 * [kind] is the number the merged attacher class gave this use.
 */
class PagerIndicatorAdapter(val kind: Int) : ScrollingPagerIndicator.PagerAttacher<RecyclerView> {
    private var recyclerView: RecyclerView? = null
    private var indicator: ScrollingPagerIndicator? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
    }
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = update()
    }

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: RecyclerView) {
        this.indicator = indicator
        recyclerView = pager
        pager.addOnScrollListener(scrollListener)
        pager.adapter?.registerAdapterDataObserver(dataObserver)
        update()
    }

    override fun detachFromPager() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.adapter?.unregisterAdapterDataObserver(dataObserver)
        recyclerView = null
        indicator = null
    }

    private fun update() {
        val list = recyclerView ?: return
        val count = (list.adapter as? FloatingBannerAdapter)?.pickupGuides?.size ?: list.adapter?.itemCount ?: 0
        indicator?.dotCount = count
        val position = (list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        if (count > 0 && position >= 0) indicator?.setCurrentPosition(position % count)
    }
}
