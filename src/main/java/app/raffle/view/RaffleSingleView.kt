/*
 * A raffle single-choice row with a description and a radio group whose checks go to an
 * AnswerCheckListener with kind 0, the raffle branch.
 */
package app.raffle.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextRadioBindingBase
import co.valmetro.weply.R

class RaffleSingleView(context: Context) : FrameLayout(context) {
    /**
     * AnswerCheckListener casts this to RaffleSingleListener on every check, so it must hold one
     * whenever a button can be checked, or be null so that checks are ignored.
     */
    var listener: DialogDismissListener? = null

    val binding: TextRadioBindingBase
    val answerListener: AnswerCheckListener

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_raffle_single_data, this, true)
        answerListener = AnswerCheckListener(this, 0)
        binding.radioGroup.setOnCheckedChangeListener(answerListener)
    }

    fun setDescription(description: String?) {
        binding.firstTextView.text = description
    }

    fun setDescriptionVisible(visible: Boolean) {
        binding.firstTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
