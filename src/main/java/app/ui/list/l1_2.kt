package app.ui.list

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's scroll listener under its shortened name: a is onScrollStateChanged, b onScrolled. */
abstract class l1_2 : RecyclerView.OnScrollListener() {
    open fun a(recyclerView: RecyclerView, newState: Int) {}

    open fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = a(recyclerView, newState)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = b(recyclerView, dx, dy)
}
