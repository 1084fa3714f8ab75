package app.support

/** The fragment view type under the name the cart fragment gives it. */
typealias ScreenView = app.artist.ArtistShopCallback
