package app.teldano

import app.artist.ArtistShopSessionBase

/** The activity feed's domain: its calls go through the gateway, none of its own. */
class NXDomainInterface : ArtistShopSessionBase()
