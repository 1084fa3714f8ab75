/*
 * Extends an artist with its shops and looks one up by type.
 */
package co.valmetro.weply.entity

import app.download.ShopType

class ArtistNShops : Artist(
) {
    var shopList: MutableList<ArtistShop> = arrayListOf()

    fun getShop(
        shopType: ShopType
    ): ArtistShop? {
         // Returns the first match, or null.
         return shopList.find { it.shopType == shopType }
    }
}
