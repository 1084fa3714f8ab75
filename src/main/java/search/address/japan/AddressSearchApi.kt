package search.address.japan

import app.artist.ArtistShopSessionBase

/** The domain object of the Japan ZIP code search screen; its lookups go through the gateway. */
class AddressSearchApi : ArtistShopSessionBase()
