/*
 * Shows one cart sale as a row that takes part in selection through SelectableOrderItem. The row
 * inflates its layout, checks that every required child exists and attaches a
 * ShippingGroupSaleClickListener to five children, each with its own kind number. The check state
 * lives in the check view's selected flag. getTotalPrice and getQuantity are summed from the
 * ShippingGroupSaleOptionView rows placed in optionsLayout.
 */
package app.cart.shipping

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.viewbinding.ViewBindings
import app.databinding.ShippingGroupSaleBinding
import co.valmetro.weply.R
import co.valmetro.weply.screen.cart.view.ShippingGroupSaleBadgesView
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import java.math.BigDecimal

class ShippingGroupSaleView(context: Context) : ConstraintLayout(context), SelectableOrderItem {
    val binding: ShippingGroupSaleBinding
    /**
     * This field is read only by isSelectable. setCheck and isChecked use the check view's
     * selected flag instead.
     */
    var checked: Boolean = false

    var listener: ShippingGroupSaleListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cart_shipping_group_sale, this, true)

        // Looks up the inflated views, failing on the first one that is missing
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val badgesLayout = ViewBindings.findChildViewById<ShippingGroupSaleBadgesView>(this, R.id.badgesLayout)
            ?: throw missingView(R.id.badgesLayout)
        val checkTextView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.checkTextView)
            ?: throw missingView(R.id.checkTextView)
        val deleteImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.deleteImageView)
            ?: throw missingView(R.id.deleteImageView)
        val deliveryDateLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(this, R.id.deliveryDateLayout)
            ?: throw missingView(R.id.deliveryDateLayout)
        val deliveryDateTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.deliveryDateTextView)
            ?: throw missingView(R.id.deliveryDateTextView)
        val editPodTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.editPodTextView)
            ?: throw missingView(R.id.editPodTextView)
        val nameTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.nameTextView)
            ?: throw missingView(R.id.nameTextView)
        val optionsLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(this, R.id.optionsLayout)
            ?: throw missingView(R.id.optionsLayout)
        val podNameTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.podNameTextView)
            ?: throw missingView(R.id.podNameTextView)
        val podPreviewImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.podPreviewImageView)
            ?: throw missingView(R.id.podPreviewImageView)
        val saleImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.saleImageView)
            ?: throw missingView(R.id.saleImageView)
        val saleLayout = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.saleLayout)
            ?: throw missingView(R.id.saleLayout)
        binding = ShippingGroupSaleBinding(
            this, badgesLayout, checkTextView, deleteImageView, deliveryDateLayout, deliveryDateTextView,
            editPodTextView, nameTextView, optionsLayout, podNameTextView, podPreviewImageView,
            saleImageView, saleLayout
        )

        // Each number picks a branch in ShippingGroupSaleClickListener: 0 toggles the check, 1
        // handles the image, 2 the title, 3 delete, and 4 falls into the edit-POD branch.
        checkTextView.setOnClickListener(ShippingGroupSaleClickListener(this, 0))
        saleImageView.setOnClickListener(ShippingGroupSaleClickListener(this, 1))
        saleLayout.setOnClickListener(ShippingGroupSaleClickListener(this, 2))
        deleteImageView.setOnClickListener(ShippingGroupSaleClickListener(this, 3))
        editPodTextView.setOnClickListener(ShippingGroupSaleClickListener(this, 4))
    }

    fun setDeliveryDateVisible(visible: Boolean) {
        binding.deliveryDateLayout.visibility = if (visible) VISIBLE else GONE
    }

    fun setImageUrl(url: String?) {
        // Glide center-crops the loaded image into the sale image view.
        Glide.with(context).load(url).centerCrop().into(binding.saleImageView)
    }

    fun setEditPodVisible(visible: Boolean) {
        binding.editPodTextView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Disabling also disables the check view, which makes check taps ignored and getTotalPrice
     * zero. Enabling does not restore the check view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled)
            binding.checkTextView.isEnabled = false
    }

    override fun setCheck(selected: Boolean) {
        binding.checkTextView.isSelected = selected
    }

    override fun isChecked(): Boolean = binding.checkTextView.isSelected

    /**
     * The total is zero unless the row is checked and its check view is enabled. Otherwise it sums
     * the enabled option rows, for example 2 × 1000 plus 1 × 500 gives 2500.
     */
    override fun getTotalPrice(): BigDecimal {
        var totalPrice = BigDecimal.ZERO

        if (!isChecked()) return totalPrice
        if (!binding.checkTextView.isEnabled) return totalPrice

        for (i in 0 until binding.optionsLayout.childCount) {
            val child = binding.optionsLayout[i]
            // Children that are not option rows, and disabled option rows, add nothing.
            if (child !is ShippingGroupSaleOptionView || !child.isEnabled)
                continue

            totalPrice = totalPrice.add(child.getTotalPrice())
        }
        return totalPrice
    }

    /**
     * The quantity sums the enabled option rows whether or not the row is checked. For example,
     * rows holding 2 and 1 give 3.
     */
    override fun getQuantity(): Int {
        var quantity = 0

        for (i in 0 until binding.optionsLayout.childCount) {
            val child = binding.optionsLayout[i]
            if (child !is ShippingGroupSaleOptionView || !child.isEnabled)
                continue

            quantity += child.quantity
        }

        return quantity
    }

    override fun isSelectable(): Boolean = checked
}
