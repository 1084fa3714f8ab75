/*
 * Applies an address search outcome to the presenter. Kind 0 takes the result list and any other
 * kind an error; both refill presenter.items and refresh the screen.
 */
package app.searchaddress

import co.valmetro.weply.screen.common.search.address.korea.SearchAddressPresenter

class SearchResultHandler(val presenter: SearchAddressPresenter, val kind: Int) : (Any?) -> Unit, io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) = invoke(t)

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val addressList = it as List<AddressInterface>
                presenter.items.clear()
                presenter.items.addAll(addressList)
                // An empty result list gives NO_SEARCH_RESULT; the state is set before the list is
                // shown.
                if (presenter.items.isEmpty()) {
                    presenter.setSearchState(SearchState.NO_SEARCH_RESULT)
                } else {
                    presenter.setSearchState(SearchState.SEARCH_RESULT)
                }
                (presenter.activity.getView() as SearchAddressActivity2).showAddresses(presenter.items)
            }
            else -> {
                val throwable = it as Throwable
                // An error is treated like an empty search: the items are cleared, and the state
                // becomes NO_SEARCH_RESULT after the empty list is shown.
                presenter.items.clear()
                (presenter.activity.getView() as SearchAddressActivity2).showAddresses(presenter.items)
                presenter.setSearchState(SearchState.NO_SEARCH_RESULT)
            }
        }
    }
}
