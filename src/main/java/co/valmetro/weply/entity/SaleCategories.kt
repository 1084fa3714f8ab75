/*
 * Groups a list of artists with sale categories that each hold their own products.
 */
package co.valmetro.weply.entity

class SaleCategories {
    var artistList: MutableList<Artist> = mutableListOf()
    var saleCategoryList: MutableList<SaleCategory> = mutableListOf()
}
