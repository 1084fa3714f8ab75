package app.currency.setting

import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonToolbarBaseBinding
import co.valmetro.weply.screen.more.currency.RalroVelPresenter

class CurrencyOptionClickListener(
    val ralroVelScreen: RalroVelScreen,
    val kind: Int,
) : View.OnClickListener {
    // kind 0 handles the toolbar back button, any other kind selects the clicked currency
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val ralroVelPresenter: RalroVelPresenter = ralroVelScreen.getPresenter() as RalroVelPresenter
                // Kind 0 is wired to the toolbar back button in RalroVelScreen.
                ralroVelPresenter.refreshIfNeeded()
            }
            else -> {
                val scrollLayout: ViewGroup = (ralroVelScreen.binding as ButtonToolbarBaseBinding).contentLayout
                // Every child is selected only if it is the clicked view, by reference. That keeps
                // exactly one currency selected.
                for (i in 0 until scrollLayout.childCount) {
                    scrollLayout.getChildAt(i).isSelected = scrollLayout.getChildAt(i) == view
                }
            }
        }
    }
}
