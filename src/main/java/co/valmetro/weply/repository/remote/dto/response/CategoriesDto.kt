/*
 * Converts a categories response into a list of Category entities in response order; a missing
 * categories key yields an empty list.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Category
import com.squareup.moshi.Json

class CategoriesDto {
    @Json(name = "categories")
    var categories: List<CategoryDto>? = null

    fun getCategoryList(): List<Category> {
        val entityList = mutableListOf<Category>()
        categories?.forEach { dto ->
            entityList.add(dto.getCategory())
        }
        return entityList
    }
}
