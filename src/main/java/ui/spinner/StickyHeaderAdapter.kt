package ui.spinner

import androidx.recyclerview.widget.RecyclerView

/** The callback that StickyHeaderDecoration asks; the sticky-header adapters are the only ones. */
typealias BackStateHandler = StickyHeaderAdapter

/**
 * Base of the lists drawn by StickyHeaderRecyclerView: it tells which positions are headers and
 * whether headers stick at all.
 */
abstract class StickyHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Whether the list draws its current header over the top; on unless an adapter says otherwise. */
    open fun isActive(): Boolean = true

    /** Whether the row at position is a header that sticks while its section scrolls. */
    open fun isHeaderPosition(position: Int): Boolean = false
}
