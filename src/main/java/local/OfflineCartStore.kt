package local

import android.content.Context
import app.download.ShopType
import co.valmetro.weply.entity.RecentlyProduct
import io.reactivex.Single
import tracking.TrackingRequests

/**
 * What the cart shows without the server's cart: the recently viewed products of the artist's shop,
 * which the app keeps in its local database (the products table behind AppDatabase.productDao),
 * read as the shop home reads them (TrackingRequests).
 */
object OfflineCartStore {
    fun loadShippingGroups(context: Context, artistId: Long, shopType: ShopType): Single<List<RecentlyProduct>> =
        TrackingRequests.shopTrackingId(context, artistId, shopType)
}
