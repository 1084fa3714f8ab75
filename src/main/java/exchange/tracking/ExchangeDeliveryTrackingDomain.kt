package exchange.tracking

import app.artist.ArtistShopSessionBase

/** The exchange tracking screen's domain: the shop session its presenter is built with (the call itself is ReturnExchangeTrackingCall). */
class ExchangeDeliveryTrackingDomain : ArtistShopSessionBase()
