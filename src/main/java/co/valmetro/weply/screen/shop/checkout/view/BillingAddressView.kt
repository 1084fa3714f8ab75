/*
 * Shows the billing address block at checkout. It is a FrameLayout that inflates
 * view_shop_checkout_billing_address, wraps the required children in a PayPalItemBinding and
 * passes clicks on the change/add text to a BillingAddressListener. The name, address and phone
 * properties write straight through to their text views. setAvailableBillingAddress switches
 * between the filled-in address and the register prompt. The two caution methods share one caution
 * text view and give it different styling.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.checkout.BillingAddressListener
import app.databinding.PayPalItemBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import androidx.viewbinding.ViewBindings

class BillingAddressView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Assigned once in init and used by every setter and method below.
     */
    val binding: PayPalItemBinding

    /**
     * Read at click time, so it may be set after construction; while it is null, clicks on the
     * change text do nothing.
     */
    var listener: BillingAddressListener? = null
    /**
     * The "" initializer does not run the setter, so the text view keeps its layout text until the
     * first assignment; the same holds for the two properties below.
     */
    var userName: String = ""
        set(value) {
            field = value
            binding.nameTextView.setText(value)
        }
    var userAddress: String = ""
        set(value) {
            field = value
            binding.addressTextView.setText(value)
        }
    var userPhoneNumber: String = ""
        set(value) {
            field = value
            (binding.phoneNumberTextView as BeNXTextView).setText(value)
        }

    init {
        // Inflated with this view as parent but not attached, so the root gets FrameLayout layout
        // params, and it is then added explicitly.
        val root = LayoutInflater.from(getContext()).inflate(R.layout.view_shop_checkout_billing_address, this, false)
        addView(root)
        // Binds the inflated layout by hand and reports the first missing child view
        binding = run {
            // missingId always names the view currently being looked up, so when a lookup returns
            // null and the nesting falls through, the throw below reports that view.
            var missingId = R.id.addressTextView
            val addressTextView = ViewBindings.findChildViewById(root, R.id.addressTextView) as BeNXTextView?
            if (addressTextView != null) {
                missingId = R.id.cautionTextView
                val cautionTextView = ViewBindings.findChildViewById(root, R.id.cautionTextView) as BeNXTextView?
                if (cautionTextView != null) {
                    missingId = R.id.changeAddressTextView
                    val changeAddressTextView = ViewBindings.findChildViewById(root, R.id.changeAddressTextView) as BeNXTextView?
                    if (changeAddressTextView != null) {
                        missingId = R.id.endGuideLine
                        val endGuideLine = ViewBindings.findChildViewById(root, R.id.endGuideLine) as Guideline?
                        if (endGuideLine != null) {
                            missingId = R.id.marginLayout
                            val marginLayout = ViewBindings.findChildViewById(root, R.id.marginLayout) as LinearLayoutCompat?
                            if (marginLayout != null) {
                                missingId = R.id.nameTextView
                                val nameTextView = ViewBindings.findChildViewById(root, R.id.nameTextView) as BeNXTextView?
                                if (nameTextView != null) {
                                    missingId = R.id.phoneNumberTextView
                                    val phoneNumberTextView = ViewBindings.findChildViewById(root, R.id.phoneNumberTextView) as BeNXTextView?
                                    if (phoneNumberTextView != null) {
                                        missingId = R.id.registerTextView
                                        val registerTextView = ViewBindings.findChildViewById(root, R.id.registerTextView) as BeNXTextView?
                                        if (registerTextView != null) {
                                            missingId = R.id.startGuideLine
                                            // startGuideLine must exist, but unlike the others it
                                            // is not passed to the binding.
                                            if ((ViewBindings.findChildViewById(root, R.id.startGuideLine) as Guideline?) != null) {
                                                missingId = R.id.titleTextView
                                                val titleTextView = ViewBindings.findChildViewById(root, R.id.titleTextView) as BeNXTextView?
                                                if (titleTextView != null) {
                                                    // The layout root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    return@run PayPalItemBinding(
                                                        root as ConstraintLayout, addressTextView, cautionTextView,
                                                        changeAddressTextView, endGuideLine, marginLayout, nameTextView,
                                                        phoneNumberTextView, registerTextView, titleTextView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if cautionTextView is absent, missingId holds R.id.cautionTextView and
            // the message carries that ID's full resource name.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        binding.changeAddressTextView.run {
            setOnClickListener {
                listener?.onClickChangeAddress()
            }
        }
    }

    /**
     * true shows name, address and phone and labels the action t_change; false hides them, shows
     * registerTextView and labels the action t_add. The caution text is not touched.
     */
    fun setAvailableBillingAddress(available: Boolean) {
        binding.apply {
            registerTextView.visibility = if (available) GONE else VISIBLE
            nameTextView.visibility = if (available) VISIBLE else GONE
            addressTextView.visibility = if (available) VISIBLE else GONE
            phoneNumberTextView.visibility = if (available) VISIBLE else GONE
            changeAddressTextView.setText(if (available) R.string.t_change else R.string.t_add)
        }
    }

    /**
     * Styling is applied only when showing; hiding just sets GONE and keeps whatever styling the
     * last shown caution left.
     */
    fun setUSShopCautionVisible(visible: Boolean) {
        binding.apply {
            if (visible) {
                cautionTextView.setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray10_r4)
                cautionTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.vector_icon_warning_weak, 0, 0, 0
                )

                cautionTextView.setText(R.string.checkout_billing_address_message)
                cautionTextView.setTextColor(context.getColor(R.color.gray_280))
            }

            cautionTextView.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * Shares cautionTextView with setUSShopCautionVisible, so the last call that shows it decides
     * its background, icon, text and color, and a false from either method hides it. For example,
     * setCautionVisible(true) followed by setUSShopCautionVisible(false) hides the warning.
     */
    fun setCautionVisible(visible: Boolean) {
        binding.apply {
            if (visible) {
                cautionTextView.setBackgroundResource(R.drawable.shape_rectangle_solid_uisadbg_r4)
                cautionTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.vector_icon_warning, 0, 0, 0
                )

                cautionTextView.setText(R.string.check_out_billing_address_caution_message)
                cautionTextView.setTextColor(context.getColor(R.color.ui_sad_solid))
            }

            cautionTextView.visibility = if (visible) VISIBLE else GONE
        }
    }

    companion object
}
