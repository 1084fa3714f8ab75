/*
 * View side of the language screen: inflates the language settings layout and, when a context is
 * bound, fills the title and instruction text from string resources.
 */
package app.language3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import co.valmetro.weply.R
import app.databinding.TextLayoutTextBindingBase

class LanguageView(baseFragment: BaseFragment2<*, *>) : FragmentDialogHelper(
  baseFragment
), ArtistShopContract {

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    return inflateBinding(R.layout.viewpager_servicesetting_language_data, inflater, container)
  }

  override fun bindContext(context: Context) {
    with(binding as TextLayoutTextBindingBase) {
      bindLabels()
    }
  }

  /**
   * Requires binding to be a TextLayoutTextBindingBase, otherwise the cast throws; the instruction
   * text is read as CharSequence, keeping any styling in the resource.
   */
  fun bindLabels() {
    with(binding as TextLayoutTextBindingBase) {
      descriptionTextView.text = getText3(R.string.t_select_language)
      textView.text = getContext2().resources.getText(R.string.t_please_select_your_preferred_language_you_may_change_the_language_later_in_more)
    }
  }
}
