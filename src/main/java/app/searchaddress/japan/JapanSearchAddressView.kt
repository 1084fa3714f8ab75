package app.searchaddress.japan

/** The Japan ZIP search view under the name the shared click listener casts to. */
typealias JapanSearchAddressView = search.address.japan.AddressSearchScreen
