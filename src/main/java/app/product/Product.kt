/*
 * Immutable value for a product sale, compared by all six fields.
 */
package app.product

data class Product(
    val artistId: Long,
    val shop: String,
    val saleId: Long,
    val imageUrl: String,
    val name: String,
    val date: Long
)
