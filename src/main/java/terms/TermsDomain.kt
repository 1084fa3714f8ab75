package terms

import app.artist.ArtistShopSessionBase

/** The terms screen's domain: it loads nothing itself, its links come from the web address setting. */
class TermsDomain : ArtistShopSessionBase()
