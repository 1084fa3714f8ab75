package app.callbacks

/** The plain domain object a screen with no data of its own is built with. */
typealias DomainInterface = app.artist.ArtistShopSessionBase
