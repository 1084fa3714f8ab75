/*
 * Feeds a RecyclerView from a list of AnyItem entries. Type 1 becomes a header row that shows an
 * order number, and every other type becomes a ReturnOrderItemView row. Item rows show the product
 * name, option, quantity and total price in the adapter's currency. items, currency and presenter
 * are public state set by the owner and read at bind time. Item holders keep a reference back to
 * this adapter, which is how click handling reaches the presenter.
 */
package app.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.RecyclerLayoutParams
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.ReturnExchangeOrderItem
import currency.CurrencyType
import java.math.BigDecimal
import app.databinding.TwoTextBindingBase
import returnorder2.PresenterHolder

class ReturnOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled directly by the owner. Nothing here issues change notifications, so whoever edits the
     * list must notify the adapter.
     */
    val items = ArrayList<AnyItem>()
    var currency = CurrencyType.USD
    var presenter: PresenterHolder? = null

    override fun getItemCount(): Int = items.size
    /**
     * The item's own type value drives the layout choice in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // The header layout is inflated without attaching it, because RecyclerView attaches holder
        // views itself. The !! throws if inflation returns null.
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<TwoTextBindingBase>(
                LayoutInflater.from(context), R.layout.view_return_order_state_header_data,
                parent, false
            )!!
            ItemViewHolder(binding.root).apply { this.binding = binding }
        }
        else ReturnOrderItemViewHolder(this, ReturnOrderItemView(context).apply {
            // The row view is built in code rather than inflated against the parent, so it gets
            // explicit full-width, wrap-height params.
            layoutParams = RecyclerLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ItemViewHolder) holder.binding.apply {
            // A header item must carry a Long payload, otherwise this cast throws
            // ClassCastException.
            val orderNumber = item.item as Long
            firstTextView.text = "${firstTextView.context.getString(R.string.t_order_number)} $orderNumber"
        } else (holder as ReturnOrderItemViewHolder).apply {
            // The holder's item is replaced on every bind, even with null, so click handling
            // always sees the current row's data.
            val returnItem = item.item as ReturnExchangeOrderItem?
            this.orderItem = returnItem
            // With no order item the row keeps whatever a previous bind left in it.
            val orderItem = returnItem?.orderItem ?: return
            val adapter = adapter
            val view = view
            view.apply {
                setBadges(false)
                // The divider shows only under the last row.
                setDividerVisible(position == adapter.items.size - 1)
                setImageUrl(orderItem.orderImageUrl)
                val productName = orderItem.saleName
                val optionName = orderItem.option.saleOptionName
                val itemCount = orderItem.quantity
                val currency = adapter.currency
                val rewardPrice = orderItem.salePrice
                binding.apply {
                    this.nameTextView.text = productName
                    optionTextView.text = "${optionTextView.context.getString(R.string.t_checkout_option)}: $optionName"
                    quantityTextView.text = "${quantityTextView.context.getString(R.string.t_quantity)}: $itemCount"
                    // The total is the unit price times the quantity. For example, 12.50 with
                    // quantity 3 is formatted as 37.50 in the adapter's currency.
                    priceTextView.text = currency.format(
                        rewardPrice.multiply(BigDecimal.valueOf(itemCount.toLong())),
                        true
                    )
                }
                setGiftInformationVisible(false)
                // Only the last row gets 90dp of bottom padding. The other branch resets it to 0
                // so that a recycled former last row does not keep the gap.
                if (position == adapter.itemCount - 1) {
                    setPaddingRelative(
                        paddingStart, paddingTop, paddingEnd,
                        DisplayUtils.dpToPx(context, 90f)
                    )
                } else {
                    setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0)
                }
            }
        }
    }
}
