/*
 * Shows a titled card of label and value rows, with an optional divider and call-to-action text.
 * Every setter writes into the one data binding that both constructors inflate into this
 * FrameLayout. setInformationList rebuilds the row container from scratch, so callers pass the
 * full list each time rather than appending.
 */
package co.valmetro.weply.screen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextPairBindingBase
import app.databinding.TitleDividerBinding
import co.valmetro.weply.R
import app.util.DisplayUtils
import app.artist.shop.DescriptionView
import app.artist.shop.InformationViewClickListener

class CardInformationView : FrameLayout {

    /**
     * The binding is assigned in both constructors, which is why it can be a non-null val.
     */
    val binding: TitleDividerBinding

    constructor(context: Context) : super(context) {
        // Passing true attaches the inflated layout as this frame's child.
        binding = DataBindingUtil.inflate<TitleDividerBinding>(
            LayoutInflater.from(context),
            R.layout.view_card_information_data,
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate<TitleDividerBinding>(
            LayoutInflater.from(context),
            R.layout.view_card_information_data,
            this,
            true
        )
    }

    fun setCallToActionVisible(visible: Boolean) {
        binding.callToActionTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCallToAction(name: String, listener: View.OnClickListener) {
        binding.callToActionTextView.text = name
        // The caller's listener is wrapped in InformationViewClickListener rather than set
        // directly.
        binding.callToActionTextView.setOnClickListener(InformationViewClickListener(listener, 0))
    }

    fun setDividerVisible(visible: Boolean) {
        binding.dividerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        // The title text goes to subtitleTextView.
        binding.subtitleTextView.text = title
    }

    fun setInformationList(informationList: List<Pair<String, String?>>) {
        // Old rows are cleared first, so an empty list leaves the container empty.
        binding.container.removeAllViews()

        // The 18 dp gap is converted to pixels once and reused for every row after the first.
        val margin = DisplayUtils.dpToPx(context, 18f)
        informationList.forEachIndexed { index, pair ->
            val descriptionView = DescriptionView(context, 0)
            val title = pair.first
            val description = pair.second
            (descriptionView.binding as TextPairBindingBase).apply {
                // The pair's first value goes to secondTextView and its second value to
                // firstTextView. A null second value sets null text.
                secondTextView.text = title
                firstTextView.text = description
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // For three pairs, the top margins are 0, 18 dp and 18 dp, so the first row sits flush
            // with the container.
            if (index > 0) {
                params.topMargin = margin
            }
            binding.container.addView(descriptionView, params)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
