/*
 * Feeds a RecyclerView from a flat list of typed items: section headers, order sheets and a
 * footer, chosen by each item's type. onCreateViewHolder builds the header and footer text views
 * in code, and an OrderSheetView for every other type. onBindViewHolder fills each sheet with its
 * date, number and delivery range, then rebuilds the sheet's item rows from scratch. A sheet with
 * membership information gets one membership row; otherwise each item of a listed section type
 * gets its own row. The sheet's bottom divider depends on whether the next list entry is a section
 * header.
 */
package app.order.list

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.my.orders.OrderHolder
import app.ui.list.RecyclerLayoutParams
import app.util.AppHelper
import app.util.DateField
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.OrderItem.SectionType
import co.valmetro.weply.entity.OrderSheet
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import format.ViewUtils

class OrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions and view types are read straight from this list. Callers that change it must
     * report the change with RecyclerView's notify methods, because the adapter does not observe
     * the list.
     */
    val items = ArrayList<AnyItem>()
    var clickListener: OrderHolder? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The value returned here is the viewType that onCreateViewHolder receives: 4 builds a section
     * header, 3 builds a footer, and any other value builds an order sheet.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is SectionViewHolder -> {
                // Header rows only show the item's text; all styling was applied when the view was
                // created.
                holder.textView.text = item.getItem<CharSequence?>()
            }
            is OrderSheetViewHolder -> {
                val orderSheet = item.getItem<OrderSheet?>()
                // The sheet is stored on the holder, which is the object handed to the
                // OrderClickListener created in OrderSheetViewHolder. When the sheet is null, only
                // this field is reset and no view is updated.
                holder.orderSheet = orderSheet

                if (orderSheet != null) {
                    val orderDate = orderSheet.createdAt
                    val orderNumber = orderSheet.orderSheetNumber

                    holder.orderView.apply {
                        binding.descriptionText.text =
                            AppHelper.convertDate(
                                orderDate,
                                context.getString(R.string.t_yyyy_mm_dd_hh_mm)
                            )

                        val orderNumberText =
                            "${context.getString(R.string.t_order_number)} $orderNumber"
                        binding.valueText.text = orderNumberText
                        setPreOrderVisible(orderSheet.isDisplayPreSale)
                        // The delivery line appears only for a non-blank deliveryStartDate, and
                        // its text is set only in that same case.
                        setDeliveryDateVisible(orderSheet.deliveryStartDate.isNotBlank())

                        orderSheet.deliveryStartDate.takeIf { it.isNotBlank() }?.let { date ->
                            val formattedStartDate =
                                AppHelper.convertDate(date, context.getString(R.string.t_yyyy_mm_dd))
                            // Formats the same start date again, passing DateField.DAY_OF_MONTH
                            // and deliveryAllowDays as the field and amount to add. The string
                            // resource then receives both dates as its two arguments.
                            val formattedEndDate = AppHelper.convertDate(date, context.getString(R.string.t_yyyy_mm_dd), addField = DateField.DAY_OF_MONTH, addAmount = orderSheet.deliveryAllowDays)
                            val deliveryDate = context.getString(R.string.t_delivery_date, formattedStartDate, formattedEndDate)
                            binding.deliveryDateTextView.text = deliveryDate
                        }

                        val currencyType = orderSheet.currencyType
                        val membershipInformation = orderSheet.membershipInformation
                        val orderItemList = orderSheet.orderItemList
                        // indexOfLast gives -1 when the list is empty or holds only BENEFIT items.
                        // In that case no index matches, so every drawn row keeps its divider.
                        val lastIndex = orderItemList.indexOfLast { it.sectionType != SectionType.BENEFIT }

                        binding.apply {
                            // Holders are recycled, so rows left from a previously bound sheet
                            // must be cleared before new rows are added.
                            orderItemsLayout.removeAllViews()
                            if (membershipInformation != null) {
                                // In the membership case, only the first item becomes the main row
                                // and the second, if present, becomes its gift. Any further items
                                // are not drawn. An empty list adds no row.
                                orderItemList.getOrNull(0)?.let { membershipItem ->
                                    val membershipGiftItem =
                                        orderItemList.getOrNull(1)

                                    // Inside this apply, binding, setReason and the gift setters
                                    // resolve to the new MembershipItemView, not to the sheet
                                    // view.
                                    val membershipView = MembershipItemView(context).apply {
                                        binding.statusTextView.text = membershipItem.statusDisplayName
                                        binding.statusTextView.setTextColor(membershipItem.statusDisplayColor)
                                        val orderImageUrl = membershipItem.orderImageUrl
                                        val saleName = membershipItem.saleName
                                        var displayPrice = currencyType.toDisplayPrice(membershipItem.totalPrice, true)
                                        val priceTaxDescription = membershipItem.getPriceTaxDescription(context)
                                        if (!priceTaxDescription.isNullOrBlank()) {
                                            // The tax description is appended in parentheses only
                                            // when it is non-blank. For example, price P with
                                            // description D becomes "P (D)"; otherwise the price
                                            // stays as is.
                                            displayPrice = "$displayPrice ($priceTaxDescription)"
                                        }
                                        Glide.with(context).load(orderImageUrl).centerCrop().into(binding.productImageView)
                                        binding.saleNameTextView.text = saleName
                                        binding.priceTextView.text = displayPrice
                                        // let returns Unit for a non-null reason, so the elvis
                                        // branch runs only when the reason is null.
                                        membershipItem.additionalDisplayReason?.let {
                                            setReasonVisible(true)
                                            setReason(it)
                                        } ?: setReasonVisible(false)
                                        membershipGiftItem?.let {
                                            setMembershipGiftVisible(true)
                                            setMembershipGiftItem(it)
                                        } ?: setMembershipGiftVisible(false)
                                    }

                                    setDividerVisible(false)
                                    orderItemsLayout.addView(
                                        membershipView,
                                        LinearLayout.LayoutParams(
                                            MATCH_PARENT,
                                            WRAP_CONTENT
                                        )
                                    )
                                }
                            } else {
                                // Items of any section type not listed below, BENEFIT included,
                                // fall into the else branch and produce no row.
                                orderItemList.forEachIndexed { index, item ->
                                    when (item.sectionType) {
                                        SectionType.NORMAL,
                                        SectionType.PACKAGE,
                                        SectionType.ON_SITE_PICKUP,
                                        SectionType.DIGITAL_TICKET,
                                        -> {
                                            // Compared with the index of the last item that is
                                            // not a benefit item, the last row drawn.
                                            val isLast = index == lastIndex

                                            // Each bind creates a fresh row view. Inside apply,
                                            // binding refers to the OrderItemView, and the addView
                                            // call adds that same row (this) to the sheet's
                                            // layout.
                                            OrderItemView(context).apply {
                                                binding.statusTextView.text = item.statusDisplayName
                                                binding.statusTextView.setTextColor(item.statusDisplayColor)
                                                val orderImageUrl = item.orderImageUrl
                                                val saleName = item.saleName
                                                val saleOptionName = item.option.saleOptionName
                                                val quantity = item.quantity
                                                var displayPrice = currencyType.toDisplayPrice(item.totalPrice, true)
                                                val priceTaxDescription = item.getPriceTaxDescription(context)
                                                if (!priceTaxDescription.isNullOrBlank()) {
                                                    displayPrice = "$displayPrice ($priceTaxDescription)"
                                                }
                                                Glide.with(context).load(orderImageUrl).centerCrop().into(binding.productImageView)
                                                binding.saleNameTextView.text = saleName
                                                binding.optionTextView.text =
                                                    "${context.getString(R.string.t_checkout_option)}: $saleOptionName"
                                                binding.quantityTextView.text =
                                                    "${context.getString(R.string.t_quantity)}: $quantity"
                                                binding.priceTextView.text = displayPrice
                                                item.additionalDisplayReason?.let {
                                                    setReasonVisible(true)
                                                    setReason(it)
                                                } ?: setReasonVisible(false)
                                                // The row matching lastIndex has its divider hidden,
                                                // so the final line does not draw a separator above
                                                // the sheet's bottom edge.
                                                setDividerVisible(!isLast)
                                                orderItemsLayout.addView(
                                                    this,
                                                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                                                )
                                            }
                                        }
                                        else -> Unit
                                    }
                                }
                            }
                        }

                        // No bottom divider when a section header follows
                        val finalPosition = position + 1
                        // For example, with five items and a sheet at position 2 whose next entry
                        // has type 4, the divider is hidden. A sheet at the last position has
                        // finalPosition equal to the size, so its divider is shown.
                        val divider = if (finalPosition < holder.adapter.items.size &&
                            holder.adapter.getItemViewType(finalPosition) == 4
                        ) {
                            false
                        } else {
                            true
                        }

                        setDividerVisible(divider)
                    }
                }
            }
            is FooterViewHolder -> {

            }
        }
    }

    /**
     * Each view gets RecyclerLayoutParams with match-parent width. Sizes are converted from dp
     * with DisplayUtils, so spacing follows the screen density.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        when (viewType) {
            // Section header
            4 -> {
                // Header rows have a fixed 48dp height, 20dp horizontal padding and vertically
                // centered gray text drawn over a divider background.
                return SectionViewHolder(BeNXTextView(context).apply {
                    val padding = DisplayUtils.dpToPx(context, 20f)
                    setPaddingRelative(padding, 0, padding, 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setTextColor(ViewUtils.getColor(this@apply, R.color.gray_400))
                    setBackgroundResource(R.drawable.layerlist_divider)
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = RecyclerLayoutParams(MATCH_PARENT, DisplayUtils.dpToPx(context, 48f))
                }).apply {
                    // The holder's textView is assigned right after construction, so
                    // onBindViewHolder can write the header text without casting.
                    textView = itemView as BeNXTextView
                }
            }
            // Footer
            3 -> {
                // The footer's text, icon and styling are fixed here, which is why the bind step
                // leaves FooterViewHolder untouched.
                return FooterViewHolder(BeNXTextView(context).apply {
                    val startPadding = DisplayUtils.dpToPx(context, 19f)
                    val padding = DisplayUtils.dpToPx(context, 20f)
                    setPaddingRelative(
                        startPadding,
                        DisplayUtils.dpToPx(context, 20f),
                        padding,
                        padding
                    )
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_warning_weak, 0, 0, 0)
                    compoundDrawablePadding = DisplayUtils.dpToPx(context, 7f)
                    setText(R.string.t_order_history_can_be_reviewed_for_up_to_1_year)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setTextColor(ViewUtils.getColor(this@apply, R.color.gray_280))
                    setDrawableCompatLeftAndRightFixedFirstLine(true)
                    layoutParams = RecyclerLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
            }
            else -> {
                // The adapter is passed in so the holder can give it to its click listener, and so
                // the bind step can look up the next item's type.
                return OrderSheetViewHolder(adapter = this, orderView = OrderSheetView(context).apply {
                    layoutParams = RecyclerLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
            }
        }
    }
}
