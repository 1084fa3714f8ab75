/*
 * A ConstraintLayout that inflates the shop floating banner layout into itself, checks four
 * required child views by hand and fills them from a PickupGuide. The init block must finish
 * binding before setFloatingBanner can run. If any required view is missing, construction fails
 * with an exception that names that view.
 */
package co.valmetro.weply.screen.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import co.valmetro.weply.R
import co.valmetro.weply.entity.PickupGuide
import co.valmetro.evlera.widget.BeNXTextView

import databinding.ViewShopFloatingBannerBinding

class ShopFloatingBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewShopFloatingBannerBinding

    init {
        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.view_shop_floating_banner, this)
        // Id of the first required view that is missing, reported in the exception below
        var missingId = R.id.arrowImageView
        var boundViews: ViewShopFloatingBannerBinding? = null
        // Each check sets missingId to the next id before looking it up. If the title view is
        // absent, for example, missingId is bannerTitleTextView. The arrow view is checked but not
        // kept in the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.arrowImageView) != null) {
            missingId = R.id.bannerDescriptionTextView
            val descriptionTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.bannerDescriptionTextView)
            if (descriptionTextView != null) {
                missingId = R.id.bannerTitleTextView
                val titleTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.bannerTitleTextView)
                if (titleTextView != null) {
                    missingId = R.id.faceImageView
                    val faceImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.faceImageView)
                    if (faceImageView != null) {
                        boundViews = ViewShopFloatingBannerBinding(this, descriptionTextView, titleTextView, faceImageView)
                    }
                }
            }
        }
        // A null boundViews means one lookup failed, and getResourceName turns that id into its
        // resource name for the message.
        binding = boundViews
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun setFloatingBanner(guide: PickupGuide?) {
        // A null guide or a null boothStatus leaves the banner as it was, with no fields changed.
        guide ?: return
        val boothStatus = guide.boothStatus ?: return
        // The background and icon both come from boothStatus. The title and description are set
        // only once boothStatus is known to be non-null.
        setBackgroundResource(boothStatus.backgroundResId)
        binding.faceImageView.setImageResource(boothStatus.iconResId)
        binding.bannerTitleTextView.text = guide.title
        binding.bannerDescriptionTextView.text = guide.description

    }
}
