/*
 * Shows one photo slot for a return or exchange request. The delete icon is hidden until a photo
 * is set from a local Uri or a remote URL. Both setPhoto overloads load through Glide with center
 * crop into the same image view. A tap anywhere on the view goes to ClickDispatcher, with an
 * action chosen from the listener's type at tap time.
 */
package ixterix

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ImagePairBaseBinding
import app.order.click.ClickDispatcher
import exchange.order.state2.AnimBuilder
import co.valmetro.weply.R
import com.bumptech.glide.Glide

class ReturnExchangePhotoView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    val binding: ImagePairBaseBinding
    var listener: ReturnExchangePhotoListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_return_exchange_photo_data, this, true)
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the slot does not
        // shift when a photo appears.
        binding.photoDeleteImageView.visibility = View.INVISIBLE
        // The whole view is clickable, not only the image; the exchange's slots (their listener is
        // the exchange's) go to the exchange's photo tap (6), the return's to the return's (12).
        setOnClickListener { ClickDispatcher(this, if (listener is AnimBuilder) 6 else 12).onClick(it) }
    }

    /**
     * A local content or file Uri, loaded as a Drawable. Once loading starts, the delete icon is
     * shown, so the slot can be cleared.
     */
    fun setPhoto(imageUri: Uri) {
        Glide.with(context)
            .`as`(Drawable::class.java)
            .load(imageUri)
            .centerCrop()
            .into(binding.secondImageView)
        binding.photoDeleteImageView.visibility = View.VISIBLE
    }

    /**
     * Same result as the Uri overload, but for a remote image URL.
     */
    fun setPhoto(imageUrl: String) {
        Glide.with(context)
            .load(imageUrl)
            .centerCrop()
            .into(binding.secondImageView)
        binding.photoDeleteImageView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Constant 0, as in the other item views shown here.
         */
        const val viewType = 0
    }
}
