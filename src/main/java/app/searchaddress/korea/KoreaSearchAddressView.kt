package app.searchaddress.korea

/** The Korea address search view under the name the shared click listener casts to. */
typealias KoreaSearchAddressView = app.searchaddress.SearchAddressActivity2
