package ui.spinner

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.ui.list.ListItemDecoration
import app.ui.list.ListState

/**
 * Draws the header of the topmost visible section over the list; the callback decides which
 * adapter positions are headers.
 */
class StickyHeaderDecoration : ListItemDecoration() {

    companion object {
        const val NONE = 0
    }

    var callback: BackStateHandler? = null
    var cachedHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: ListState) {
        super.onDrawOver(c, parent, state)

        // A null callback, or one that is not active, draws nothing.
        if ((callback?.isActive()) != true) {
            return
        }

        // We find a view that is touching the top of RecyclerView
        val child = parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
            ?: return
        // The adapter position of the child under the top-left corner inside the padding.
        var headerPosition = parent.getChildAdapterPosition(child)

        if (headerPosition == NO_POSITION) {
            // View is gone
            return
        }

        if (parent.adapter != null) {
            fun isNotHeaderPosition(): Boolean {
                return callback?.isHeaderPosition(headerPosition) != true
            }

            // Travel up the list until we find the most relevant header position
            while (isNotHeaderPosition() && --headerPosition >= 0) {
                // Do nothing
            }
        }

        // No header position was found - exit
        if (headerPosition == NO_POSITION) {
            return
        }

        // If we have a header for this position - reuse it to avoid extra work,
        // otherwise create a new ViewHolder
        val header = parent.adapter?.getItemViewType(headerPosition)
            ?.let { headerViewType ->
                val cached = cachedHeader

                // Reuse needs the same position and view type. New data bound at the same position
                // is only seen after the cache is cleared on layout change.
                val item = if (cached != null && cached.first == headerPosition && cached.second.itemViewType == headerViewType) {
                    cached.second.itemView
                } else {
                    // This holder is never attached to the list, so it is bound, measured and laid
                    // out here by hand.
                    val holder = parent.adapter?.createViewHolder(parent, headerViewType)
                    if (holder != null) {
                        @Suppress("UNCHECKED_CAST")
                        val bindAdapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
                        bindAdapter?.onBindViewHolder(holder, headerPosition)
                        val view = holder.itemView
                        // The width is fixed to the list's width and the height is unspecified, so
                        // the header takes its natural height. getChildMeasureSpec then removes
                        // the padding.
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

                        val childWidthSpec = ViewGroup.getChildMeasureSpec(
                            widthSpec,
                            parent.paddingLeft + parent.paddingRight,
                            view.layoutParams.width
                        )

                        val childHeightSpec = ViewGroup.getChildMeasureSpec(
                            heightSpec,
                            parent.paddingTop + parent.paddingBottom,
                            view.layoutParams.height
                        )

                        view.measure(childWidthSpec, childHeightSpec)
                        // Laid out at the origin; its position on screen comes only from the
                        // canvas translate below.
                        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                        // The cache is replaced only when a holder was actually created.
                        cachedHeader = Pair(headerPosition, holder)
                    }
                    holder?.itemView
                }
                item
            } ?: return

        // The bottom edge of the drawn header in list coordinates.
        val bottomHeaderView = header.bottom + parent.paddingTop
        var topCurrentView: View? = null
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val currentView = parent.getChildAt(i)
            val outRect = Rect()
            parent.getDecoratedBoundsWithMargins(currentView, outRect)
            // Picks the first child that straddles the header's bottom edge.
            if (outRect.bottom > bottomHeaderView && outRect.top <= bottomHeaderView) {
                // Bottom of the item view is below the header
                // and top of the view above the header
                // This is the view we want to use to "push" the drawn header away

                // Save view reference
                topCurrentView = currentView
                break
            }
        }

        // No view to work with - exit
        if (topCurrentView == null) {
            return
        }

        val headerPosition2 = parent.getChildAdapterPosition(topCurrentView)

        // If the view below the header is itself a header, slide the drawn header up to meet it,
        // otherwise draw it at the top of the list
        if (callback?.isHeaderPosition(headerPosition2) == true) {
            // The next header pushes this one up
            val prevHeadersTop = parent.paddingTop
            c.save()
            // The clip keeps the header from drawing above the top padding while it is shifted up.
            c.clipRect(0, prevHeadersTop, c.width, prevHeadersTop + header.height)
            // Header height 40 with the next header's top at 30 gives -10, so the old header's
            // bottom meets the next header.
            c.translate(0f, (topCurrentView.top - header.height).toFloat())
            header.draw(c)
            c.restore()
        } else {
            // Regular sticky header, just draw it
            val prevHeadersTop = parent.paddingTop
            c.save()
            c.translate(0f, prevHeadersTop.toFloat())
            header.draw(c)
            c.restore()
        }
    }
}
