package app.artist

/** Marks a screen view with a toolbar and a list (the billing address book's). */
typealias ToolbarLoadingCallback = ArtistShopObserver
