/*
 * A raffle question row for multiple-choice answers, inflated from view_raffle_multiple_data into
 * itself. It shows a description that can be hidden and a guide line written in the question's
 * language. When an answer is toggled, CheckedChangeDispatcher kind 0 reads this view's listener.
 */
package app.raffle.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.TextRowBaseBinding
import app.language.AppLanguage
import app.util.ContextUtils

class MultipleChoiceRaffleView(context: Context) : FrameLayout(context) {
    val binding: TextRowBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_raffle_multiple_data, this, true
    )

    var listener: MultipleChoiceListener? = null

    fun setDescription(description: String?) {
        binding.secondTextView.text = description
    }

    fun setDescriptionVisible(visible: Boolean) {
        binding.secondTextView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The guide text uses the question's language rather than the device's; an unknown
     * languageCode makes fromCode return null, and the !! then throws NullPointerException.
     */
    fun setLanguageCode(languageCode: String) {
        binding.textView.text = ContextUtils.getLocalizedString(
            context,
            AppLanguage.fromCode(languageCode)!!.locale,
            R.string.t_you_can_select_more_than_one_response
        )
    }
}
