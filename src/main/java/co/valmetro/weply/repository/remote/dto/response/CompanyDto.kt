/*
 * Maps one company object into a Company entity: id, name and logo URL are copied when present,
 * and the artist array is walked in order.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Company
import com.squareup.moshi.Json

class CompanyDto {
    @Json(name = "artists")
    var artists: List<ArtistDto>? = null

    @Json(name = "companyId")
    var companyId: Long? = null

    @Json(name = "logoImageUrl")
    var logoImageUrl: String? = null

    @Json(name = "name")
    var name: String? = null

    fun getCompany(): Company {
        val entity = Company()
        companyId?.let {
            entity.id = it
        }
        name?.let {
            entity.name = it
        }
        logoImageUrl?.let {
            entity.logoImageUrl = it
        }
        // Each ArtistDto contributes its artist value, appended to artistNShops; a missing artists
        // key adds nothing.
        artists?.forEach { artistDto ->
            entity.artistNShops.add(artistDto.artist)
        }
        return entity
    }
}
