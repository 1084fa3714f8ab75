package co.valmetro.weply.entity

/**
 * Both lists start empty rather than null, so iteration needs no checks.
 */
class SaleCategories {
    var artistList: List<Artist> = mutableListOf()
    var saleCategoryList: List<SaleCategory> = mutableListOf()
}
