/*
 * Shows the checkout's chosen delivery method, or a registration prompt outside default mode, and
 * passes taps on the change link to a listener. bindDeliveryMethod switches between the two modes
 * and writes the method, with an extra charge when one is given. The description line is set and
 * shown separately.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import co.valmetro.weply.R

import currency.CurrencyType
import databinding.ViewShopCheckoutDeliveryMethodDataBinding

import java.math.BigDecimal

class DeliveryMethodView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface ClickListener {
        fun onClick()
    }

    private val binding: ViewShopCheckoutDeliveryMethodDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_checkout_delivery_method_data, this, true, null)

    var listener: ClickListener? = null

    init {
        // Hidden until bindDeliveryMethod is called with default mode on.
        binding.changeDeliveryMethodTextView.visibility = View.GONE
        // The listener is read at tap time, so it can be set or replaced after construction; when
        // it is null, the tap does nothing.
        binding.changeDeliveryMethodTextView.setOnClickListener { listener?.onClick() }
    }

    fun bindDeliveryMethod(isDefaultMode: Boolean, selectedDeliveryMethod: String?, deliveryPlaceHolder: String?, currencyType: CurrencyType, fasterDeliveryCharge: BigDecimal?): Unit = binding.run {
        // Default mode shows the method and its change link. Otherwise only the register text,
        // carrying the placeholder, is shown.
        registerTextView.visibility = if(!isDefaultMode) View.VISIBLE else View.GONE
        deliveryMethodTextView.visibility = if(isDefaultMode) View.VISIBLE else View.GONE
        changeDeliveryMethodTextView.visibility = if (isDefaultMode) View.VISIBLE else View.GONE
        // Null or blank input is written unchanged; when it is null or empty, the text stays empty
        // and the placeholder hint shows.
        if (selectedDeliveryMethod.isNullOrBlank()) {
            deliveryMethodTextView.text = selectedDeliveryMethod
        } else {
            if (fasterDeliveryCharge == null) {
                deliveryMethodTextView.text = selectedDeliveryMethod.toString()
            } else {
                // The charge is formatted by CurrencyType.formatPrice and put in brackets after
                // the method, for example "Express (" + formatted 5 + ")".
                deliveryMethodTextView.text = "$selectedDeliveryMethod (${CurrencyType.formatPrice(currencyType,fasterDeliveryCharge)})"
            }

        }
        registerTextView.text = deliveryPlaceHolder
        deliveryMethodTextView.hint = deliveryPlaceHolder
    }

    fun setDescription(description: String) {
        binding.descriptionTextView.text = description
    }

    fun setDescriptionVisible(isTrue: Boolean) {
        binding.descriptionTextView.visibility = if (isTrue) { View.VISIBLE } else { View.GONE }
    }
}
