/*
 * Renders a membership purchase in an order detail. bind fills status, image, name, price,
 * validity dates and an optional reason from the order item and membership data, while
 * setMembershipGiftOrderItem and setMembershipGiftVisible control a gift section. Track and
 * product clicks go through MembershipGiftClickListener, which reads the listener field, so clicks
 * do nothing until that field is set.
 */
package app.orderdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.OrderProductBinding as MembershipProductBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.MembershipInformation
import co.valmetro.weply.entity.OrderItem
import com.bumptech.glide.Glide
import currency.CurrencyType
import app.util.AppHelper
import tm.CrashReporter

class MembershipProductView constructor(context: Context) : FrameLayout(context) {
    private val binding: MembershipProductBinding

    var listener: ItemActionListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_my_order_detail_product_membership_data, this, true)

        // Action 0 is the track click and 1 the product click.
        binding.trackTextView.setOnClickListener(MembershipGiftClickListener(this, 0))
        binding.productContainer.setOnClickListener(MembershipGiftClickListener(this, 1))
    }

    fun bind(currencyType: CurrencyType, membershipInformation: MembershipInformation, orderItem: OrderItem) {
        binding.statusTextView.text = orderItem.statusDisplayName
        binding.statusTextView.setTextColor(orderItem.statusDisplayColor)

        setImage(orderItem.orderImageUrl)
        setName(orderItem.saleName)

        val price = currencyType.format(orderItem.totalPrice, true).let {
            // The tax note is joined without a space, so "10,000" with a note of "incl. tax" gives
            // "10,000(incl. tax)".
            if (orderItem.isTaxIncluded) "$it${("(" + context.getString(R.string.t_included_taxes) + ")")}"
            else it
        }

        binding.priceTextView.text = price

        try {
            // Both dates use the same pattern string from resources and are formatted for the
            // Seoul time zone before going into the duration template.
            binding.durationTextView.text = context.getString(R.string.t_duration_date, AppHelper.formatDateToSeoul(membershipInformation.startedAt, context.getString(R.string.t_yyyy_mm_dd)), AppHelper.formatDateToSeoul(membershipInformation.endedAt, context.getString(R.string.t_yyyy_mm_dd)))
        } catch (e: Exception) {
            // Failures are only logged, so the duration text keeps whatever it showed before.
            CrashReporter.logger.log(e.toString())
        }


        // setReason returns Unit, not null, so the run branch is reached only when the reason
        // itself is null.
        orderItem.additionalDisplayReason?.let {
            setReasonVisible(true)
            setReason(it)
        } ?: run { setReasonVisible(false) }
    }

    private fun setImage(imgUrl: String?) {
        // The URL goes to Glide as is, even when null, and the image is center-cropped into the
        // view.
        Glide.with(context).load(imgUrl).centerCrop().into(binding.imageView)
    }

    private fun setName(name: String) {
        binding.nameTextView.text = name
    }

    private fun setReason(name: String) {
        binding.reasonTextView.text = name
    }

    private fun setReasonVisible(visible: Boolean) {
        binding.reasonTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMembershipGiftOrderItem(orderItem: OrderItem) {
        binding.giftStatusTextView.text = orderItem.statusDisplayName
        binding.giftStatusTextView.setTextColor(orderItem.statusDisplayColor)

        binding.optionNameTextView.text = orderItem.option.saleOptionName

        // The same seven statuses used by the other order views turn tracking on.
        binding.trackTextView.visibility = when (orderItem.status) {
            OrderItem.Status.RELEASE_WAITING, OrderItem.Status.DELIVERY_PROCESSING,
            OrderItem.Status.DELIVERY_COMPLETED, OrderItem.Status.EXCHANGE_REJECTED,
            OrderItem.Status.RETURN_REJECTED, OrderItem.Status.EXCHANGE_CANCELED,
            OrderItem.Status.RETURN_CANCELED -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * This also sets the track button, so calling it after setMembershipGiftOrderItem overrides
     * the status-based choice.
     */
    fun setMembershipGiftVisible(visible: Boolean) {
        binding.giftGroup.visibility = if (visible) View.VISIBLE else View.GONE
        binding.trackTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
