package app.ui.list

typealias ItemTouchListener = androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
