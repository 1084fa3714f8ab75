/*
 * A free-text survey question: a title, a localized hint and an edit field. A
 * ManualEditTextWatcher, created with this view and 5, watches every text change. Clearing focus
 * also hides the soft keyboard. setComment fills the field with a saved answer.
 */
package survey2

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.EditTextBaseBinding2
import app.language2.AppLanguage
import co.valmetro.weply.R
import format.ViewUtils
import watcher.ManualEditTextWatcher

class SubjectiveSurveyView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    private val binding: EditTextBaseBinding2
    var listener: SubjectiveSurveyListener? = null

    init {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_survey_subjective_data, this, true)
        // Added once at inflation, so it also sees changes made by setComment.
        binding.editText.addTextChangedListener(ManualEditTextWatcher(this, 5))
    }

    override fun clearFocus() {
        super.clearFocus()
        ViewUtils.hideKeyboard(binding.editText)
    }

    fun setLanguageCode(languageCode: String) {
        // The code must be one that AppLanguage.fromCode recognizes, or the !! throws. The hint
        // uses that locale.
        val locale = AppLanguage.fromCode(languageCode)!!.locale
        binding.editText.hint = ViewUtils.getLocalizedString(context, locale, R.string.t_please_enter_text)
    }

    fun setTitle(title: String) {
        binding.hintTextView.text = title
    }

    /**
     * A null comment leaves the field empty. Because setText fires text watchers, the watcher
     * added in init sees this change too.
     */
    fun setComment(comment: String?) {
        binding.editText.setText(comment)
    }
}
