package app.ui.list

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps a horizontal list to one item at a time, as the shop's banner lists page. */
class ListSnapHelper : PagerSnapHelper() {
    fun attach(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
