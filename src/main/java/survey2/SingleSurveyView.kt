/*
 * A single-choice survey question whose answers are children of a RadioGroup. setEnabled switches
 * every direct child of the group along with the view. clickListener is created once per view with
 * this view and the constant 1.
 */
package survey2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RadioFilterBinding
import app.raffle.view.AnswerCheckListener
import co.valmetro.weply.R

class SingleSurveyView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    val binding: RadioFilterBinding
    var listener: SingleSurveyListener? = null
    val clickListener: AnswerCheckListener

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_survey_single_data, this, true)
        clickListener = AnswerCheckListener(this, 1)
    }

    /**
     * Enabling the view alone would leave the radio buttons clickable, so each child of the group
     * is set too.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val layout: RadioGroup = binding.radioGroup
        for (i in 0 until layout.childCount) {
            val child: View = layout.getChildAt(i)
            child.isEnabled = enabled
        }
    }

    fun setTitle(title: String) {
        binding.descriptionTextView.text = title
    }

    companion object {
        const val viewType = 0
    }
}
