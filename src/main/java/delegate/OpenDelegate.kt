/*
 * Tells Room's open helper how to create and drop the productData table; the create and open hooks
 * do nothing.
 */
package delegate

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/** AppDatabase_Impl's schema of [version]: the table productData of the recently viewed products. */
class OpenDelegate(val database: RoomDatabase, version: Int, val kind: Int) : RoomOpenHelper.Delegate(version) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // saleId is the primary key, so there is at most one row per sale, and IF NOT EXISTS makes
        // a repeated create harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `productData` (`artistId` INTEGER NOT NULL, `shop` TEXT NOT NULL, `saleId` INTEGER NOT NULL, " +
            "`imageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`saleId`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        db.execSQL("DROP TABLE IF EXISTS `productData`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {}

    /**
     * Reports the schema as valid without checking the table's columns.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
}
