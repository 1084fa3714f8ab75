/*
 * Shows the sender's name, email and phone number at checkout and forwards taps on the first text
 * view to an optional listener. The binding is inflated and attached during construction, and each
 * property setter copies its value into its own text view.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.checkout.SyvaZaListener
import app.databinding.GroupTextBinding
import co.valmetro.weply.R

class SyvaZaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object{
        const val DEFAULT_VALUE = 0
    }
    var listener: SyvaZaListener? = null
    val binding: GroupTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_shop_checkout_shipping_sender_data, this, true)

    init {
        // The listener is read at tap time, so it can be set after construction; while it is null,
        // taps do nothing.
        binding.firstTextView.setOnClickListener { listener?.modify() }
    }

    /**
     * Text views appear only after assignment; the empty defaults are not written to them.
     */
    var userName: String = ""
        set(value) {
            field = value
            binding.fourthTextView.text = value
        }

    var userEmail: String = ""
        set(value) {
            field = value
            binding.thirdTextView.text = value
        }

    var userPhoneNumber: String = ""
        set(value) {
            field = value
            binding.fifthTextView.text = value
        }

}
