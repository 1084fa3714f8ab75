/*
 * Shows a banner whose background comes through Glide, either a remote image cropped to fill or a
 * flat color, each with 4dp rounded corners, and whose title and subtitle can be hidden together.
 * Both setters load into the same image view, so whichever Glide load is issued last replaces the
 * other.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.databinding.ViewShopDetailBannerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ShopDetailBannerView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ViewShopDetailBannerBinding

    init {
        View.inflate(context, R.layout.view_shop_detail_banner, this)
        // bind needs the children that the inflate call above has just attached to this view.
        binding = ViewShopDetailBannerBinding.bind(this)

    }

    fun setImageUrl(imageUrl: String?) {
        Glide.with(context)
            .load(imageUrl)
            .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(context, 4f)))
            .into(binding.backgroundImageView)
    }

    fun setImageBackgroundColor(color: Int?) {
        // A null color leaves the current background as it is, rather than clearing it.
        if(color == null) return
        Glide.with(context)
            .load(ColorDrawable(color))
            .transform(RoundedCorners(DisplayUtils.dpToPx(context, 4f)))
            .into(binding.backgroundImageView)
    }

    fun setTextVisible(isVisible: Boolean) {
        binding.titleTextView.visibility = if (isVisible) VISIBLE else GONE
        binding.subTitleTextView.visibility = if (isVisible) VISIBLE else GONE
    }
}
