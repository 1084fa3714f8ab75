/*
 * A product tile that inflates its layout into itself and checks that the name and image children
 * exist. It then lets the caller set an image URL and a name.
 */
package app.shop2

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkout.ImageLoadListener
import app.databinding.ImageTextItemBinding
import app.view.ViewFinder
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import com.bumptech.glide.Glide
import format.ViewUtils

class RecentlyProductView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * A missing child ID throws NullPointerException naming the resource. ViewUtils.setUp runs
     * only after both lookups succeed.
     */
    val binding: ImageTextItemBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_shop_recently, this@RecentlyProductView)
        val nameTextView = ViewFinder.findChildViewById(this@RecentlyProductView, R.id.nameTextView) as BeNXTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.nameTextView)}"
            )
        val saleImageView = ViewFinder.findChildViewById(this@RecentlyProductView, R.id.saleImageView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.saleImageView)}"
            )
        val imageTextItemBinding = ImageTextItemBinding(
            this@RecentlyProductView, nameTextView,
            saleImageView
        )
        ViewUtils.setUp(this@RecentlyProductView)
        imageTextItemBinding
    }

    /**
     * Glide ties the request to this view's context and crops the image to fill the view. It
     * reports the outcome to an ImageLoadListener bound to this view.
     */
    fun setImageUrl(url: String?) {
        Glide.with(context)
            .load(url)
            .centerCrop()
            .listener(ImageLoadListener(this, 3))
            .into(binding.iconImage)
    }

    fun setName(name: String) {
        binding.titleText.text = name
    }
}
