package app.raffle.entry

import app.artist.ArtistShopSessionBase

/** The raffle entry screen's domain: its one call goes through the gateway. */
class RaffleEntryDomain : ArtistShopSessionBase()
