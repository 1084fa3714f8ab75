package app.my.mynx

import app.artist.ArtistShopSessionBase

/** The NX screen's domain: its calls go through the gateway (the camera setting), none of its own. */
class MyNXTabRepository : ArtistShopSessionBase()
