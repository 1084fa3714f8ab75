package app.ui.list

typealias RecyclerState = androidx.recyclerview.widget.RecyclerView.State
