package app.common

/** The activity view a screen's presenter is given (the marker the other lists name ArtistShopObserver). */
typealias ContractView = app.artist.ArtistShopObserver
