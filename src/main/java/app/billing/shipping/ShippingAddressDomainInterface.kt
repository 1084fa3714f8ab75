package app.billing.shipping

import app.artist.ArtistShopSessionBase

/** The pick-a-shipping-address list's domain: its call goes through the gateway, none of its own. */
class ShippingAddressDomainInterface : ArtistShopSessionBase()
