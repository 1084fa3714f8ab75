/*
 * Builds an ArtistNShops from the parsed artist payload and appends each shop converted through
 * ArtistShopDto.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ArtistNShops
import com.squareup.moshi.Json

class ArtistDto {

    /**
     * A new ArtistNShops is built on every read of this property.
     */
    val artist: ArtistNShops
        get() {
            // Only fields present in the payload are copied; absent ones keep the entity's
            // defaults.
            val artist = ArtistNShops().apply {
                this@ArtistDto.artistId?.let { id = it }
                this@ArtistDto.name?.let { name = it }
                this@ArtistDto.shortName?.let { shortName = it }
                this@ArtistDto.logoImageUrl?.let { logoImageUrl = it }
            }
            // Shops are added after the apply block. A null shop list leaves shopList untouched,
            // and an unknown shop name still adds a shop, with its shopType unset.
            shops?.forEach { dto -> artist.shopList.add(dto.artistShop) }
            return artist
        }

    @Json(name = "artistId")
    var artistId: Long? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "shortName")
    var shortName: String? = null

    @Json(name = "logoImageUrl")
    var logoImageUrl: String? = null

    @Json(name = "shops")
    var shops: List<ArtistShopDto>? = null

}
