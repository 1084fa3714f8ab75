/*
 * Maps one category JSON object to a Category entity, copying the id and name only when present so
 * absent keys keep the entity defaults.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Category
import com.squareup.moshi.Json

class CategoryDto {
    @Json(name = "categoryId")
    var id: Long? = null

    @Json(name = "categoryName")
    var name: String? = null

    fun getCategory(): Category {
        val entity = Category()
        id?.let {
            entity.id = it
        }
        name?.let {
            entity.name = it
        }
        return entity
    }
}
