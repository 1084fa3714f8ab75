/*
 * A frame holding a bound image-pair layout. Clicking anywhere on it calls the listener's
 * onPlusPhoto. Either setPhoto overload loads a remote URL or a local Uri into the second image
 * view through Glide and then reveals the delete icon.
 */
package returns

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ImagePairBaseBinding
import com.bumptech.glide.Glide

class IxteRixView(context: Context) : FrameLayout(context) {

    private val binding: ImagePairBaseBinding =
        ImagePairBaseBinding.inflate(LayoutInflater.from(getContext()), this, true)

    var listener: IxteRixListener? = null

    init {
        // The delete icon starts hidden and only the setPhoto methods make it visible; nothing
        // here hides it again.
        binding.photoDeleteImageView.visibility = INVISIBLE
        setOnClickListener { listener?.onPlusPhoto() }
    }

    fun setPhoto(imageUrl: String) {
        Glide.with(context).load(imageUrl).b().into(binding.secondImageView)
        binding.photoDeleteImageView.visibility = VISIBLE
    }

    fun setPhoto(imageUri: Uri) {
        Glide.with(context).`as`(Drawable::class.java).load(imageUri).b().into(binding.secondImageView)
        binding.photoDeleteImageView.visibility = VISIBLE
    }
}
