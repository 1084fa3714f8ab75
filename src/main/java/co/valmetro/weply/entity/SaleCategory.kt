package co.valmetro.weply.entity

/**
 * The category reference is fixed; productList starts empty and can be replaced.
 */
class SaleCategory {
    // Category
    val category: Category = Category()
    // 판매 상품 목록
    var productList: MutableList<Sale> = mutableListOf()
}
