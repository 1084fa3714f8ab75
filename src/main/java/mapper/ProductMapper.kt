/*
 * Writes Product rows into the productData table for Room; a row that conflicts with an existing
 * one replaces it.
 */
package mapper

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.product.Product
import app.product.ProductDao

/** The insertion adapter of ProductDao: a product viewed again replaces its row. */
class ProductMapper(val dao: ProductDao, database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Product>(database) {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `productData` (`artistId`,`shop`,`saleId`,`imageUrl`,`name`,`date`) VALUES (?,?,?,?,?,?)"

    /**
     * Binds placeholders 1 to 6 in the query's column order, artistId through date, so the query
     * and this method must change together.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Product) {
        statement.bindLong(1, entity.artistId)
        statement.bindString(2, entity.shop)
        statement.bindLong(3, entity.saleId)
        statement.bindString(4, entity.imageUrl)
        statement.bindString(5, entity.name)
        statement.bindLong(6, entity.date)
    }
}
