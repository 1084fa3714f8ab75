package artist

/** One artist's row of shops in the artist choice, under the name the click dispatcher uses. */
typealias ArtistGroupItem = app.artist.shop.ArtistShopCheckGroup
