/*
 * Shows the shipping address at checkout. Setters on the name, address and phone properties copy
 * each value straight into its text view, and a click on the change text is forwarded to the
 * listener.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.checkout.ShippingAddressListener
import app.databinding.AddressBaseBinding
import co.valmetro.weply.R

class ShippingAddressView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    var listener: ShippingAddressListener? = null
    private val binding: AddressBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_shop_checkout_shipping_address_data, this, true
    )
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
    /**
     * The caution layout is shown only while the country is not valid.
     */
    var validShippingCountry: Boolean = false
        set(value) {
            field = value
            binding.cautionLayout.isVisible = validShippingCountry.not()
        }

    init {
        // A null listener makes the click do nothing.
        binding.changeTextView.setOnClickListener { listener?.onActionClick() }
    }

    /**
     * Also sets cautionLayout visibility, to isRegister, so whichever of this and
     * validShippingCountry runs last decides whether the caution shows.
     */
    fun setRegisteredInformation(isRegister: Boolean) {
        binding.informationGroup.isVisible = isRegister
        binding.cautionLayout.isVisible = isRegister
        binding.registerTextView.isVisible = !isRegister
        binding.changeTextView.text = context.getString(if (isRegister) R.string.t_change else R.string.t_add)
    }

    fun setShippingUnavailableCountry(countryName: String) {
        // Joins the translated text and the country name with one space.
        binding.shippingUnavailableTextView.text =
            context.getString(R.string.t_cannot_be_shipped_to) + " $countryName"
    }
}
