/*
 * Inflates the real sticky-header layout and checks which header the decoration caches for the
 * topmost visible section. It also checks that the cache is dropped when that item changes, and
 * that the touch listener intercepts taps only over the drawn header.
 */
package ui.spinner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StickyRecyclerBinding
import co.valmetro.weply.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sticky-header list as the nx layout inflates it through its binding: which header is drawn on top. */
@RunWith(RobolectricTestRunner::class)
class StickyHeaderDecorationTest {
    /** Rows of 100px; a row whose text starts with "#" is a section header. */
    class Sections(val rows: MutableList<String>) : StickyHeaderAdapter() {
        override fun getItemCount() = rows.size
        /**
         * A row is a header by its text alone, so rewriting a row's text can make it a header or
         * stop it being one.
         */
        override fun isHeaderPosition(position: Int) = rows[position].startsWith("#")
        /**
         * Each row is fixed at 100px high, so on-screen positions step by 100px, which the touch
         * checks below rely on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }
    }

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val binding: StickyRecyclerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_my_nx_data, null, false)
    private val list = binding.stickyHeaderRecyclerView
    private val decoration = list.headerDecoration

    /**
     * Measure, layout, then draw: the cache is checked only after a draw.
     */
    private fun layoutAndDraw() {
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 1080, 600)
        list.draw(Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun theHeaderOfTheTopmostSectionIsDrawnAndRenewedWhenTheDataChanges() {
        // There are fifteen rows with a header every fifth: "#section 0", "#section 1" and
        // "#section 2" sit at positions 0, 5 and 10.
        val rows = MutableList(15) { if (it % 5 == 0) "#section ${it / 5}" else "row $it" }
        val adapter = Sections(rows)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        layoutAndDraw()
        // cachedHeader pairs the header's adapter position with its view holder.
        assertEquals(0, decoration.cachedHeader!!.first)

        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(7, 0)
        layoutAndDraw()
        // With row 7 at the top, the section starting at row 5 is the topmost, so header 5 is
        // cached rather than 0 or 10.
        assertEquals(5, decoration.cachedHeader!!.first)
        assertEquals("#section 1", (decoration.cachedHeader!!.second.itemView as TextView).text)
        // A tap on the drawn header stays with the list; one below it reaches the rows.
        fun down(y: Float) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, y, 0)
        val touch = StickyHeaderTouchListener(list)
        // The header sits in the list's top 100px, so y=50 lands on it and is intercepted, while
        // y=250 lies over ordinary rows.
        assertTrue(touch.onInterceptTouchEvent(list, down(50f)))
        assertFalse(touch.onInterceptTouchEvent(list, down(250f)))

        rows[5] = "#renamed"
        adapter.notifyItemChanged(5)
        // A change to the cached header's item clears the cache at once, before any new draw.
        assertNull(decoration.cachedHeader)
        layoutAndDraw()
        // The next draw binds the header again, so the cached view shows the new text.
        assertEquals("#renamed", (decoration.cachedHeader!!.second.itemView as TextView).text)
    }
}
