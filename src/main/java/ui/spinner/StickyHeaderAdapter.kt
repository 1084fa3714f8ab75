package ui.spinner

import androidx.recyclerview.widget.RecyclerView

/**
 * What the sticky header decoration asks the list's adapter: whether it draws headers at all and
 * which positions are headers.
 */
interface BackStateHandler {
    fun isActive(): Boolean
    fun isHeaderPosition(position: Int): Boolean
}

/**
 * An adapter whose sticky positions StickyHeaderRecyclerView draws over the list. By default no
 * position is sticky, nothing more is to be loaded and every row can be selected.
 */
abstract class StickyHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BackStateHandler {
    open fun isStickyHeader(position: Int): Boolean = false

    open fun canLoadMore(): Boolean = false

    open fun isItemSelectable(position: Int): Boolean = true

    override fun isActive(): Boolean = true

    override fun isHeaderPosition(position: Int): Boolean = isStickyHeader(position)
}
