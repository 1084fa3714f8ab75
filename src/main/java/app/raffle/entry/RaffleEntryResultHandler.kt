/*
 * Handles the outcome of loading a raffle entry. On success it reveals the hidden screen, loads
 * the main image with Glide, and fills in the title and description. It then rebuilds the language
 * radio group with one button per language code and releases the presenter's lock. On failure it
 * passes the Throwable to BaseExceptionPresenter.handleError.
 */
package app.raffle.entry

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2
import app.databinding.LanguageBaseBinding
import app.databinding.RadioButtonBinding as SurveyEntryLanguageDataBinding
import app.support.LambdaBase
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.RaffleEntry
import co.valmetro.weply.screen.common.raffle.entry.RaffleEntryPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import java.util.Locale

class RaffleEntryResultHandler(
    val presenter: RaffleEntryPresenter,
    val kind: Int,
) : LambdaBase(1),
    Function1<Any?, Any?> {
    // kind 0 shows the loaded raffle entry, any other kind reports a failure
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val entry: RaffleEntry = p1 as RaffleEntry
            val raffleEntryScreen: RaffleEntryScreen = presenter.activity.bindingView as RaffleEntryScreen
            val languageBaseBinding: LanguageBaseBinding = raffleEntryScreen.binding as LanguageBaseBinding
            languageBaseBinding.root.visibility = View.VISIBLE
            val baseActivity: BaseActivity2 = raffleEntryScreen.activity
            val context = baseActivity.hostContext
            Glide.with(context).load(entry.mainImageUrl)
                .into(languageBaseBinding.imageView)
            languageBaseBinding.titleTextView.text = entry.title
            languageBaseBinding.descriptionTextView.text = entry.description
            val languageCodeList: List<String> = entry.languageCodeList
            // Keep only the first child of the group and drop previously added language buttons
            languageBaseBinding.radioGroup.childCount.let {
                // For example, with 4 children this calls removeViews(1, 3). That removes the
                // buttons from an earlier load, so a repeated load does not stack duplicate
                // languages.
                if (it > 1) {
                    languageBaseBinding.radioGroup.removeViews(1, it - 1)
                }
            }
            languageCodeList.forEachIndexed { index, s: String ->
                val locale = Locale(s)
                // Each language is named in its own language. For example, the code "de" gives
                // "Deutsch".
                val displayLanguage = locale.getDisplayLanguage(locale)
                val radioButton: SurveyEntryLanguageDataBinding =
                    DataBindingUtil.inflate<SurveyEntryLanguageDataBinding>(
                        LayoutInflater.from(baseActivity.hostContext),
                        R.layout.view_survey_entry_language_data,
                        languageBaseBinding.radioGroup,
                        true,
                    )
                radioButton.radioButton.text = displayLanguage
                radioButton.radioButton.tag = s
                // Ids start at 1, so the button at index 0 gets id 1 and the button at index 2
                // gets id 3. The code itself is kept in the tag.
                radioButton.radioButton.id = index + 1
            }
            // The lock is released only on the success path. The failure branch does not call
            // releaseLock here.
            presenter.releaseLock()
        } else {
            // The value must be a Throwable on this path, or the cast throws.
            BaseExceptionPresenter.handleError(presenter, p1 as Throwable)
        }
        return Unit
    }
}
