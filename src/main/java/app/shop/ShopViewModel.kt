/*
 * Holds the shop screen's live data and builds the shop load request. loadShop zips two single
 * requests, and the merger appends the second result's recent products to the Shop from the first.
 */
package app.shop

import android.content.Context
import app.artist.ArtistShopSessionImpl
import io.reactivex.Single as SingleTask
import app.download.ShopType
import app.async.jobs.ShippingSingles
import app.data.mapping.ResponseMapper2
import root.detect.EventLiveData
import tracking.AppsFlyerListener
import tracking.TrackingRequests
import search.address.us.Function2Adapter
import co.valmetro.weply.entity.Shop
import api.ApiGateway

class ShopViewModel : ArtistShopSessionImpl() {

    val pageCache: EventLiveData = EventLiveData()
    val artistRepository = ShippingSingles()
    val eventCache = AppsFlyerListener()
    val shopLoader: EventLiveData = EventLiveData()

    fun loadShop(context: Context, artistId: Long, shopType: ShopType): SingleTask<Shop> {
        val cached = ApiGateway.call(ResponseMapper2.shopLoader)
        val remote = TrackingRequests.shopTrackingId(context, artistId, shopType)
        // Zip emits only after both singles succeed, and fails if either fails; the merger casts
        // the first result to Shop and the second to a recent product list.
        val zipped = SingleTask.zip(cached, remote, Function2Adapter(ShopCombiner.RECENT_PRODUCTS_MERGER, 16))
        // The cast holds because the merger returns the Shop it was given.
        @Suppress("UNCHECKED_CAST")
        return zipped as SingleTask<Shop>
    }
}
