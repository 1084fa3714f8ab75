/*
 * Shows a raffle photo answer: a description text, a second image that loads the photo through
 * Glide, and a first image that stays hidden until a photo is set. Clicks on either image go to a
 * ClickDispatcher built with this view and index 0 or 1.
 */
package app.raffle.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TwoTextImageBindingBase
import co.valmetro.weply.R
import app.util.DisplayUtils

class RafflePhotoView(context: Context) : FrameLayout(context) {
    var listener: RafflePhotoListener? = null

    val binding: TwoTextImageBindingBase

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_raffle_photo_data, this, true)
        binding.firstImageView.visibility = View.GONE
        binding.firstImageView.setOnClickListener(ClickDispatcher(this, 0))
        binding.secondImageView.setOnClickListener(ClickDispatcher(this, 1))
    }

    fun setDescription(description: String?) {
        binding.firstTextView.text = description
    }

    fun setDescriptionVisible(visible: Boolean) {
        binding.firstTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPhoto(photo: String?) {
        // A null or blank photo clears the shown image and hides the first image again, so that
        // image is visible only while a photo is loaded.
        if (photo.isNullOrBlank()) {
            binding.secondImageView.setImageDrawable(null)
            binding.firstImageView.visibility = View.GONE
        } else {
            // Glide request with two bitmap transformations, the second one rounding by 4dp
            (com.bumptech.glide.Glide.with(context)
                .load(photo)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtils.dpToPx(context, 4.0f))) as com.bumptech.glide.RequestBuilder<*>)
                .into(binding.secondImageView)
            binding.firstImageView.visibility = View.VISIBLE
        }
    }
}
