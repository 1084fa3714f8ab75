package search.address.us

/** The address search state under the name the US search listeners use. */
typealias SearchState = app.searchaddress.SearchState
