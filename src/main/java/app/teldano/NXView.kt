package app.teldano

import app.artist.ArtistShopContract

/** The view side of the NX activity feed, as its presenter is typed. */
interface NXView : ArtistShopContract
