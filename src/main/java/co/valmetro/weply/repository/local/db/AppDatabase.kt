/*
 * Keeps one app-wide Room database, built on the first getInstance call from the application
 * context, whose productDao gives access to products.
 */
package co.valmetro.weply.repository.local.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.product.ProductDao
import co.valmetro.weply.WeplyApplication

abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): ProductDao

    companion object {
        @Volatile
        var instance: AppDatabase? = null

        /** The app's database (WeplyApplication.DATABASE), built on first use. */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            // Rechecks instance inside the lock so a thread that waited reuses the first build
            // instead of opening a second database.
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, WeplyApplication.DATABASE).build().also { instance = it }
        }
    }
}
