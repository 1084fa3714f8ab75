/*
 * A FrameLayout that inflates the shipping country layout into itself and offers setters for the
 * name, the calling code and the divider, so holders never touch the binding.
 */
package shipping.country.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.TextPairBinding

class CountryView(context: Context) : FrameLayout(context) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child.
     */
    private val binding = DataBindingUtil.inflate<TextPairBinding>(
        LayoutInflater.from(context),
        R.layout.view_shipping_country_data,
        this,
        true
    )

    var underLineVisible = true
        set(value) {
            field = value

            val visibility = if (value) {
                View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so a hidden divider takes no space.
                View.GONE
            }

            binding.dividerView.visibility = visibility
        }

    fun setCountry(name: String) {
        binding.subtitleText.text = name
    }

    fun setCountryCallingCode(code: String) {
        // A plus sign is added in front, so "1" shows as "+1", and callers pass digits only.
        binding.titleText.text = "+$code"
    }

    fun setCountryCallingCodeVisible(countryCallingCodeVisible: Boolean) {
        binding.titleText.visibility = if (countryCallingCodeVisible) {
            View.VISIBLE
        } else {
            // GONE frees the space the code would take.
            View.GONE
        }
    }
}
