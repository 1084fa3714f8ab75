package app.product

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** The deletion adapter of ProductDao: deletes a product's row by its sale. */
class ProductDeleter(val dao: ProductDao, database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Product>(database) {
    override fun createQuery() = "DELETE FROM `productData` WHERE `saleId` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Product) {
        statement.bindLong(1, entity.saleId)
    }
}
