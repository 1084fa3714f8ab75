/*
 * Converts one category and its sales into a SaleCategory entity, mapping each sale through
 * SaleDto.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.SaleCategory

import com.squareup.moshi.Json

class SaleCategoryDto {
    @Json(name = "category")
    var category: CategoryDto? = null

    @Json(name = "sales")
    var sales: MutableList<SaleDto>? = null

    val saleCategory: SaleCategory
        get() = SaleCategory().apply {
            // The id and name are set only when present, so a missing category leaves the entity's
            // defaults in place.
            this@SaleCategoryDto.category?.id?.let { category.id = it.toLong() }
            this@SaleCategoryDto.category?.name?.let { category.name = it }
            sales?.forEach { saleDto -> productList.add(saleDto.sale) }
        }
}
