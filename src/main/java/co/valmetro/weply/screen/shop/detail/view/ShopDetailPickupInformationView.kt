/*
 * Shows a pickup guide: a title, an optional booth-status label, and an infographic image loaded
 * with Glide. The two setters are independent and write only to the inflated binding.
 */
package co.valmetro.weply.screen.shop.detail.view

import com.bumptech.glide.load.DecodeFormat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBaseBinding2 as ImageTextBaseBinding
import app.download.BoothStatus
import co.valmetro.weply.R
import co.valmetro.weply.entity.PickupGuide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions

class ShopDetailPickupInformationView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private val binding: ImageTextBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_detail_pickup_information_data, this, true)

    fun setPickupInformation(title: String?, pickupGuide: PickupGuide?) {
        binding.textView.text = title
        // A missing guide is treated like BoothStatus.NONE, so the status label is hidden rather
        // than left showing an earlier value.
        val boothStatus = pickupGuide?.boothStatus ?: BoothStatus.NONE
        if (boothStatus == BoothStatus.NONE) {
            binding.secondTextView.isVisible = false
        } else {
            binding.secondTextView.isVisible = true
            // The text and the background both come from resource ids carried by the status value.
            binding.secondTextView.text = context.getString(boothStatus.textResId)
            binding.secondTextView.setBackgroundResource(boothStatus.backgroundResId)
        }
    }

    fun setInfographicImage(image: String?) {
        val decodeFormat = DecodeFormat.PREFER_RGB_565
        // Loads without any transformation and decodes still images and GIF frames as RGB_565.
        // That format uses two bytes per pixel instead of four and has no alpha.
        Glide.with(context)
                .load(image)
                .apply(RequestOptions().dontTransform()
                        .set(Downsampler.DECODE_FORMAT, decodeFormat)
                        .set(GifOptions.DECODE_FORMAT, decodeFormat)
                ).into(binding.imageView)
    }
}
