/*
 * Pairs a card item view, used as the row's itemView, with its card adapter.
 */
package app.checkout

import androidx.recyclerview.widget.RecyclerView

class CardViewHolder(
    val adapter: EvleraCardAdapter,
    val cardView: EvleraCardItemView
) : RecyclerView.ViewHolder(cardView)
