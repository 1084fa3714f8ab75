package app.artist

/** The shop screens' name for the domain base that keeps the chosen artist shop. */
typealias ArtistShopSessionImpl = ArtistShopSessionBase
