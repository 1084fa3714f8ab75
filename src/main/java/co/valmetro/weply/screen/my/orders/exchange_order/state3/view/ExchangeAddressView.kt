/*
 * Shows a user's address details in a FrameLayout that inflates its layout into itself at
 * construction. Three string properties each keep their value and copy it into one text view.
 * setRegisteredInformation switches between the details group and a notice, and a tap on the
 * subtitle goes to whatever listener is set.
 */
package co.valmetro.weply.screen.my.orders.exchange_order.state3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.GroupedTextBinding
import address.AddressListener

class ExchangeAddressView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: GroupedTextBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dradezo_address_data, this, true)

    init {
        binding.subtitleTextView.setOnClickListener {
            // The listener is read at tap time, so one assigned after construction still gets
            // taps; with none set, the tap does nothing.
            listener?.onClickAddressChange()
        }
    }

    var listener: AddressListener? = null

    fun setRegisteredInformation(registered: Boolean) {
        // Exactly one of the two is visible: true shows the group and false shows the notice.
        binding.group.visibility = if (registered) View.VISIBLE else View.GONE
        binding.noticeTextView.visibility = if (!registered) View.VISIBLE else View.GONE
    }

    var userName: String = ""
        set(value) {
            field = value
            binding.priceTextView.text = value
        }
    var userAddress: String = ""
        set(value) {
            field = value
            binding.titleTextView.text = value
        }
    var userPhoneNumber: String = ""
        set(value) {
            field = value
            binding.discountTextView.text = value
        }
}
