package app.my.menu

/** The holder base of the My tab's rows. */
typealias BaseViewHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
