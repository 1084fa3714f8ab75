/*
 * A shop card that builds one of two layouts when it is created. Widget type 1 inflates a notice
 * with a date and title; any other type inflates a banner with an image, description, information
 * block and name. The chosen children are checked and wrapped in a binding exposed as the common
 * ViewBinding type, so callers cast it to the binding they expect. The constructor that takes only
 * a context and type passes no attributes and style 0.
 */
package app.shop2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NotificationStatusBinding
import app.databinding.OptionBinding
import app.util.DisplayUtils
import app.view.ViewFinder
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import format.ViewUtils

class ShopBannerView(
    context: Context,
    set: AttributeSet?,
    defStyleAttr: Int,
    widgetType: Int
) : ConstraintLayout(context, set, defStyleAttr) {

    constructor(context: Context, widgetType: Int) : this(context, null, 0, widgetType)

    // Type 1 shows a notice, every other type shows a banner
    val binding: androidx.viewbinding.ViewBinding = when {
        widgetType != 1 -> {
            LayoutInflater.from(context).inflate(R.layout.view_shop_banner, this@ShopBannerView)
            // Each lookup throws NullPointerException naming the missing resource, so a layout
            // that lacks a child fails as soon as the view is created.
            val bannerImageView = ViewFinder.findChildViewById(this@ShopBannerView, R.id.bannerImageView) as AppCompatImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${resources.getResourceName(R.id.bannerImageView)}"
                )
            val descriptionTextView =
                ViewFinder.findChildViewById(this@ShopBannerView, R.id.descriptionTextView) as BeNXTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${resources.getResourceName(R.id.descriptionTextView)}"
                    )
            val informationLayout = ViewFinder.findChildViewById(this@ShopBannerView, R.id.informationLayout) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${resources.getResourceName(R.id.informationLayout)}"
                )
            val nameTextView = ViewFinder.findChildViewById(this@ShopBannerView, R.id.nameTextView) as BeNXTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${resources.getResourceName(R.id.nameTextView)}"
                )
            val notificationStatusBinding = NotificationStatusBinding(
                this@ShopBannerView, bannerImageView,
                descriptionTextView, informationLayout, nameTextView, 1
            )
            // The banner image spans the screen width less 40dp. If dpToPx gave 120px for 40dp on
            // a 1080px screen, the image would be 960px wide. requestLayout makes the new width
            // take effect.
            bannerImageView.layoutParams.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 40f)
            bannerImageView.requestLayout()
            ViewUtils.setUp(this@ShopBannerView)
            notificationStatusBinding
        }

        else -> {
            LayoutInflater.from(context).inflate(R.layout.view_shop_notice, this@ShopBannerView)
            val dateTextView = ViewFinder.findChildViewById(this@ShopBannerView, R.id.dateTextView) as BeNXTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${resources.getResourceName(R.id.dateTextView)}"
                )
            val titleTextView = ViewFinder.findChildViewById(this@ShopBannerView, R.id.titleTextView) as BeNXTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${resources.getResourceName(R.id.titleTextView)}"
                )
            val optionBinding = OptionBinding(this@ShopBannerView, dateTextView, titleTextView, 1)
            ViewUtils.setUp(this@ShopBannerView)
            optionBinding
        }
    }
}
