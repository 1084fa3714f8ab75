/*
 * Shows one benefit item on the shop detail screen: an image loaded by Glide, a name prefixed with
 * a gift icon and a spacer drawable, a description, a quantity line and a divider. Each setter
 * writes straight into the inflated binding, so the setters can be called in any order and called
 * again to rebind.
 */
package shop.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProductInfoBinding
import app.shop.CenteredImageSpan as InsetImageSpan
import app.text.StringFormatter
import app.util.DisplayUtils
import co.valmetro.weply.R
import androidx.appcompat.content.res.AppCompatResources

class ShopDetailBenefitGoodsView(context: Context) : FrameLayout(context) {
  val binding: ProductInfoBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_detail_benefit_goods_data, this, true)

  fun setDescription(description: String) {
    binding.descriptionTextView.text = description
  }

  fun setDescriptionVisible(visible: Boolean) {
    binding.descriptionTextView.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setImageUrl(imageUrl: String) {
    com.bumptech.glide.Glide.with(context).load(imageUrl).centerCrop().into(binding.iconImageView)
  }

  @SuppressLint("RestrictedApi")
  fun setName(name: String) {
    // Both drawables get their intrinsic size as bounds before being wrapped in spans, because a
    // drawable's default bounds are empty; the `!!` throws if the gift icon cannot be loaded.
    val icon = AppCompatResources.getDrawable(context, R.drawable.vector_icon_gift)!!.apply {
      setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    val starDrawable = context.resources.getDrawable(R.drawable.shape_empty_rect_w6).apply {
      setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    val iconSpan = InsetImageSpan(icon, 2, DisplayUtils.dpToPx(context, 1f))
    val starSpan = InsetImageSpan(starDrawable, 2, 0)

    // The first two characters are placeholders that the icon and spacer spans replace
    val span: String = StringFormatter.format("\ub3cb\ub3cb", name)
    val spannableString = SpannableString(span).apply {
      // The icon covers character 0 and the spacer covers character 1, so the formatted string
      // must be at least two characters long or setSpan throws.
      setSpan(iconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(starSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    binding.titleTextView.text = spannableString
  }

  fun setQuantity(quantity: Int) {
    // For example, a quantity of 3 shows the localized label followed by " : 3".
    binding.priceTextView.text = context.getString(R.string.t_quantity) + " : " + quantity
  }

  fun setUnderLineVisible(visible: Boolean) {
    binding.dividerView.visibility = if (visible) View.VISIBLE else View.GONE
  }
}
