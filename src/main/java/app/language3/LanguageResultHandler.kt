/*
 * Handles a language-load result by kind: kind 0 takes the current code and the available
 * languages, preselects the current language if nothing is chosen yet, rebuilds the language rows
 * and releases the presenter's lock. Any other kind treats the result as a Throwable for the
 * shared error handling.
 */
package app.language3

import android.widget.LinearLayout
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.screen.servicesetting.language.LanguageFragmentPresenter
import app.databinding.TextLayoutTextBindingBase
import app.ui.click.ClickDispatcher
import app.language2.EvleraLanguage as WeverseLanguage
import app.language4.LanguageSettingView

// lambda class
class LanguageResultHandler(private val presenter : LanguageFragmentPresenter, private val kind : Int) : (Any?) -> Unit {

  override fun invoke(result: Any?) {

      when(kind) {
          0 -> {
              val (currentLanguage, languageList) = result as Pair<String, List<WeverseLanguage>>

              // A selection made earlier is kept across reloads; a blank code leaves the selection
              // null.
              if (presenter.viewModel.language.value == null && currentLanguage.isNotBlank()) {
                  val selectedLanguage = WeverseLanguage.getByLanguageCode(currentLanguage)
                  presenter.viewModel.language.value = selectedLanguage
              }

              val view = presenter.fragment.getFragmentView() as LanguageView

              // Read after the preselect above, so a language set there is already marked below.
              val selectedLanguage = presenter.viewModel.language.value as WeverseLanguage?

              with(view.binding as TextLayoutTextBindingBase) {
                  val languageLayout = layout
                  val childCount = layout.childCount

                  // The first two children are fixed; only the language items are rebuilt
                  if (childCount > 2) {
                      layout.removeViews(2, childCount - 2)
                  }

                  for (language in languageList) {
                      val item = LanguageSettingView(view.getContext2())
                      item.setEvleraLanguage(language)
                      // With no selection, no row's selected state is set.
                      selectedLanguage?.let { selected ->
                          item.isSelected = selected == language
                      }
                      // Each row's listener carries its own language, so a tap reports which
                      // language was picked.
                      item.setOnClickListener(ClickDispatcher(8, view, language))
                      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the
                      // row's content.
                      languageLayout.addView(item, LinearLayout.LayoutParams(-1, -2))
                  }
              }

              presenter.releaseLock()
          }

          else -> {
              BaseExceptionFragmentPresenter.handleError(presenter, result as Throwable)
          }

      }
  }

}
