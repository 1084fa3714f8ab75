package app.rewards

import app.artist.ArtistShopSessionBase

/** The NX rewards tab's domain: its calls go through the gateway, none of its own. */
class ShippingAddressActivityHost : ArtistShopSessionBase()
