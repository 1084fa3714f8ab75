package app.ui.list

/** RecyclerView's item decoration under the name the list decorations extend. */
typealias ListItemDecoration = androidx.recyclerview.widget.RecyclerView.ItemDecoration

/** RecyclerView's state under the names the decorations' draw and offset calls take it by. */
typealias ListState = androidx.recyclerview.widget.RecyclerView.State
typealias RecyclerState = androidx.recyclerview.widget.RecyclerView.State

/** RecyclerView's item touch listener under the name the sticky header list uses. */
typealias ItemTouchListener = androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
