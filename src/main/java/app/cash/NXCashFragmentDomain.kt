package app.cash

import app.artist.ArtistShopSessionBase

/** The cash history's domain: its calls go through the gateway, none of its own. */
class NXCashFragmentDomain : ArtistShopSessionBase()
