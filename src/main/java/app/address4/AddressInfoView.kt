/*
 * Shows one address entry as a card: name, address and phone text, a check mark, a default badge
 * and an optional caution line, all held in an inflated layout binding. Each property setter
 * stores its value and pushes it straight into the matching child view, so reading a property
 * returns the last value set, not what the view currently shows. Taps on the edit button go to
 * whatever listener is set at the moment of the click.
 */
package app.address4

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShippingAddressViewBinding

class AddressInfoView(context: Context) : ConstraintLayout(context, null, 0) {

    var listener: AddressFormCallback? = null

    /**
     * Inflated on first use and attached to this layout; the init block touches it, so inflation
     * happens during construction.
     */
    private val viewBinding: ShippingAddressViewBinding by lazy {
        ShippingAddressViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    var name: String = ""
        set(value) {
            field = value
            viewBinding.run {
                nameTextView.text = value
            }
        }
    var address: String = ""
        set(value) {
            field = value
            viewBinding.run {
                addressTextView.text = value
            }
        }
    var phoneNumber: String = ""
        set(value) {
            field = value
            viewBinding.run {
                phoneTextView.text = value
            }
        }
    /**
     * True shows the check image; false collapses it with GONE, so it takes no layout space.
     */
    var checkImageVisible: Boolean = false
        set(value) {
            field = value
            viewBinding.run {
                checkImageView.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    var cautionVisible: Boolean = false
        set(value) {
            field = value
            viewBinding.run {
                cautionTextView.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    init {
        viewBinding.run {
            editButton.setOnClickListener { listener?.onRegisterClicked() }
        }
    }

    fun setDefault(default: Boolean) {
        viewBinding.run {
            defaultTextView.visibility = if (default) View.VISIBLE else View.GONE
        }
    }

    fun setCautionMessage(resId: Int) {
        viewBinding.run {
            cautionTextView.text = context.getString(resId)
        }
    }

    fun setNameColorStateList(colorStateList: ColorStateList?) {
        viewBinding.run {
            nameTextView.setTextColor(colorStateList)
        }
    }
}
