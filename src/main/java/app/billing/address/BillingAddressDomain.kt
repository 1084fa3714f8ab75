package app.billing.address

import app.artist.ArtistShopSessionBase

/** The domain object of the billing address book; its loads go through the gateway. */
class BillingAddressDomain : ArtistShopSessionBase()
