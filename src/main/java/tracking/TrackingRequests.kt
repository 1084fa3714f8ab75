package tracking

import android.content.Context
import app.async.LambdaDispatcher
import app.download.ShopType
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.repository.local.db.AppDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The products the user last viewed in the shop of [artistId] and [shopType], newest first, as
 * the shop home lists them: read from the local database, which keeps the newest 50 (LambdaDispatcher
 * kind 5 deletes the rest).
 */
object TrackingRequests {
    @JvmStatic
    fun shopTrackingId(context: Context, artistId: Long, shopType: ShopType): Single<List<RecentlyProduct>> {
        val database = AppDatabase.getInstance(context)
        @Suppress("UNCHECKED_CAST")
        return Single.fromCallable { database.productDao().getProducts(artistId, shopType.name).toMutableList() }
            .subscribeOn(Schedulers.io())
            .flatMap { LambdaDispatcher(database, 5).invoke(it) as Single<List<RecentlyProduct>> }
    }
}
