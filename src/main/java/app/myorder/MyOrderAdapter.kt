/*
 * Shows a list of return/exchange order sheets with section rows and a footer notice. Each
 * AnyItem's type picks the row: VIEW_TYPE_DIVIDER builds a 48dp text section bound from a
 * CharSequence, VIEW_TYPE_FOOTER builds fixed warning text, and any other type builds a
 * MyOrderView bound to a ReturnExchangeOrderSheet. On every bind, a sheet row shows its date and
 * order number and rebuilds one MyOrderItemView for each non-BENEFIT order item. The sheet's
 * bottom divider depends on the type of the next row, so the item list must be complete before
 * binding.
 */
package app.myorder

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.refund.ReturnExchangeOrderListHost
import app.ui.list.RecyclerLayoutParams
import app.util.AppHelper
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.ReturnExchangeOrderSheet
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import strings.StringFormatter
import format.ViewUtils
import text.StringUtils

class MyOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These row types come from AnyItem.type; any other value falls through to the sheet row
         * in onCreateViewHolder.
         */
        const val VIEW_TYPE_FOOTER = 3
        const val VIEW_TYPE_DIVIDER = 4

        // 클릭 이벤트 코드
        const val TYPE_CLICK_LAYOUT = 2
    }

    var  listener: ReturnExchangeOrderListHost? = null

    // List
    val  items = ArrayList<AnyItem>()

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
        when (holder) {
            is MyOrderSectionViewHolder -> {
                // A section row's AnyItem must wrap a CharSequence.
                val text = item.getItem<CharSequence>()
                holder.sectionView.text = text
            }
            is MyOrderFooterViewHolder -> {
            }
            is MyOrderViewHolder -> {
                val returnExchangeOrderSheet = item.getItem<ReturnExchangeOrderSheet?>()
                // The holder keeps the sheet even when it is null; all view updates below run only
                // for a non-null sheet.
                holder.sheet = returnExchangeOrderSheet
                returnExchangeOrderSheet?.let { returnExchangeOrderSheet ->

                    // 데이터 설정
                    val date = returnExchangeOrderSheet.createdAt
                    val orderSheetNumber = returnExchangeOrderSheet.orderSheetNumber

                    // 뷰 처리
                    val view = holder.view
                    view.run {
                        binding.apply {
                            // The created-at value is formatted with the localized date-time
                            // pattern string.
                            descriptionText.text = AppHelper.convertDate(
                                date,
                                context.getString(R.string.t_yyyy_mm_dd_hh_mm)
                            )
                            valueText.text =
                                "${context.getString(R.string.t_order_number)} $orderSheetNumber"

                            // Each item row of this sheet is formatted in the sheet's own
                            // currency, not a shared adapter currency.
                            val currency = returnExchangeOrderSheet.currencyType

                            val orderItems = returnExchangeOrderSheet.orderItemList

                            // A recycled sheet row still holds the item views of its previous
                            // sheet, so they are removed before this sheet's items are added.
                            contentLayout.removeAllViews()
                            // The last item that is not a BENEFIT item, the last row drawn.
                            val lastIndex = orderItems.indexOfLast { it.sectionType != OrderItem.SectionType.BENEFIT }
                            // With two other items followed by a BENEFIT item, lastIndex is 1:
                            // indices 0 and 1 are drawn, and only index 0 shows a separator.
                            // BENEFIT items add no view. If every item is BENEFIT, lastIndex is -1
                            // and nothing is drawn.
                            orderItems.forEachIndexed { index, item ->
                                when (item.sectionType) {
                                    OrderItem.SectionType.BENEFIT -> {
                                    }
                                    else -> {
                                        MyOrderItemView(context).apply {
                                            setShippingStatus(item)

                                            Glide.with(context)
                                                .load(item.orderImageUrl)
                                                .centerCrop()
                                                .into(binding.productImageView)

                                            binding.nameTextView.text = item.saleName
                                            binding.optionTextView.text = StringFormatter.join(context.getString(R.string.t_checkout_option), ": ", item.option.saleOptionName)
                                            binding.optionQuantityTextView.text = "${context.getString(R.string.t_quantity)}: ${item.quantity}"
                                            // totalPrice is shown as it is, unlike the exchange
                                            // list, which multiplies the unit price by the
                                            // quantity.
                                            var price = currency.format(item.totalPrice, true)
                                            if(item.isTaxIncluded) {
                                                // For tax-included items, the formatted price goes
                                                // through StringUtils.wrap with an opening
                                                // parenthesis, the included-taxes label and a
                                                // closing parenthesis.
                                                price = StringUtils.wrap(
                                                    price,
                                                    "(",
                                                    context.getString(R.string.t_included_taxes),
                                                    ")"
                                                )
                                            }
                                            binding.discountPriceTextView.text = price

                                            // do not show separator on last item in list
                                            setDividerVisible(index != lastIndex)
                                        }.run {
                                            // add subview
                                            contentLayout.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                                        }
                                    }
                                }
                            }
                        }

                        // divider가 없어야 하는 상황
                        val nextIndex = position + 1
                        // A following section row draws its own divider background, so the sheet
                        // hides its divider. For rows [sheet, section, sheet], the sheet at 0
                        // hides it because row 1 has type 4. The sheet at 2 shows it because
                        // nextIndex 3 is not below the size 3.
                        if (nextIndex < holder.adapter.items.size && holder.adapter.getItemViewType(nextIndex) == VIEW_TYPE_DIVIDER) {
                            view.setDividerVisible(false)
                        } else {
                            view.setDividerVisible(true)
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
            VIEW_TYPE_FOOTER -> holder = MyOrderFooterViewHolder(BeNXTextView(context!!).apply {
                // The padding resolves to 19dp start, 20dp top, 20dp end and 20dp bottom, with a
                // 7dp gap after the warning icon.
                val defaultMargin20 = DisplayUtils.dpToPx(context, 19f)
                val defaultMargin16 = DisplayUtils.dpToPx(context, 20f)
                setPaddingRelative(defaultMargin20, DisplayUtils.dpToPx(context, 20f), defaultMargin16, defaultMargin16)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_warning_weak, 0, 0, 0)
                compoundDrawablePadding = DisplayUtils.dpToPx(context, 7f)
                setText(R.string.t_return_exchange_can_be_viewed_for_up_to_1_year)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(ViewUtils.getColor(this, R.color.gray_280))
                setDrawableCompatLeftAndRightFixedFirstLine(true)
                layoutParams = RecyclerLayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            })
            // Section rows are fixed at 48dp high, with the text centered vertically and the
            // divider drawn by the background layer list.
            VIEW_TYPE_DIVIDER -> holder = MyOrderSectionViewHolder(BeNXTextView(context!!).apply {
                val defaultMargin20 = DisplayUtils.dpToPx(context, 20f)
                setPaddingRelative(defaultMargin20, 0, defaultMargin20, 0)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(ViewUtils.getColor(this, R.color.black))
                setBackgroundResource(R.drawable.layerlist_divider)
                gravity = Gravity.CENTER_VERTICAL
                val height = DisplayUtils.dpToPx(context, 48f)
                layoutParams = RecyclerLayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height)
            }).apply {
                // sectionView is set to this same text view, which onBindViewHolder then fills
                // with the section text.
                this.sectionView = itemView as BeNXTextView
            }
            else -> holder = MyOrderViewHolder(this, MyOrderView(context!!).apply {
                // The default branch covers MyOrderViewHolder.VIEW_TYPE (0) and any type not
                // handled above.
                layoutParams = RecyclerLayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            })
        }
        return holder
    }
}
