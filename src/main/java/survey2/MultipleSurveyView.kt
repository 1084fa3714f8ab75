/*
 * A survey question that allows several answers, shown as a title, a localized hint and a
 * container of answer views. setEnabled switches every direct child of that container along with
 * the view itself. The hint text is taken from the survey's language rather than the device
 * locale.
 */
package survey2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextLayoutBinding
import app.language2.AppLanguage
import co.valmetro.weply.R
import format.ViewUtils

class MultipleSurveyView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    val binding: TextLayoutBinding
    var listener: MultipleSurveyListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_survey_multiple_data, this, true)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children of binding.layout are switched. Deeper views rely on their parents
        // for their enabled state.
        for (i in 0 until binding.layout.childCount) {
            val child: View = binding.layout.getChildAt(i)
            child.isEnabled = enabled
        }
    }

    fun setLanguageCode(languageCode: String) {
        // The code must be one that AppLanguage.fromCode recognizes, or the !! throws a
        // NullPointerException. The hint is resolved in that locale.
        val locale = AppLanguage.fromCode(languageCode)!!.locale
        binding.titleTextView.text = ViewUtils.getLocalizedString(context, locale, R.string.t_you_can_select_more_than_one_response)
    }

    fun setTitle(title: String) {
        binding.descriptionTextView.text = title
    }

    companion object {
        const val viewType = 0
    }
}
