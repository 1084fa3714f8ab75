/*
 * Builds a frame view from an inflated layout binding and exposes setters that fill two of its
 * three text views.
 */
package app.address3

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ThreeTextViewBinding
import co.valmetro.weply.R

class AddressView(context: Context) : FrameLayout(context) {
    val binding: ThreeTextViewBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_register_shipping_address_data, this, true)
        // Only the second and first text views get text through the setters, so the third one
        // stays hidden.
        binding.thirdTextView.visibility = GONE
    }

    fun setTitle(text: String?) {
        binding.secondTextView.text = text
    }

    fun setDescription(text: String?) {
        binding.firstTextView.text = text
    }
}
