/*
 * Applies a zip-code lookup result to SearchAddressPresenter. On success it replaces the
 * presenter's address list and picks the state from its size; on failure it empties the list and
 * sets NO_SEARCH_RESULT. Both paths redraw the screen from the same list.
 */
package search.address.japan

import co.valmetro.weply.screen.common.search.address.japan.SearchAddressPresenter
import co.valmetro.weply.entity.Address

class AddressSearchCallback(
    private val presenter: SearchAddressPresenter,
    private val caseIndex: Int,
) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val addresses = p1 as List<Address>
                // The list is cleared and refilled in place, so the list the screen is given stays
                // the same object.
                presenter.addressResults.clear()
                presenter.addressResults.addAll(addresses)
                // For example, 0 addresses gives NO_SEARCH_RESULT and 3 give SEARCH_RESULT.
                if (presenter.addressResults.size == 0) {
                    presenter.state = AddressSearchState.NO_SEARCH_RESULT
                } else {
                    presenter.state = AddressSearchState.SEARCH_RESULT
                }
                (presenter.getBindingView() as AddressSearchScreen).showAddresses(presenter.addressResults)
            }
            else -> {
                val e = p1 as Throwable
                presenter.addressResults.clear()
                (presenter.getBindingView() as AddressSearchScreen).showAddresses(presenter.addressResults)
                presenter.state = AddressSearchState.NO_SEARCH_RESULT
            }
        }
        return Unit
    }
}
