/*
 * A frame layout that shows either a still image or a video with a preview image, plus close and
 * download controls and a title. Construction wires the close, play and download controls to
 * EmblemClickListener and video completion to EmblemCompletionListener; these reach back through
 * the public binding and listener to toggle visibility and report actions. Callers pick the mode
 * with setEmblemType, then fill content with setEmblemImage or setVideo, setDownloadVisible and
 * setTitle.
 */
package app.emblem.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import androidx.databinding.DataBindingUtil
import app.databinding.VideoBaseBinding
import app.emblem.view.EmblemClickListener.Companion.ACTION_CLOSE
import app.emblem.view.EmblemClickListener.Companion.ACTION_DOWNLOAD
import app.emblem.view.EmblemClickListener.Companion.ACTION_PLAY
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class EmblemView(context: Context) : FrameLayout(context) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child; the binding stays
     * public because both listener classes change its child views.
     */
    val binding: VideoBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_my_mynx_emblem_data, this, true
    )
    var typeCode = 0
    var listener: EmblemActionListener? = null
    /**
     * Built on first use in setVideo, anchored to the video view, so image-only emblems never
     * create one.
     */
    private val mediaController by lazy {
        MediaController(context).apply {
            setAnchorView(binding.emblemVideoView)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, 0, 0)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    init {
        binding.strokeButton.setOnClickListener(EmblemClickListener(this, ACTION_CLOSE))
        binding.playImageView.setOnClickListener(EmblemClickListener(this, ACTION_PLAY))
        binding.emblemVideoView.setOnCompletionListener(EmblemCompletionListener(this))
        binding.downloadTextView.setOnClickListener(EmblemClickListener(this, ACTION_DOWNLOAD))
    }

    /**
     * In VIDEO mode the image stays visible over the video as a preview with the play button on
     * top, until a play click hides both; any other type leaves visibilities as they were.
     */
    fun setEmblemType(type: EmblemType) {
        with(binding) {
            when (type) {
                EmblemType.IMAGE -> {
                    emblemImageView.visibility = View.VISIBLE
                    emblemVideoView.visibility = View.GONE
                    playImageView.visibility = View.GONE
                }
                EmblemType.VIDEO -> {
                    emblemImageView.visibility = View.VISIBLE
                    emblemVideoView.visibility = View.VISIBLE
                    playImageView.visibility = View.VISIBLE
                }
                else -> return@with
            }
        }
    }

    fun setEmblemImage(imageUrl: String) {
        val request = Glide.with(context)
            .load(imageUrl)
        (request.fitCenter() as RequestBuilder<*>)
            .into(binding.emblemImageView)
    }

    fun setVideo(videoUrl: String, previewImageUrl: String) {
        binding.videoContainer.setBackgroundResource(R.color.black)
        val uri = Uri.parse(videoUrl)
        binding.emblemVideoView.apply {
            // Only sets the source; playback starts when the play button is clicked.
            setVideoURI(uri)
            setMediaController(mediaController)
        }
        binding.emblemImageView.apply {
            // Padding is cleared and the preview is center-cropped, whereas setEmblemImage fits
            // the whole image inside the view.
            setPaddingRelative(0, 0, 0, 0)
            (Glide.with(this@EmblemView.context)
                .load(previewImageUrl)
                .centerCrop() as RequestBuilder<*>)
                .into(this)
        }
    }

    /**
     * true shows the download control and labels the close button t_close; false hides it and uses
     * t_ok.
     */
    fun setDownloadVisible(visible: Boolean) {
        binding.downloadTextView.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.strokeButton.text = when (visible) {
            true -> context.getString(R.string.t_close)
            else -> context.getText(R.string.t_ok)
        }
    }

    fun setTitle(title: String) {
        binding.descriptionTextView.text = title
    }
}
