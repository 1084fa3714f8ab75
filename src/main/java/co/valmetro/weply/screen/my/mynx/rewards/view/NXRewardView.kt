/*
 * A FrameLayout that inflates the reward layout into itself and shows one reward's image and
 * title. setImageUrl has Glide load the URL with fit-center scaling into emblemImageView, and
 * setTitle writes titleTextView.
 */
package co.valmetro.weply.screen.my.mynx.rewards.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.databinding.EmblemTitleBinding
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy as DownsampleMode
import com.bumptech.glide.load.resource.bitmap.FitCenter as ScaleTransformation

class NXRewardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view and the binding
     * holds its widgets.
     */
    val binding = DataBindingUtil.inflate<EmblemTitleBinding>(LayoutInflater.from(context), R.layout.view_my_mynx_reward_data, this, true)

    fun setImageUrl(imageUrl: String) {
        (Glide.with(context)
                .load(imageUrl)
                .fitCenter() as RequestBuilder<*>)
                .into(binding.emblemImageView)
    }

    fun setTitle(title: String) {
        binding.titleTextView.text = title
    }
}
