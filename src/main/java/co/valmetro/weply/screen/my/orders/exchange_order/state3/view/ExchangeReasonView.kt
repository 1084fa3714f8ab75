/*
 * Shows the reason for an exchange: a reason type, an optional user comment and up to three
 * photos. Each setter writes straight into the inflated layout. Each visibility setter shows or
 * hides a section's title and content together.
 */
package co.valmetro.weply.screen.my.orders.exchange_order.state3.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.databinding.ExchangeReasonDataBinding

class ExchangeReasonView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: ExchangeReasonDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dradezo_reason_data, this, true)

    fun setReasonType(returnType: String) {
        binding.reasonTypeTextView.text = returnType
    }

    fun setUserCommentVisible(visible: Boolean) {
        binding.let {
            it.userCommentTitleTextView.visibility = if (visible) View.VISIBLE else View.GONE
            it.userCommentTextView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setUserComment(userComment: String) {
        binding.userCommentTextView.text = userComment
    }

    /**
     * Each of the three slots is cleared first, then slot i loads photoList[i] through Glide if
     * that index exists. With two URIs, slots one and two load and slot three stays empty. An
     * empty list clears all three, and URIs past the third are ignored.
     */
    fun setPhotos(photoList: List<Uri>) {
        val photoImageViews = arrayOf(binding.photo1ImageView, binding.photo2ImageView, binding.photo3ImageView)
        val photoCount = photoList.size
        var photoCounter = 0

        photoImageViews.forEachIndexed { _, imageView ->
            imageView.setImageDrawable(null)
            if (photoCounter < photoCount) {
                val drawable = photoList[photoCounter]
                (Glide.with(context)
                        .asDrawable()
                        .load(drawable)
                        .centerCrop() as RequestBuilder<Drawable>)
                        .into(photoImageViews[photoCounter])
            }
            // photoCounter advances once per slot and follows the index that forEachIndexed
            // discards.
            photoCounter++
        }
    }

    fun setPhotosVisible(visible: Boolean) {
        binding.let {
            it.photosTitleTextView.visibility = if (visible) View.VISIBLE else View.GONE
            it.photosLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
