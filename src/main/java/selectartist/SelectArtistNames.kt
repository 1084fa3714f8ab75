package selectartist

/** The select-artist presenter's callbacks (0 finish, 2 unlock, others report the error). */
typealias SelectArtistLambda = shop.artist.select.ArtistPresenterCallback

/** Builds the artist list from the loaded companies, then runs the list's entry animation. */
typealias ArtistShopLambda = shop.artist.select.ArtistGroupLoader
