package app.ui.list

typealias ListState = androidx.recyclerview.widget.RecyclerView.State
