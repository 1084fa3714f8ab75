package app.order.detail

import app.artist.ArtistShopSessionBase

/** The order detail's domain: the shop session its presenter reads (like the order list's OrderViewModel). */
class OrderDetailView : ArtistShopSessionBase()

/** The order detail's presenter as its views cast it. */
typealias OrderDetailContract = app.base.ActivityPresenter
