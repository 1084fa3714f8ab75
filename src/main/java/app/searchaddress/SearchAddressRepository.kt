package app.searchaddress

import app.artist.ArtistShopSessionBase

/** The domain object of the Korea address search screen; its searches go through the gateway. */
class SearchAddressRepository : ArtistShopSessionBase()
