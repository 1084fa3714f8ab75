/*
 * A FrameLayout row that shows one sub-reward emblem with its image or video thumbnail, its lock
 * state and a title. The constructor inflates the layout into itself, looks up each required child
 * in turn and packs them into an ItemBinding. It throws if any child is absent, so binding is
 * always set once construction finishes. updateMedia picks the visibility and padding for the
 * emblem type and lock state, then hands off to loadImage. loadImage applies the padding and lets
 * Glide fetch the URL.
 */
package app.galsarix

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.emblem.view.EmblemType
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import viewbinding.ItemBinding
import views.ViewFinder

class NXSubRewardView: FrameLayout {
    val binding: ItemBinding

    constructor(context: Context) : super(context) {
        // Passing this as the root attaches the inflated children to this view, which is where
        // findChildViewById then searches for them.
        LayoutInflater.from(context).inflate(R.layout.view_my_mynx_subreward, this)
        // Tracks the view that was looked up last, for the error message
        var missingId = R.id.emblemImageView
        val emblemImageView = ViewFinder.findChildViewById(this, R.id.emblemImageView) as AppCompatImageView?
        if (emblemImageView != null) {
            // The lookups are nested, so the first null ends the chain, and missingId still holds
            // the id of the view that was not found.
            missingId = R.id.emblemLayout
            val emblemLayout = ViewFinder.findChildViewById(this, R.id.emblemLayout) as FrameLayout?
            if (emblemLayout != null) {
                missingId = R.id.lockTextView
                val lockTextView = ViewFinder.findChildViewById(this, R.id.lockTextView) as AppCompatImageView?
                if (lockTextView != null) {
                    missingId = R.id.playImageView
                    val playImageView = ViewFinder.findChildViewById(this, R.id.playImageView) as AppCompatImageView?
                    if (playImageView != null) {
                        missingId = R.id.titleTextView
                        val titleTextView = ViewFinder.findChildViewById(this, R.id.titleTextView) as BeNXTextView?
                        if (titleTextView != null) {
                            binding = ItemBinding(
                                this,
                                emblemImageView,
                                emblemLayout,
                                lockTextView,
                                playImageView,
                                titleTextView
                            )
                            // Returning here skips the throw below. It also keeps binding assigned
                            // exactly once on the success path.
                            return
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. getResourceName yields the full resource name,
        // which makes the missing view easy to identify in the crash.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * A locked item is disabled and shows the lock view. IMAGE gets 34dp padding only when
     * unlocked. VIDEO shows the play overlay only when unlocked. Other types leave image and play
     * visibility as they were, but enabled state and lock view are still updated.
     */
    fun updateMedia(type: EmblemType, isLock: Boolean, mediaUrl: String) {
        with(this) {
            // Locked rows are disabled regardless of media type.
            isEnabled = !isLock

            when (type) {
                EmblemType.IMAGE -> {
                    binding.imageView.visibility = VISIBLE
                    binding.playImageView.visibility = GONE
                    // Unlocked images get 34dp of inset on every side, for example 68px at density
                    // 2.0, while locked images fill the view with 0 padding.
                    loadImage(if (isLock) 0 else DisplayUtils.dpToPx(context, 34f), mediaUrl)
                }
                EmblemType.VIDEO -> {
                    binding.imageView.visibility = VISIBLE

                    // Both branches load with 0 padding. Only the play overlay differs: hidden
                    // while locked and shown once unlocked.
                    if (isLock) {
                        binding.playImageView.visibility = GONE
                        loadImage(0, mediaUrl)
                    } else {
                        binding.imageView.visibility = VISIBLE
                        binding.playImageView.visibility = VISIBLE
                        loadImage(0, mediaUrl)
                    }
                }
                else -> {}
            }

            // The lock indicator is updated for every type, including those that fall through to
            // else.
            binding.lockTextView.visibility = if (isLock) VISIBLE else GONE
        }
    }

    fun loadImage(padding: Int, imageUrl: String) {
        // The same value is used on all four relative sides. A call with 0 also clears any inset
        // left over from an earlier unlocked IMAGE.
        binding.imageView.setPaddingRelative(
            padding,
            padding,
            padding,
            padding
        )

        // centerCrop scales the image to fill the image view and crops the overflow.
        Glide.with(context)
            .load(imageUrl)
            .centerCrop()
            .into(binding.imageView as AppCompatImageView)
    }

    fun setTitle(title: String) {
        binding.textView.text = title
    }
}
