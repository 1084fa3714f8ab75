/*
 * Shows one shipping address in an inflated layout, with properties whose setters copy each value
 * into the bound text views or toggle their visibility. Clicks on the edit control go to whatever
 * listener is set when the click happens, so it can be assigned after construction.
 */
package shop.shipping

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.ShippingAddressViewBinding

class ShippingAddressView2(context: Context) : FrameLayout(context) {

    private val viewBinding: ShippingAddressViewBinding by lazy {
        ShippingAddressViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    init {
        // Reading viewBinding here forces the lazy inflation while the view is being constructed.
        viewBinding.editTextView.setOnClickListener { listener?.onClickEdit() }
    }

    /**
     * Kotlin initializers write the backing field without calling the setter, so each text view
     * keeps its layout text until a value is assigned.
     */
    var name: String = ""
        set(value) {
            field = value
            viewBinding.nameTextView.text = value
        }

    var address: String = ""
        set(value) {
            field = value
            viewBinding.addressTextView.text = value
        }

    var phoneNumber: String = ""
        set(value) {
            field = value
            viewBinding.phoneNumberTextView.text = value
        }

    fun setDefault(isDefault: Boolean) {
        viewBinding.defaultTextView.isVisible = isDefault
    }

    var cautionVisible: Boolean = false
        set(value) {
            field = value
            viewBinding.cautionTextView.isVisible = value
        }

    var caution: String? = null
        set(value) {
            field = value
            viewBinding.cautionTextView.text = value
        }

    fun setNameColorStateList(colorStateList: ColorStateList?) {
        viewBinding.nameTextView.setTextColor(colorStateList)
    }

    var listener: AppPackage? = null

}
