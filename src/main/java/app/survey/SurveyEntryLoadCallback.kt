/*
 * Handles the survey entry load result, depending on variant. Variant 0 takes a SurveyEntry and
 * shows the screen's root view. It loads the main image with Glide, fills the title and
 * description, and rebuilds one radio button per language code, then calls presenter.releaseLock.
 * Any other variant treats the argument as a Throwable and passes it to
 * BaseExceptionPresenter.handleError.
 */
package app.survey

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RadioBinding
import app.databinding.RadioButtonBinding as SurveyEntryLanguageBinding
import app.support.LambdaBase
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.SurveyEntry
import co.valmetro.weply.screen.my.mynx.surveyentry.SurveyEntryPresenter
import java.util.Locale

class SurveyEntryLoadCallback(
    @JvmField val presenter: SurveyEntryPresenter,
    @JvmField val variant: Int
) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val s = p1 as SurveyEntry
                // The presenter's activity view must be a SurveyEntryActivity2 whose binding is a
                // RadioBinding, or these casts throw.
                val activity2 = presenter.activity.getBindingView() as SurveyEntryActivity2
                val radioBinding = activity2.binding as RadioBinding
                radioBinding.root.setVisibility(View.VISIBLE)
                val host = activity2.activity
                val context = host.hostContext
                com.bumptech.glide.Glide.with(context).load(s.mainImageUrl)
                    .into(radioBinding.iconImageView)
                radioBinding.titleTextView.setText(s.title)
                radioBinding.descriptionTextView.setText(s.description)
                val list = s.languageCodeList
                val i3 = radioBinding.radioGroup.getChildCount()
                // Keep the first child, drop previously added language buttons
                if (i3 > 1) {
                    radioBinding.radioGroup.removeViews(1, i3 - 1)
                }
                list.forEachIndexed { index, str ->
                    val viewGroup = radioBinding.radioGroup
                    // Each code's language name is shown in that language itself. For example,
                    // "fr" gives "français".
                    val displayLanguage = Locale(str).getDisplayLanguage(Locale(str))
                    // With attachToParent set to true, each button is appended to the radio group
                    // straight away, after the kept first child.
                    val languageBinding = DataBindingUtil.inflate<SurveyEntryLanguageBinding>(
                        LayoutInflater.from(host.hostContext),
                        R.layout.view_survey_entry_language_data,
                        viewGroup,
                        true
                    )
                    languageBinding.radioButton.setText(displayLanguage)
                    val button = languageBinding.radioButton
                    button.setTag(str)
                    // Ids come from the list index plus one, so the third code gets id 3. The tag
                    // holds the raw language code.
                    button.setId(index + 1)
                }
                // Only the success branch releases the lock; the error branch does not call
                // releaseLock.
                presenter.releaseLock()
                return Unit
            }
            else -> {
                val e = p1 as Throwable
                BaseExceptionPresenter.handleError(presenter, e, false, 6)
                return Unit
            }
        }
    }
}
