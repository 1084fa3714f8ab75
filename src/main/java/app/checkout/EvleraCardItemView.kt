/*
 * Draws one card row: the card image, a product line, and a heart icon that shows whether the card
 * is the favorite. Assigning information redraws all three. A tap on the heart goes to a
 * ClickDispatcher built with this view.
 */
package app.checkout

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.valmetro.weply.R
import app.databinding.EvleraCardItemBinding
import co.valmetro.weply.entity.EvleraCard
import com.bumptech.glide.Glide
import app.order.click.ClickDispatcher
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import text.StringUtils
import format.ViewUtils
import app.util.DisplayUtils

class EvleraCardItemView(context: Context) : FrameLayout(context, null, 0) {
    val binding = EvleraCardItemBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: EvleraCardPaymentView? = null

    var information: EvleraCard.CardInformation? = null
        set(value) {
            field = value
            binding.apply {
                // The image is fitted to the view and its corners are rounded by 6dp converted to
                // pixels; a null value passes a null model to Glide.
                Glide.with(cardImageView)
                    .load(value?.imageUrl)
                    .transform(FitCenter(), RoundedCorners(DisplayUtils.dpToPx(context, 6F)))
                    .into(cardImageView)
                // With methodName "A" and methodInfo "12" this is "A(12)", of length 5, so the
                // black span covers characters 0 to 4. A null value yields the literal text
                // "null(null)".
                val product = "${value?.methodName}(${value?.methodInfo})"
                val productText = product + StringUtils.withPrefix(" | ", value?.cardTypeName)
                val span = SpannableString(productText)
                val black = ViewUtils.getColor(this@EvleraCardItemView, R.color.black)
                val foregroundColorSpan = ForegroundColorSpan(black)
                // Only the method name and info are drawn in black, not the card type suffix.
                span.setSpan(foregroundColorSpan, 0, product.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                cardNameTextView.text = span
                primaryCardImageView.setImageResource(when {
                    // Only true counts as favorite; false and a null value both show the empty
                    // heart.
                    value?.isFavorite == true -> R.drawable.vector_icon_heart_on
                    else -> R.drawable.vector_icon_heart_off
                })
            }
        }

    init {
        with(binding) {
            primaryCardImageView.setOnClickListener(ClickDispatcher(this@EvleraCardItemView, 28))
        }
    }
}
