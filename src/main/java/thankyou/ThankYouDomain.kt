package thankyou

import app.artist.ArtistShopSessionBase

/** The order-complete screen's domain: the chosen artist shop; the order itself comes through the gateway. */
class ThankYouDomain : ArtistShopSessionBase()
