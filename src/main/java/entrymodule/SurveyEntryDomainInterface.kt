package entrymodule

import app.artist.ArtistShopSessionBase

/** The survey entry screen's domain: its one call goes through the gateway. */
class SurveyEntryDomainInterface : ArtistShopSessionBase()
