package co.valmetro.weply.repository.local.db

import androidx.room.RoomDatabase
import app.product.ProductDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): ProductDao

    companion object {
        /**
         * Volatile, so a database stored here is seen by every thread that reads it.
         */
        @Volatile
        var instance: AppDatabase? = null
    }
}
