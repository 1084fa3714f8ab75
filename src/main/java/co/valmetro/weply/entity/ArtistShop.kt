/*
 * Pairs a shop type with a display name and round-trips both through JSON under the keys "shop"
 * and "name".
 */
package co.valmetro.weply.entity

import app.download.ShopType
import org.json.JSONObject

class ArtistShop {
    var shopType: ShopType? = null
    var name: String = ""

    fun isValidInformation(
    ): Boolean {
        // Valid only when a type is set and the name is non-blank.
        return shopType != null && name.isNotBlank()
    }

    fun setArtistShop(
        artistShop: ArtistShop
    ) {
        this.shopType = artistShop.shopType
        this.name = artistShop.name
    }

    companion object {
        fun toArtistShop(
            jsonString: String?
        ): ArtistShop {
            // Null input, malformed JSON, a missing key, or a "shop" value that names no ShopType
            // constant all produce an empty shop instead of throwing.
            if (jsonString == null) {
                return ArtistShop()
            }
            return try {
                val json = JSONObject(jsonString)
                val shop = ArtistShop()
                shop.shopType = ShopType.valueOf(json.getString("shop"))
                shop.name = json.getString("name")
                shop
            } catch (e: Exception) {
                ArtistShop()
            }
        }

        fun toJsonString(
            artistShop: ArtistShop
        ): String {
            return try {
                val json = JSONObject()
                // The type is written by its enum constant name so that ShopType.valueOf in
                // toArtistShop can read it back.
                json.put("shop", artistShop.shopType?.name)
                json.put("name", artistShop.name)
                json.toString()
            } catch (e: Exception) {
                ""
            }
        }
    }
}
