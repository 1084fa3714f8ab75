/*
 * A raffle form row for typing a name, inflated from view_raffle_name_data into itself, with
 * setters for the hint, the description and a guide line. Text edits are passed to
 * ManualEditTextWatcher with this view and kind 1. The AppPackage listener is only held here, for
 * other code to use.
 */
package app.raffle.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.NameInputBinding
import app.text.ManualEditTextWatcher
import app.util.ContextUtils

/*
    이름 입력 용 뷰
 */
class NameRaffleView(context: Context) : FrameLayout(context) {
    val binding: NameInputBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_raffle_name_data, this, true
    )

    var listener: AppPackage? = null

    init {
        binding.nameEditText.addTextChangedListener(ManualEditTextWatcher(this, 1))
    }

    /**
     * Overridden so that losing focus also hides the soft keyboard opened for the name field;
     * super runs first, so focus is cleared before the keyboard closes.
     */
    override fun clearFocus() {
        super.clearFocus()
        ContextUtils.hideKeyboard(binding.nameEditText)
    }

    fun setDescription(description: String?) {
        binding.descriptionTextView.text = description
    }

    fun setDescriptionVisible(visible: Boolean) {
        binding.descriptionTextView.visibility = if (visible) VISIBLE else GONE
    }

    fun setHint(hint: String?) {
        binding.nameEditText.setHint(hint)
    }

    fun setGuide(guide: String?) {
        binding.guideNameTextView.setText(guide)
    }

    /**
     * GONE removes the guide from the layout, so the row shrinks when no guide is shown.
     */
    fun setGuideVisible(visible: Boolean) {
        binding.guideNameTextView.setVisibility(if (visible) VISIBLE else GONE)
    }
}
