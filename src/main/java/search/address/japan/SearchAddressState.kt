package search.address.japan

/** The address search state under the names the Japan ZIP search uses (shown by ordinal). */
typealias SearchAddressState = app.searchaddress.SearchState
typealias AddressSearchState = app.searchaddress.SearchState
