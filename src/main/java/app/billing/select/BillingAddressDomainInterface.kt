package app.billing.select

import app.artist.ArtistShopSessionBase

/** The pick-a-billing-address list's domain: its call goes through the gateway, none of its own. */
class BillingAddressDomainInterface : ArtistShopSessionBase()
