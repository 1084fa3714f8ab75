package domain

/** The plain domain that screens without calls of their own are built with. */
typealias DomainInterface = app.artist.ArtistShopSessionBase
