package app.belrito

/** The deep-link screen's domain: the plain session base, which it only hands to its presenter. */
typealias DomainApi = app.artist.ArtistShopSessionBase
