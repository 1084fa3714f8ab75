package membershipmodule

import app.artist.ArtistShopSessionBase as ShopSessionBase

/** The membership cancel screen's domain: the shop session its presenter reads (like the order screens' domains). */
class CancelMembershipDomainInterface : ShopSessionBase()

/** What the membership cancel screen's presenter sees of its view. */
typealias CancelMembershipViewContract = app.cancel.membership.CancelMembershipViewInterface

/** The membership cancel screen's analytics events of an order (type 1: the screen is seen). */
typealias MembershipTrackingBlock = app.cancel.membership.CancelOrderTracking
