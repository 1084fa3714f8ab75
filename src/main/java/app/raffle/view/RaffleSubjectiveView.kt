/*
 * A raffle free-text row with a title and an input field whose text changes go to a
 * ManualEditTextWatcher built with this view and 2.
 */
package app.raffle.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.EditTextBaseBinding
import co.valmetro.weply.R
import format.ViewUtils
import widget.ManualEditTextWatcher

class RaffleSubjectiveView(context: Context) : FrameLayout(context) {
    var listener: BackStateHandler? = null

    val binding: EditTextBaseBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_raffle_subjective_data, this, true)
        binding.inputEditText.addTextChangedListener(ManualEditTextWatcher(this, 2))
    }

    fun setComment(comment: String?) {
        // setText also notifies the registered text watcher, so loading a saved comment passes
        // through it just as typing does.
        binding.inputEditText.setText(comment)
    }

    /**
     * Also hides the soft keyboard for the input field, so removing focus from outside leaves no
     * keyboard open.
     */
    override fun clearFocus() {
        super.clearFocus()

        ViewUtils.hideKeyboard(binding.inputEditText)
    }

    fun setDescription(description: String?) {
        binding.titleTextView.text = description
    }

    fun setDescriptionVisible(visible: Boolean) {
        binding.titleTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHint(hint: String?) {
        binding.inputEditText.hint = hint
    }
}
