/*
 * Shows one gift entry with an image, a name and an optional divider. The image URL is loaded with
 * Glide, center-cropped into the image view.
 */
package co.valmetro.weply.screen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.databinding.GiftItemBindingBase

class ProductGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {
    private val binding = DataBindingUtil.inflate<GiftItemBindingBase>(LayoutInflater.from(context), R.layout.view_product_gift_data, this, true)

    fun setDividerVisible(visible: Boolean) {
        binding.dividerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setImage(imageUrl: String) {
        (Glide.with(context).load(imageUrl).centerCrop() as RequestBuilder<*>).into(binding.giftImageView)
    }

    fun setName(name: String) {
        binding.giftNameTextView.text = name
    }

    /**
     * The margin is in pixels, and the cast needs the image view to sit directly in a
     * ConstraintLayout.
     */
    fun setImageMarginStart(margin: Int) {
        (binding.giftImageView.layoutParams as ConstraintLayout.LayoutParams).marginStart = margin
    }

}
