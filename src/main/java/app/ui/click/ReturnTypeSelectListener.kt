/*
 * Applies a reason picked from the return-reason list. It stores the matching category on the view
 * model, shows the label on the reason row and re-checks whether submit can be enabled.
 */
package app.ui.click

import app.listitem.RadioItem
import app.dialog.SelectionCallback
import app.dialog.SimpleListDialog
import app.databinding.SearchInputBaseBinding
import co.valmetro.weply.entity.ReturnInformation
import co.valmetro.weply.screen.my.orders.return_order.state2.ReturnOrderState2FragmentPresenter

class ReturnTypeSelectListener(
    val presenter: ReturnOrderState2FragmentPresenter,
    val categories: List<ReturnInformation.Category>
) : SelectionCallback {
    override fun onSelected(dialog: SimpleListDialog, item: RadioItem, id: Int) {
        // Categories are matched by description text, so the first category with that description
        // wins, and the result is null if none matches.
        presenter.viewModel.category = categories.find { it.description == item.label }
        val view = presenter.fragment.getFragmentView() as ReturnOrderState2View
        val typeText = item.label
        view.getTypedBinding<SearchInputBaseBinding>().hintTextView.text = typeText
        view.returnTypeSelected = true
        val submitButton = view.getTypedBinding<SearchInputBaseBinding>().submitButton
        submitButton.isEnabled = view.canSubmit()
    }
}
