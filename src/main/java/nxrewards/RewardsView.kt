package nxrewards

import app.artist.ArtistShopContract

/** The view side of the NX rewards tab, as its presenter is typed. */
interface RewardsView : ArtistShopContract
