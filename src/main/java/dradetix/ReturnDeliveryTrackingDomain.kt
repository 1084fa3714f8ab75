package dradetix

import app.artist.ArtistShopSessionBase

/** The return tracking screen's domain: the shop session its presenter is built with (the call itself is ReturnExchangeTrackingCall). */
class ReturnDeliveryTrackingDomain : ArtistShopSessionBase()

/** The return tracking screen's view as its presenter names it (ReturnDeliveryTrackingActivity2). */
interface ReturnDeliveryTrackingView2 : app.cart.CartHandler {
    fun getPresenter(): app.base.ActivityPresenter
}
