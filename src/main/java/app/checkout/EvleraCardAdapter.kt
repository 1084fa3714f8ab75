/*
 * Binds card entries to EvleraCardItemView rows and compares items with one shared
 * CardDiffCallback. Each row gets the payment view as its listener and a 48dp margin on both
 * sides.
 */
package app.checkout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.list.ListAdapterBase
import app.ui.list.RecyclerLayoutParams
import app.util.DisplayUtils
import co.valmetro.weply.entity.EvleraCard

class EvleraCardAdapter(context: Context, listener0: EvleraCardPaymentView) : ListAdapterBase<EvleraCard.CardInformation, CardViewHolder>(diffCallback) {
    companion object {
        val diffCallback = CardDiffCallback()
    }

    /**
     * Read on each bind to show or hide the heart icon of every row. Setting it redraws nothing by
     * itself, so rows follow it only once they are bound again.
     */
    var selected: Boolean = false
    private val listener: EvleraCardPaymentView = listener0
    /**
     * Converted from dp to pixels once, with the context passed at construction.
     */
    private val horizontalMargin = DisplayUtils.dpToPx(context, 48F)

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val information = getItem(position)
        holder.cardView.information = information
        holder.adapter.apply {
            holder.cardView.binding.primaryCardImageView.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val cardView = EvleraCardItemView(parent.context).apply {
            listener = this@EvleraCardAdapter.listener
            layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(horizontalMargin, 0, horizontalMargin, 0)
            }
        }
        return CardViewHolder(this, cardView)
    }
}
