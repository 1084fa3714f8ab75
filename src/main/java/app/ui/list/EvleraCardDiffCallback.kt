/*
 * Tells a DiffCallback how two card lists from a DiffRequest line up: cards match by billKey, and
 * a matched pair counts as unchanged when the two CardInformation objects are equal.
 */
package app.ui.list

import co.valmetro.weply.entity.EvleraCard

/**
 * Both lists are cast to List<*>. Every non-null element must be a EvleraCard.CardInformation, or
 * a cast fails.
 */
class EvleraCardDiffCallback(@JvmField val state: DiffRequest) : DiffCallback() {
    override fun getOldListSize(): Int {
        return (state.oldList as List<*>).size
    }

    override fun getNewListSize(): Int {
        return (state.newList as List<*>).size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldCard = (state.oldList as List<*>)[oldItemPosition]
        val newCard = (state.newList as List<*>)[newItemPosition]
        // Two nulls at the compared positions count as the same item, and a null against a card
        // does not.
        return if (oldCard != null && newCard != null) {
            (oldCard as EvleraCard.CardInformation).billKey == (newCard as EvleraCard.CardInformation).billKey
        } else {
            oldCard == null && newCard == null
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldCard = (state.oldList as List<*>)[oldItemPosition]
        val newCard = (state.newList as List<*>)[newItemPosition]
        return if (oldCard != null && newCard != null) {
            (oldCard as EvleraCard.CardInformation) == newCard as EvleraCard.CardInformation
        } else if (oldCard != null || newCard != null) {
            // Reached when exactly one side is null, which areItemsTheSame already reports as
            // different items.
            throw AssertionError()
        } else {
            true
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldCard = (state.oldList as List<*>)[oldItemPosition]
        val newCard = (state.newList as List<*>)[newItemPosition]
        // Non-null pairs give no payload, so a changed card is rebound in full; a null on either
        // side throws.
        return if (oldCard != null && newCard != null) {
            null
        } else {
            throw AssertionError()
        }
    }
}
