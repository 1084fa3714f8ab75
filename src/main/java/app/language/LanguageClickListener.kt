/*
 * Shared click handler for the language screen: mode 0 asks the presenter to retry loading, and
 * any other mode selects the clicked row among the layout's children.
 */
package app.language

import android.view.View
import app.databinding.ToolbarButtonBinding
import co.valmetro.weply.screen.more.language.LanguageSettingPresenter

class LanguageClickListener(
    private val screen: LanguageSettingScreen,
    private val mode:Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> (screen.getPresenter() as LanguageSettingPresenter).retryLoad()
            else-> {
                val scrollLayout = (screen.getBinding() as ToolbarButtonBinding).linearLayout
                for (i in 0 until scrollLayout.childCount) {
                    // The identity check leaves only the clicked view selected and clears every
                    // sibling.
                    scrollLayout.getChildAt(i).isSelected = scrollLayout.getChildAt(i) === v
                }

            }
        }
    }
}
