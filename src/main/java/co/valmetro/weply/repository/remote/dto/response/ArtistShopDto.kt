package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ArtistShop
import com.squareup.moshi.Json
import app.download.ShopType

class ArtistShopDto {

    val artistShop: ArtistShop
        get() {
            return ArtistShop().apply {
                // valueOf is case-sensitive and throws IllegalArgumentException on an unknown shop
                // name, which leaves shopType unset.
                this@ArtistShopDto.shop?.let { shopType = try { ShopType.valueOf(it) } catch (e: Exception) { null } }
                this@ArtistShopDto.name?.let { name = it }
            }
        }

    @Json(name = "shop")
    var shop: String? = null

    @Json(name = "name")
    var name: String? = null

}
