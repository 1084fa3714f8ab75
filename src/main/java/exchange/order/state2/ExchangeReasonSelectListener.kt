/*
 * Receives the choice made in the reason dialog that ExchangeOrderClickListener opens. It stores
 * the matching category in the presenter's view model, shows the chosen title in the reason field,
 * sets reasonSelected and recomputes whether the confirm button is enabled.
 */
package exchange.order.state2

import app.databinding.InputFieldBinding
import app.dialog.RadioItem
import app.dialog.SelectionCallback
import app.dialog.SimpleListDialog
import co.valmetro.weply.entity.ExchangeInformation
import co.valmetro.weply.screen.my.orders.exchange_order.state2.ExchangeOrderState2FragmentPresenter

class ExchangeReasonSelectListener(
    val presenter: ExchangeOrderState2FragmentPresenter,
    val categories: List<ExchangeInformation.Category>
) : SelectionCallback {
    override fun onItemSelected(dialog: SimpleListDialog, selectedItem: RadioItem, position: Int) {
        presenter.apply {
            // Matches by description, so with duplicate descriptions the first category wins. If
            // none matches, selectedCategory becomes null, yet reasonSelected is still set to true
            // below.
            viewModel.selectedCategory = categories.firstOrNull { item ->
                item.description == selectedItem.title
            }

            (fragment.fragmentView as ExchangeOrderState2View).apply {
                (binding as InputFieldBinding).descriptionTextView.text = selectedItem.title
                reasonSelected = true
                (binding as InputFieldBinding).confirmButton.isEnabled = canSubmit()
            }
        }
    }
}
