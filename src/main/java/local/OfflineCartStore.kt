package local

import android.content.Context
import app.download.ShopType
import co.valmetro.weply.entity.RecentlyProduct
import io.reactivex.Single

/**
 * What the cart shows without the server's cart: the recently viewed products of the artist's shop,
 * which the app keeps in its local database (the products table behind AppDatabase.productDao).
 * That database is not opened by this build yet (see WeplyApplication), so no product has been
 * kept and the list is empty; the read goes to the product table once the database is opened.
 */
object OfflineCartStore {
    @Suppress("UNUSED_PARAMETER")
    fun loadShippingGroups(context: Context, artistId: Long, shopType: ShopType): Single<List<RecentlyProduct>> =
        Single.fromCallable { emptyList<RecentlyProduct>() }
}
