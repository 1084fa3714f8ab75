/*
 * Frame that inflates an address layout and fills its three text views through setters.
 */
package app.address2

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ThreeTextViewBinding
import co.valmetro.weply.R

class AddressView(context: Context) : FrameLayout(context) {
    val binding: ThreeTextViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_register_shipping_address_data, this, true)

    /**
     * The zip code goes to the third text view, while the two address lines go to the second and
     * first, in reverse order.
     */
    fun setZipCode(zipCode: String) {
        binding.thirdTextView.text = zipCode
    }

    fun setAddress1(address: String) {
        binding.secondTextView.text = address
    }

    fun setAddress2(address: String) {
        binding.firstTextView.text = address
    }
}
