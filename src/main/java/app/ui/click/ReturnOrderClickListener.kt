/*
 * Handles taps on the two tappable rows of the return-reason screen. Kind 0 opens a single-choice
 * list of the return categories' descriptions, and any other kind opens the photo guideline screen
 * for a result. Both paths cast the fragment's presenter to ReturnOrderState2FragmentPresenter and
 * stop early while the presenter reports it is locked. The choice made in the list is handled by
 * ReturnTypeSelectListener.
 */
package app.ui.click

import android.view.View
import root.detect.IoHelper
import app.artist.DismissDispatchListener
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.guide.PhotoGuidelineActivity
import co.valmetro.weply.screen.my.orders.return_order.state2.ReturnOrderState2FragmentPresenter

class ReturnOrderClickListener(
    val fragment: ReturnOrderState2View,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val presenter = fragment.presenter as ReturnOrderState2FragmentPresenter
                val information = presenter.viewModel.returnInformation
                if (information != null) {
                    val categories = information.categoryList
                    if (categories != null) {
                        // The list opens only when the return information and its category list
                        // are both present and the presenter is not locked; otherwise the tap does
                        // nothing.
                        if (presenter.isLocked()) return
                        val list = ArrayList<String>()
                        for (category in categories) {
                            list.add(category.description)
                        }
                        IoHelper.showListDialog(presenter.fragment.getFragmentView(),
                            presenter.getStringRes(R.string.t_select_reason), list, 0, presenter.getStringRes(R.string.t_ok),
                            ReturnTypeSelectListener(presenter, categories), presenter.getStringRes(R.string.t_cancel),
                            DismissDispatchListener(presenter, 7), 196)
                    }
                }
            }
            else -> {
                val presenter = fragment.presenter as ReturnOrderState2FragmentPresenter
                if (presenter.isLocked()) return
                val intent = PhotoGuidelineActivity.createIntent(presenter.activity)
                presenter.launchForResult(intent, 10000)
            }
        }
    }
}
