/*
 * Shows a sender's name, email and phone number in a data-binding layout, with each property
 * setter writing straight to its text view. The hosting code sets the fields and assigns listener,
 * and a click on the second text view goes through a ClickDispatcher built with this view and 21.
 */
package syvaza

import app.order.click.ClickDispatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.FiveTextViewBinding

class SyvaZaView2 : FrameLayout {

    private val binding: FiveTextViewBinding

    var listener: SyvaZaListener? = null

    /**
     * Kotlin's initializer writes the backing field without calling the setter, so the text view
     * keeps its layout text until the first assignment.
     */
    var name: String = ""
        set(value) {
            field = value
            binding.fourthTextView.text = value
        }
    var email: String = ""
        set(value) {
            field = value
            binding.thirdTextView.text = value
        }
    var phoneNumber: String = ""
        set(value) {
            field = value
            binding.fifthTextView.text = value
        }

    constructor(context: Context) : super(context) {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_shipping_sender_data,
            this,
            true
        )

        binding.secondTextView.setOnClickListener(ClickDispatcher(this@SyvaZaView2, 21))
    }

    fun setDefault(isDefault: Boolean) {
        // GONE, not INVISIBLE, so the hidden badge takes no layout space.
        binding.firstTextView.visibility = if (isDefault) View.VISIBLE else View.GONE
    }

    companion object {
        const val viewType = 0
    }
}
