/*
 * A constraint-layout row in the cart's shipping group that shows one membership sale with its
 * image, name, welcome-kit text and a list of option rows. It inflates its layout into itself,
 * binds the children it needs and wires taps on the check mark, image, sale area and delete icon.
 * As a SelectableOrderItem it reports its quantity as the sum of its option rows, and its total
 * price only while it is checked and the check mark is enabled. Group totals therefore read their
 * figures from the option views held in optionsLayout.
 */
package app.cart.shipping

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.databinding.ViewCartShippingGroupMembershipBinding
import app.extensions.childAt
import app.views.ViewFinder
import co.valmetro.weply.R
import co.valmetro.weply.screen.cart.view.ShippingGroupSaleBadgesView
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import java.math.BigDecimal

/**
 * The suppression covers the absent (Context, AttributeSet) constructor, so this view can be
 * created only in code and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ShippingGroupMembershipView(
    context: Context
) : ConstraintLayout(context), SelectableOrderItem {

    /**
     * Receives sale and delete taps; while it is null those taps are ignored.
     */
    var listener: GroupSaleViewListener? = null
    /**
     * Backing value for isSelectable; it is independent of the check mark's enabled state.
     */
    var selectable: Boolean = false
        
    override fun isSelectable(): Boolean {
        return selectable
    }

    /**
     * Holds the child views found after inflation and is assigned once in init.
     */
    val binding: ViewCartShippingGroupMembershipBinding

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cart_shipping_group_membership, this)
        // Looks up every required child view and reports the first one that is missing
        binding = run {
            // missingId is advanced just before each lookup, so if nameTextView is absent the
            // exception names nameTextView even though the earlier views were found.
            var missingId = R.id.badgesLayout
            // The badges view must exist, but it is not passed into the binding.
            if (ViewFinder.findChildViewById<ShippingGroupSaleBadgesView>(this, R.id.badgesLayout) != null) {
                missingId = R.id.checkTextView
                val checkTextView = ViewFinder.findChildViewById<AppCompatImageView>(this, R.id.checkTextView)
                if (checkTextView != null) {
                    missingId = R.id.deleteImageView
                    val deleteImageView = ViewFinder.findChildViewById<AppCompatImageView>(this, R.id.deleteImageView)
                    if (deleteImageView != null) {
                        missingId = R.id.nameTextView
                        val nameTextView = ViewFinder.findChildViewById<BeNXTextView>(this, R.id.nameTextView)
                        if (nameTextView != null) {
                            missingId = R.id.optionsLayout
                            val optionsLayout = ViewFinder.findChildViewById<LinearLayoutCompat>(this, R.id.optionsLayout)
                            if (optionsLayout != null) {
                                missingId = R.id.saleImageView
                                val saleImageView = ViewFinder.findChildViewById<AppCompatImageView>(this, R.id.saleImageView)
                                if (saleImageView != null) {
                                    missingId = R.id.saleLayout
                                    val saleLayout = ViewFinder.findChildViewById<ConstraintLayout>(this, R.id.saleLayout)
                                    if (saleLayout != null) {
                                        missingId = R.id.welcomeKitTextView
                                        val welcomeKitTextView = ViewFinder.findChildViewById<BeNXTextView>(this, R.id.welcomeKitTextView)
                                        if (welcomeKitTextView != null) {
                                            return@run ViewCartShippingGroupMembershipBinding(
                                                this,
                                                checkTextView,
                                                deleteImageView,
                                                nameTextView,
                                                optionsLayout,
                                                saleImageView,
                                                saleLayout,
                                                welcomeKitTextView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Throwing here fails construction outright rather than leaving a partly bound row.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // Toggles the selection flag only; no listener is told, so callers read isChecked when
        // they need the state.
        binding.checkTextView.setOnClickListener { setCheck(!isChecked()) }
        binding.saleImageView.setOnClickListener { listener?.onGroupSaleClicked(this) }
        binding.saleLayout.setOnClickListener { listener?.onGroupSaleClicked(this) }
        binding.deleteImageView.setOnClickListener { listener?.onGroupSaleDeleteClicked(this) }
    }

    override fun getQuantity(): Int {
        var quantity = 0
        // Children that are not option rows are skipped; options with quantities 2 and 3 give 5,
        // and an empty layout gives 0.
        for (i in 0 until binding.optionsLayout.childCount) {
            val view = binding.optionsLayout.childAt(i)
            if (view is ShippingGroupSaleOptionView)
                quantity += view.quantity
        }
        return quantity
    }

    override fun getTotalPrice(): BigDecimal {
        var totalPrice: BigDecimal = BigDecimal.ZERO
        // Both checks matter: setEnabled(false) disables the check mark, so a row that is checked
        // but disabled contributes zero.
        if (isChecked() && binding.checkTextView.isEnabled) {
            for (i in 0 until binding.optionsLayout.childCount) {
                val view = binding.optionsLayout.childAt(i)
                // Disabled option rows are left out, so options priced 10 and 15 with the second
                // disabled give a total of 10.
                if (view is ShippingGroupSaleOptionView && view.isEnabled)
                    totalPrice = totalPrice.add(view.getTotalPrice())
            }
        }
        return totalPrice
    }

    override fun isChecked(): Boolean {
        return binding.checkTextView.isSelected
    }

    override fun setCheck(isChecked: Boolean) {
        // The check mark's selected state is the row's checked state; no separate field is kept.
        binding.checkTextView.isSelected = isChecked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only disabling reaches the check mark; enabling the row again leaves the check mark
        // disabled, and the row stays out of getTotalPrice.
        if (!enabled) binding.checkTextView.isEnabled = false
    }

    fun setImageUrl(imageUrl: String) {
        // Glide ties the load to this view's context and centre-crops the image into
        // saleImageView.
        Glide.with(context).load(imageUrl).centerCrop().into(binding.saleImageView)
    }
    
    fun setName(saleName: String) {
        binding.nameTextView.text = saleName
    }
    
    fun setWelcomeKitTextView(officialGift: String) {
        binding.welcomeKitTextView.text = officialGift
    }

    fun setWelcomeKitVisible(isVisible: Boolean) {
        // isGone uses GONE, so a hidden welcome-kit text takes no space in the layout.
        binding.welcomeKitTextView.isGone = !isVisible
    }
}
