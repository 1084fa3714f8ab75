/*
 * Shows a pickup address as one line of text; the layout is inflated and attached while the
 * binding initializes.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SingleTextBinding
import co.valmetro.weply.R

class ShippingPickupView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: SingleTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_shop_checkout_shipping_pickup_data, this, true)
    /**
     * The initial empty string is never written to the view; only assignments update the title
     * text.
     */
    var pickupAddress: String? = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

}
