package searchaddress

/** The address search state under the name the Korea search presenter imports it by. */
typealias SearchState = app.searchaddress.SearchState
