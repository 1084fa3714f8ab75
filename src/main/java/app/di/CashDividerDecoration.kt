/*
 * Draws separators under cash rows and reserves a gap above year and footer rows. getItemOffsets
 * pushes each year or footer view down by dividerHeight. When a cash row is directly followed by
 * one of those rows, onDraw fills exactly that gap with dividerPaint. Between two cash rows it
 * draws a one-pixel line inset by indentWidth on both sides.
 */
package app.di

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ListItemDecoration
import app.ui.list.RecyclerState
import app.util.DisplayUtils
import co.valmetro.weply.R

class CashDividerDecoration(context: Context) : ListItemDecoration() {

    private val backgroundPaint =
        Paint().apply {
            color = context.getColor(R.color.dimgray_80)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    private val dividerPaint =
        Paint().apply {
            color = context.getColor(R.color.bluegray_10)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    /**
     * 11dp in pixels. It must equal the offset added in getItemOffsets, so that the filled block
     * covers exactly the reserved gap.
     */
    private val dividerHeight =
        DisplayUtils.dpToPx(context, 11f)
    /**
     * Inset applied to both ends of the line drawn between two cash rows.
     */
    private val indentWidth =
        DisplayUtils.dpToPx(context, 20f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        super.getItemOffsets(outRect, view, parent, state)
        if (view is MyCashYearView ||
            view is CashFooterView) {
            outRect.top += dividerHeight.toInt()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        val start = parent.paddingStart.toFloat()
        val end = parent.width - parent.paddingEnd.toFloat()
        val count = parent.childCount
        for (i in 0 until count) {
            // The child after view. Past the last child there is none, so the last visible cash
            // row gets the indented line.
            val holder = parent.getChildAt(i + 1)
            val view = parent.getChildAt(i)
            // A one-pixel line on the row's last pixel row: for a view.bottom of 300, top is 299
            // and bottom is 300.
            val top = view.bottom - 1f
            val bottom = top + 1f
            when (view) {
                is MyCashView -> {
                    // A full-width line plus a gap block before a year or footer, an indented line otherwise
                    when {
                        holder is MyCashYearView || holder is CashFooterView -> {
                            canvas.drawRect(start, top, end, bottom, backgroundPaint)
                            // Block from view.bottom to view.bottom + dividerHeight (for example
                            // 300 to 333 at 11dp on a 3x screen), which is the space reserved
                            // above the next row.
                            canvas.drawRect(start, top + 1f, end, bottom + dividerHeight, dividerPaint)
                        }
                        else ->
                            canvas.drawRect(start + indentWidth, top, end - indentWidth, bottom, backgroundPaint)
                    }
                }
            }
        }
    }
}
