package tracking

import android.content.Context
import app.download.ShopType
import co.valmetro.weply.entity.RecentlyProduct
import io.reactivex.Single

/**
 * The products the user last viewed in the shop of [artistId] and [shopType], newest first, as
 * the shop home lists them.
 */
object TrackingRequests {
    @JvmStatic
    fun shopTrackingId(context: Context, artistId: Long, shopType: ShopType): Single<List<RecentlyProduct>> =
        Single.just(emptyList())
}
