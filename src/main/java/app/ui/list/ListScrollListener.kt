package app.ui.list

import androidx.recyclerview.widget.RecyclerView

/** The scroll listener base of the shop's banner lists. */
typealias ListScrollListener = RecyclerView.OnScrollListener
