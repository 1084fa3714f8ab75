/*
 * A banner view that inflates its layout into itself and gathers four required children into a
 * binding as it is built. It then fills the face icon, title and description from a pickup guide.
 * The binding is ready before any constructor body runs, so setFloatingBanner can be called
 * straight after construction.
 */
package app.shop2

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NotificationStatusBinding
import app.view.ViewFinder
import co.valmetro.weply.R
import co.valmetro.weply.entity.PickupGuide
import co.valmetro.evlera.widget.BeNXTextView

class FloatingBannerView : ConstraintLayout {

    /**
     * Each child is looked up after inflation. A missing ID throws NullPointerException naming
     * that resource, so a layout change fails when the view is created rather than when it is
     * bound.
     */
    val binding: NotificationStatusBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_shop_floating_banner, this@FloatingBannerView)
        val arrowImageView = ViewFinder.findChildViewById(this@FloatingBannerView, R.id.arrowImageView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.arrowImageView)}"
            )
        val bannerDescriptionTextView =
            ViewFinder.findChildViewById(this@FloatingBannerView, R.id.bannerDescriptionTextView) as BeNXTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${resources.getResourceName(R.id.bannerDescriptionTextView)}"
                )
        val bannerTitleTextView =
            ViewFinder.findChildViewById(this@FloatingBannerView, R.id.bannerTitleTextView) as BeNXTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${resources.getResourceName(R.id.bannerTitleTextView)}"
                )
        val faceImageView = ViewFinder.findChildViewById(this@FloatingBannerView, R.id.faceImageView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.faceImageView)}"
            )
        NotificationStatusBinding(
            this@FloatingBannerView, arrowImageView,
            bannerDescriptionTextView, bannerTitleTextView, faceImageView
        )
    }

    @JvmOverloads
    constructor(
        context: Context
    ) : super(context, null, 0) {
    }

    /**
     * A null guide changes nothing, so a reused view keeps whatever the previous guide set.
     */
    fun setFloatingBanner(guide: PickupGuide?) {
        if (null != guide) {
            (binding.faceImageView as AppCompatImageView).setImageResource(guide.boothStatus.iconResId)
            (binding.titleTextView as BeNXTextView).text = guide.title
            binding.descriptionTextView.text = guide.description
        }
    }
}
