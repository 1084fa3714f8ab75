/*
 * Displays a wrapping set of payment-method logos. Construction inflates the layout, requires its
 * FlexboxLayout child and keeps it in a binding. setImageList then adds one image view per URL to
 * that FlexboxLayout, with the same size on both sides and a stroke background, and has Glide load
 * the URL into it.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.checkout.ImageLoadListener
import app.databinding.PairRootBinding
import app.util.DisplayUtils
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import layoutparams.ItemLayoutParams
import views.ViewFinder

class PaymentMethodLogoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: PairRootBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_method_logo, this)
        // Fails at construction with a NullPointerException naming the missing ID if the inflated
        // layout has no flexboxLayout child.
        val flexboxLayout = ViewFinder.findChildViewById<FlexboxLayout>(this, R.id.flexboxLayout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.flexboxLayout))
        binding = PairRootBinding(this, flexboxLayout, 0)
    }

    private val imageSize = DisplayUtils.dpToPx(context, 40F)

    /**
     * Appends only: earlier logos stay, so two calls with the same list show each logo twice, and
     * an empty list adds nothing.
     */
    fun setImageList(list: List<String>) {
        for (url in list) {
            val imageView = AppCompatImageView(context)
            imageView.adjustViewBounds = true
            imageView.layoutParams = ItemLayoutParams(imageSize, imageSize)
            imageView.setBackgroundResource(R.drawable.shape_rectangle_stroke_black_1px)
            imageView.setPadding(1, 1, 1, 1)
            (binding.childView as FlexboxLayout).addView(imageView)

            Glide.with(imageView)
                .load(url)
                .listener(ImageLoadListener(imageView, 0))
                .into(imageView)
        }
    }
}
