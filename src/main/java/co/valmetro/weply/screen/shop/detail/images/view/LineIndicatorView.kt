/*
 * Draws a horizontal track split into one segment per page of an attached f_2 and fills the
 * segment of the current page. The filled segment slides toward the next page as the scroll offset
 * grows. setViewPager registers an inner listener and waits for the first global layout to read
 * the page count and split the view width. After that, each scroll callback stores the position
 * and offset and redraws. Every callback is also forwarded to the public listener field.
 */
package co.valmetro.weply.screen.shop.detail.images.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import b.v.N
import b.y.a.f_2
import co.valmetro.weply.R

class LineIndicatorView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var viewPager: f_2? = null
    var listener: f_2.f_3? = null
    private var pageCount = 0
    private var currentPage = 0
    private var positionOffset = 0f
    /**
     * Holds one entry per page, each [segment width, left offset] in pixels; it is null before the
     * first layout and when there are no pages.
     */
    internal var measureList: Array<IntArray>? = null
    private val pageChangeListener = PageChangeListener()
    private val paint = Paint()
    private var selectedColor = 0
    private var backgroundColor = 0

    init {
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        selectedColor = N.a(this, R.color.colorBackground_303235)
        backgroundColor = N.a(this, R.color.colorBackground_adb1b8_a30)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With one page or none, nothing is drawn, not even the background track.
        if (isInEditMode || pageCount <= 1) return

        val height = height
        paint.color = backgroundColor
        canvas.drawRect(0f, 0f, right.toFloat(), height.toFloat(), paint)

        paint.color = selectedColor

        //draw selected
        if (currentPage < 0 || currentPage >= pageCount) return
        measureList?.also {
            val widthPrev = it[currentPage][0]
            var left = it[currentPage][1].toFloat()
            var right = left + widthPrev
            // While scrolling toward the next page, both edges move. With widths 34 and 33 and an
            // offset of 0.5 on page 0, left becomes 17 and right becomes 34 + 16.5 = 50.5.
            if (positionOffset > 0 && currentPage < pageCount - 1) {
                right += positionOffset * it[currentPage + 1][0]
                left += widthPrev * positionOffset
            }
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
        }
    }

    fun setViewPager(viewPager: f_2) {
        this.viewPager = viewPager

        // The adapter must exist here, even though its count is read only later, at layout.
        if (viewPager.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }

        viewPager.a(pageChangeListener)
        addLayoutListener()
    }

    private fun addLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Because the listener removes itself first, page count and widths are taken once,
                // from the first layout, and are not updated if the width later changes.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                pageCount = viewPager?.adapter?.count ?: 0
                measureList = computeSegmentWidths(pageCount)
                invalidate()
            }
        })
    }

    /**
     * compute width
     */
    internal fun computeSegmentWidths(count: Int): Array<IntArray>? {
        if (count == 0) {
            return null
        }
        if (count == 1) {
            return arrayOf(intArrayOf(width, 0))
        }

        val arr = Array(count) { IntArray(0) }
        for (i in 0 until count) {
            arr[i] = IntArray(2)
        }
        // Splits the width from the right. Each pass gives page i-1 the remaining width divided by
        // i, and its left edge is whatever width remains after it. Width 100 over 3 pages yields
        // [34,0], [33,34] and [33,67], so the segments tile the width with leftover pixels at the
        // start.
        var vertexWidth = width
        for (i in count downTo 1) {
            val value = vertexWidth / i
            arr[i - 1][0] = value
            arr[i - 1][1] = vertexWidth - value
            vertexWidth -= value
        }
        return arr
    }

    private inner class PageChangeListener : f_2.f_3 {
        override fun a(value: Int) {
            listener?.a(value)
        }

        override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPage = position
            this@LineIndicatorView.positionOffset = positionOffset
            invalidate()
            listener?.a(position, positionOffset, positionOffsetPixels)
        }

        override fun b(value: Int) {
            listener?.b(value)
        }
    }
}
