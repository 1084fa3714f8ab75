package usaddress

/** The address search state under the name the US search presenter imports it by. */
typealias SearchState = app.searchaddress.SearchState
