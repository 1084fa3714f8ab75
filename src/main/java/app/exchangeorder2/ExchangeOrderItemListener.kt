package app.exchangeorder2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextViewsBaseBinding

/** An exchange item row's listener (the view holds it; the click listener reads it). */
interface ExchangeOrderItemListener

/** Joins an item row's holder to its adapter for the row's selection click. */
class ExchangeOrderItemPresenterListener(val holder: ExchangeOrderItemViewHolder, val adapter: ExchangeOrderAdapter) :
    ExchangeOrderItemListener

/** The step-1 list's header row (the order number). */
class ExchangeOrderHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: TextViewsBaseBinding
}
