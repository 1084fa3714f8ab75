package app.exchange

import app.artist.ArtistShopSessionBase

/** The exchange activity's domain: the shared session base, as the return wizard's ReturnStateViewModel. */
class ExchangeOrderDomain : ArtistShopSessionBase()
