/*
 * Shows a return's name, address and phone number in an inflated layout and forwards taps on the
 * change text to an AddressListener. Each of the three text properties keeps its value and copies
 * it into its TextView whenever it is set. setRegisteredInformation shows either the information
 * group or the register text, and hides the other.
 */
package co.valmetro.weply.screen.my.orders.return_order.state3.view

import address.AddressListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileInfoBaseBinding
import co.valmetro.weply.R

class ReturnAddressView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    companion object {
        const val defaultValue = 0
    }

    private val binding: ProfileInfoBaseBinding
    /**
     * Null by default, so a tap on the change text does nothing until a listener is assigned; it
     * is read at click time, so it can be set after construction.
     */
    var listener: AddressListener? = null

    init {
        binding = DataBindingUtil.inflate<ProfileInfoBaseBinding>(
            LayoutInflater.from(context), R.layout.view_return_order_state3_address_data,
            this@ReturnAddressView, true
        )

        binding.changeTextView.setOnClickListener {
            listener?.onClickAddressChange()
        }
    }

    var userName: String = ""
        set(value) {
            field = value
            binding.nameTextView.text = value
        }

    var userAddress: String = ""
        set(value) {
            field = value
            binding.addressTextView.text = value
        }

    var userPhoneNumber: String = ""
        set(value) {
            field = value
            binding.phoneNumberTextView.text = value
        }

    fun setRegisteredInformation(isRegistered: Boolean) {
        binding.informationGroup.visibility = if (isRegistered) View.VISIBLE else View.GONE
        binding.registerTextView.visibility = if (isRegistered) View.GONE else View.VISIBLE
    }
}
