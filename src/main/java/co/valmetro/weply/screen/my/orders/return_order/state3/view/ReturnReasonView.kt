/*
 * Shows why an item is being returned: the reason text, an optional user comment and up to three
 * photos loaded with Glide. Showing a section and filling it are separate calls, so a caller uses
 * the set...Visible methods to show or hide the comment and photo sections and the matching
 * setters to fill them.
 */
package co.valmetro.weply.screen.my.orders.return_order.state3.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.ReviewPhotosBaseBinding
import co.valmetro.weply.R
import com.bumptech.glide.Glide

class ReturnReasonView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    private val binding: ReviewPhotosBaseBinding

    init {
        binding = DataBindingUtil.inflate<ReviewPhotosBaseBinding>(LayoutInflater.from(context),
            R.layout.view_return_order_state3_reason_data, this@ReturnReasonView, true)
    }

    fun setReasonType(returnType: String) {
        binding.reasonTypeTextView.text = returnType
    }

    /**
     * The title and the text are toggled together so the comment heading never appears without its
     * comment.
     */
    fun setUserCommentVisible(isVisible: Boolean) {
        binding.userCommentTitleTextView.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.userCommentTextView.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setUserComment(userComment: String) {
        binding.userCommentTextView.text = userComment
    }

    fun setPhotosVisible(isVisible: Boolean) {
        binding.photosTitleTextView.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.photosLayout.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only three slots exist, so entries after the third are ignored. Example: with two Uris,
     * slots 1 and 2 load them and slot 3 stays empty; with an empty list, all three are cleared.
     */
    fun setPhotos(photoList: List<Uri>) {
        val imageViews = arrayOf<ImageView>(binding.photo1ImageView, binding.photo2ImageView, binding.photo3ImageView)

        // Every slot is cleared; only slots with a matching photo get loaded again
        val size = photoList.size
        imageViews.forEachIndexed { index, imageView ->
            imageView.setImageDrawable(null)

            if (index < size) {
                Glide.with(context)
                    .load(photoList[index])
                    .centerCrop()
                    .into(imageViews[index])
            }
        }
    }

}
