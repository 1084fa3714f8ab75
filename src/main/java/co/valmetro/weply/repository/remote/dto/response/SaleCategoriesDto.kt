/*
 * Holds the artist and sale-category lists parsed by Moshi and merges them into one SaleCategories
 * entity through each element's own mapping.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.SaleCategories

import com.squareup.moshi.Json

class SaleCategoriesDto {
    @Json(name = "artists")
    var artists: MutableList<ArtistDto>? = null

    @Json(name = "saleCategories")
    var saleCategories: MutableList<SaleCategoryDto>? = null

    /**
     * A null list adds nothing, and element order is kept.
     */
    fun getSaleCategories(): SaleCategories = SaleCategories().apply {
        artists?.forEach { artistDto -> artistList.add(artistDto.artist) }
        saleCategories?.forEach { saleCategoryDto -> saleCategoryList.add(saleCategoryDto.saleCategory) }
    }
}
