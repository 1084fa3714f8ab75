/*
 * Feeds the cash history list from a flat list of AnyItem entries whose type picks the row: 1 is
 * the header, 3 the footer, 4 a year (also a sticky header), and anything else a cash entry.
 * onCreateViewHolder builds the matching view and holder. onBindViewHolder casts each item's
 * payload to the type its row expects. Clicks on footer and cash rows go back out through
 * viewCallback. The order of items is the display order.
 */
package app.di

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.cash.CashCallback
import app.databinding.VariantViewBinding
import app.ui.list.RecyclerLayoutParams
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.EvleraCash
import co.valmetro.weply.entity.EvleraCashHistory
import currency.CurrencyType
import java.math.BigDecimal
import ui.spinner.StickyHeaderAdapter

class CashHistoryAdapter : StickyHeaderAdapter() {

    override fun isStickyHeader(position: Int): Boolean {
        // Out-of-range positions give null and so are not sticky.
        return items.getOrNull(position)?.type == 4
    }

    /**
     * Read at click time by footer and cash rows, so it can be set after views are created.
     */
    var viewCallback: CashCallback? = null
    /**
     * If an item's type and its payload type disagree, onBindViewHolder throws ClassCastException.
     */
    val items = ArrayList<AnyItem>()
    /**
     * Formats only the header amounts. Cash rows use each entry's own currency type.
     */
    var currencyType = CurrencyType.USD

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is CashHeaderViewHolder -> {
                val historyInfo = item.item as EvleraCashHistory
                // The header reads currencyType through its holder's adapter, which
                // onCreateViewHolder sets to this adapter.
                val ownedCash = with(holder.adapter.currencyType) { format(historyInfo.ownedCash, true) }
                val expectedExpiredCash =
                    with(holder.adapter.currencyType) { format(historyInfo.expectedExpiredCash, true) }
                holder.headerView.bind(ownedCash, expectedExpiredCash, historyInfo.property.note)
            }
            is CashFooterViewHolder -> {
                val property = item.item as EvleraCashHistory.Property
                holder.footerView.setProperty(property)
            }
            is CashYearViewHolder -> {
                // The year payload may be any Number and is narrowed to Int.
                val year = (item.item as Number).toInt()
                holder.yearView.setYear(year)
            }
            else -> {
                // Every type other than 1, 3 and 4 was created as a CashViewHolder, so this cast
                // holds for those types.
                holder as CashViewHolder
                val cash = item.item as EvleraCash
                // Stored so the row's click listener can pass this entry to viewCallback.
                holder.cash = cash

                val cashType = cash.cashType
                holder.cashView.setHistoryType(cashType.getName(holder.cashView.context))
                when {
                    // Expired entries show a fixed localized title instead of their name.
                    cash.cashType == EvleraCash.Type.EXPIRED -> {
                        val title = holder.cashView.context.getString(R.string.t_exceeded_expiry_date)
                        holder.cashView.setTitle(title)
                    }
                    else
                    -> holder.cashView.setTitle(cash.name)
                }
                cash.run {
                    when {
                        // Only the first entry of a day shows its date, so entries of one day read
                        // as a group under it.
                        isFirstOfDay -> {
                            holder.cashView.setDayMonth(createdAt)
                            holder.cashView.setDayMonthVisible(true)
                        }
                        else -> holder.cashView.setDayMonthVisible(false)
                    }
                    // Visibility and values are set on every bind, so a recycled row keeps nothing
                    // from the entry it showed before.
                    holder.cashView.setOrderNumberVisible(cash.cashType.showOrderNumber)
                    holder.cashView.setOrderNumber(orderSheetNumber)
                    holder.cashView.setExpirationDateVisible(cash.cashType.showExpirationDate)
                    holder.cashView.setExpiryDate(endDate)
                }

                val amount = cash.amount
                // Only strictly positive amounts get a plus sign and an enabled description view.
                // Zero and negative amounts are formatted as they are, and they leave the view
                // disabled.
                val isPlus = amount > BigDecimal.ZERO
                val binding: VariantViewBinding = holder.cashView.binding
                binding.descriptionView.isEnabled = isPlus
                val amountText = with(cash.currencyType) {
                    when {
                        isPlus -> "+${format(amount, true)}"
                        else -> format(amount, true)
                    }
                }
                binding.descriptionView.text = amountText
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val cashHeaderView = CashHeaderView(context = parent.context).apply {
                    layoutParams = RecyclerLayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                    // The header gets a listener with no overrides.
                    listener = object : ViewListener2 {}
                }
                CashHeaderViewHolder(this, cashHeaderView)
            }
            4 -> {
                val cashYearView = MyCashYearView(context = parent.context).apply {
                    layoutParams = RecyclerLayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                }
                CashYearViewHolder(cashYearView)
            }
            3 -> {
                val cashFooterView = CashFooterView(parent.context).apply {
                    layoutParams = RecyclerLayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                    // Footer "more" clicks are forwarded to viewCallback.onMoreClicked.
                    listener = object : ViewListener {
                        override fun onMoreClick() {
                            viewCallback?.onMoreClicked()
                        }
                    }
                }
                CashFooterViewHolder(cashFooterView)
            }
            else -> {
                val cashView = MyCashView(parent.context).apply {
                    layoutParams = RecyclerLayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )
                }
                // The holder keeps this adapter so its click listener can reach viewCallback.
                CashViewHolder(this, cashView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is CashFooterViewHolder) {
            val item = items[position]
            val property = item.item as EvleraCashHistory.Property
            // A Boolean payload carries the new "has more" state
            val morePayload = payloads.find { it is Boolean }
            morePayload?.let {
                // Writes into the stored item, so a later full bind keeps the new state.
                property.hasMore = it as Boolean
            }
            // Rebinds the whole footer whether or not a Boolean payload was found.
            holder.footerView.setProperty(property)
            return
        }
        // Non-footer holders are handed to the superclass with their payloads.
        super.onBindViewHolder(holder, position, payloads)
    }
}
