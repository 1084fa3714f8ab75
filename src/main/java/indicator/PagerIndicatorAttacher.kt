/*
 * Keeps a scrolling page indicator in step with a ViewPager. Attaching registers for adapter data
 * changes and page selections, and each event resets the dot count and the current dot. Detaching
 * removes both listeners and drops the references.
 */
package indicator

import android.database.DataSetObserver
import androidx.viewpager.widget.ViewPager
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/** Ties a page indicator to a ViewPager: one dot per page, the current page's dot filled. */
class PagerIndicatorAttacher : ScrollingPagerIndicator.PagerAttacher<ViewPager> {
    private var pager: ViewPager? = null
    private var indicator: ScrollingPagerIndicator? = null

    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() = update()
    }
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = update()
    }

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: ViewPager) {
        this.indicator = indicator
        this.pager = pager
        // With no adapter set, nothing is registered here and the count shows zero dots.
        pager.adapter?.registerDataSetObserver(dataObserver)
        pager.addOnPageChangeListener(pageListener)
        // Draws the current state at once instead of waiting for the first event.
        update()
    }

    override fun detachFromPager() {
        pager?.adapter?.unregisterDataSetObserver(dataObserver)
        pager?.removeOnPageChangeListener(pageListener)
        pager = null
        indicator = null
    }

    private fun update() {
        // An event after detachFromPager finds null fields and does nothing.
        val pager = pager ?: return
        val indicator = indicator ?: return
        indicator.setDotCount(pager.adapter?.count ?: 0)
        indicator.setCurrentPosition(pager.currentItem)
    }
}
