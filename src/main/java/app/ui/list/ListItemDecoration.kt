package app.ui.list

typealias ListItemDecoration = androidx.recyclerview.widget.RecyclerView.ItemDecoration
