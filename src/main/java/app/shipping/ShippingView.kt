/*
 * Shows one shipping address as a FrameLayout row, with a name, an address, a phone number, a
 * default badge and an optional caution line. Each property setter stores its value and writes it
 * straight to its text view. The edit button forwards clicks to listener when one is set, and does
 * nothing while listener is null.
 */
package app.shipping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.databinding.ViewShippingAddressBinding
import format.ViewUtils

/**
 * Shows a shipping address
 */
class ShippingView(context: Context) : FrameLayout(context) {
    /**
     * The binding is inflated lazily, but init reads it first, so the layout is attached to this
     * view during construction.
     */
    private val viewBinding by lazy { ViewShippingAddressBinding.inflate(LayoutInflater.from(context), this, true) }
    var listener: ShippingViewListener? = null

    init {
        // The check image starts hidden, and nothing in this class shows it again.
        viewBinding.checkImageView.visibility = View.GONE
        viewBinding.editButton.setOnClickListener {
            listener?.onEditClick()
        }
    }

    fun setDefault(isDefault: Boolean) {
        viewBinding.defaultTextView.visibility = if (isDefault) View.VISIBLE else View.GONE
    }

    fun setNameColor(@ColorRes resId: Int) {
        viewBinding.nameTextView.setTextColor(ViewUtils.getColor(this, resId))
    }

    // 배송지 이름
    var name: String = ""
        set(value) {
            field = value
            viewBinding.nameTextView.text = value
        }

    // 배송지 주소
    var address: String = ""
        set(value) {
            field = value
            viewBinding.addressTextView.text = value
        }

    // 배송지 전화번호
    var phoneNumber: String = ""
        set(value) {
            field = value
            viewBinding.phoneNumberTextView.text = value
        }

    var cautionVisible: Boolean = false
        set(value) {
            field = value
            viewBinding.cautionTextView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Setting caution changes only the text; whether the caution line shows is controlled
     * separately by cautionVisible.
     */
    var caution: String? = null
        set(value) {
            field = value
            viewBinding.cautionTextView.text = value
        }
}
