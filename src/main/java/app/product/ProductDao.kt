package app.product

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import cache.ProductCacheHelper
import mapper.ProductMapper

/**
 * The recently viewed products of the local database (table productData), as AppDatabase_Impl
 * wires it: the database, the insertion adapter (productMapper), the deletion adapter
 * (productDeleter) and the cache helper.
 */
class ProductDao {
    lateinit var database: RoomDatabase
    lateinit var productMapper: ProductMapper
    lateinit var productDeleter: ProductDeleter
    lateinit var productCacheHelper: ProductCacheHelper

    fun delete(vararg products: Product) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            productDeleter.handleMultiple(products)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** The products viewed in the shop [shop] of [artistId], newest first. */
    fun getProducts(artistId: Long, shop: String): List<Product> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM productData WHERE artistId = ? AND shop = ? ORDER BY date DESC", 2)
        query.bindLong(1, artistId)
        query.bindString(2, shop)
        val cursor = database.query(query, null)
        try {
            val products = ArrayList<Product>()
            while (cursor.moveToNext()) {
                products.add(Product(cursor.getLong(cursor.getColumnIndexOrThrow("artistId")), cursor.getString(cursor.getColumnIndexOrThrow("shop")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("saleId")), cursor.getString(cursor.getColumnIndexOrThrow("imageUrl")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")), cursor.getLong(cursor.getColumnIndexOrThrow("date"))))
            }
            return products
        } finally {
            cursor.close()
            query.release()
        }
    }
}
