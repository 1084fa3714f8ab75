package cache

import androidx.room.RoomDatabase
import app.product.ProductDao

/** ProductDao's third helper as AppDatabase_Impl makes it; nothing in the program calls its members. */
class ProductCacheHelper(val dao: ProductDao, val database: RoomDatabase, val kind: Int)
