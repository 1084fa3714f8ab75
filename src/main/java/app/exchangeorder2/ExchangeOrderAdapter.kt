/*
 * Binds a list of AnyItem rows for picking items from an exchange order: a row whose type is
 * VIEW_TYPE_HEADER shows the order number, and every other row shows one ReturnExchangeOrderItem
 * in an ExchangeOrderItemView. The caller fills items, sets currency and presenterHolder, then
 * notifies the adapter. Item holders keep a reference back to this adapter, so binding reads the
 * item list and the currency from it. Selection happens outside binding: OrderItemClickListener
 * flips the row's check state, writes it to the holder's item and uses presenterHolder to enable
 * or disable the confirm button.
 */
package app.exchangeorder2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextViewsBaseBinding
import app.exchangeorder.ExchangeOrderListHost
import app.ui.list.RecyclerLayoutParams
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.ReturnExchangeOrderItem
import currency.CurrencyType
import java.math.BigDecimal
import strings.StringFormatter

class ExchangeOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Only this value selects the header layout; any other AnyItem.type, including 0, is built
         * and bound as an item row.
         */
        const val VIEW_TYPE_HEADER = 1
    }

    /**
     * OrderItemClickListener reads this to reach the presenter and switch the confirm button;
     * while it is null, ticking a row changes only the row and its item.
     */
    var  presenterHolder: ExchangeOrderListHost? = null

    // List
    val  items = ArrayList<AnyItem>()

    // Currency
    var  currency: CurrencyType = CurrencyType.USD

    /**
     * Count
     * @return Int List count
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ExchangeOrderHeaderViewHolder) {
            // 주문번호
            val orderSheetNumber = item.item as Long

            holder.binding.secondTextView.apply {
                text = "${context.getString(R.string.t_order_number)} $orderSheetNumber"
            }
        } else {
            // onCreateViewHolder builds an ExchangeOrderItemViewHolder for every non-header type,
            // so this cast holds as long as header rows carry VIEW_TYPE_HEADER.
            holder as ExchangeOrderItemViewHolder

            // 목록 설정
            holder.item = item.item as ReturnExchangeOrderItem?
            holder.item?.let { returnExchangeOrderItem ->
                returnExchangeOrderItem.orderItem?.let { orderItem ->
                    // 섹션 타입에 따른 아이템 설정
                    when (orderItem.sectionType) {
                        // The section types named here (product, gift, pending product, shipping
                        // fee) are not in OrderItem.SectionType: every row binds, as the return's.
                        else -> {
                            holder.view.apply {
                                //품절
                                setBadges(orderItem.option.isSoldOut)
                                // ExchangeOrderItemView.setEnabled passes this on to the check
                                // image, so a sold-out row's checkbox also ignores touches.
                                isEnabled = !orderItem.option.isSoldOut
                                //디바이더 표시
                                setDividerVisible(position == (holder.adapter.items.size - 1))
                                setImageUrl(orderItem.orderImageUrl)

                                //상품 정보 및 금액 표시
                                binding.apply {
                                    nameTextView.text = orderItem.saleName
                                    optionTextView.text = StringFormatter.join(context.getString(R.string.t_checkout_option), ": ", orderItem.option.saleOptionName)
                                    optionQuantityTextView.text = "${context.getString(R.string.t_quantity)}: ${orderItem.quantity}"
                                    // The line total is the unit sale price times the quantity, in
                                    // the adapter's currency: salePrice 12.50 with quantity 3
                                    // gives 37.50.
                                    priceTextView.text = holder.adapter.currency.format(orderItem.salePrice.multiply(BigDecimal.valueOf(orderItem.quantity.toLong())), true)
                                }
                                setGiftInformationVisible(false)
                            }
                        }
                    }

                    //하단 그냥 여백을 만든다
                    holder.view.apply {
                        //다음 아이템이 없는 경우(마지막 아이템인 경우) padding 값을 지정한다
                        if (position == holder.adapter.items.size - 1) {
                            // The last row gets 90dp of bottom padding as extra space under the
                            // list. The else branch resets it to 0 because a recycled view keeps
                            // the padding from the position it last showed.
                            holder.view.setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, DisplayUtils.dpToPx(context, 90f))
                        } else {
                            holder.view.setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, 0)
                        }
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                // The binding is stored on the holder right after construction, so it exists
                // before onBindViewHolder reads holder.binding.
                val binding = DataBindingUtil.inflate<TextViewsBaseBinding>(LayoutInflater.from(context), R.layout.view_exchange_order_state_header_data, parent, false)!!
                holder = ExchangeOrderHeaderViewHolder(binding.root)
                holder.binding = binding
            }
            else -> {
                holder = ExchangeOrderItemViewHolder(this, ExchangeOrderItemView(context!!).apply {
                    this.layoutParams = RecyclerLayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                })
            }
        }
        return holder
    }
}
