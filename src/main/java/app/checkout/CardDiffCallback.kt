package app.checkout

import androidx.recyclerview.widget.DiffUtil
import co.valmetro.weply.entity.EvleraCard

/** The card list's item comparison: a card is the same card by its bill key, unchanged when equal. */
class CardDiffCallback : DiffUtil.ItemCallback<EvleraCard.CardInformation>() {
    override fun areItemsTheSame(oldItem: EvleraCard.CardInformation, newItem: EvleraCard.CardInformation) = oldItem.billKey == newItem.billKey

    override fun areContentsTheSame(oldItem: EvleraCard.CardInformation, newItem: EvleraCard.CardInformation) = oldItem == newItem
}
