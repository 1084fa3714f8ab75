/*
 * Exposes the ArtistShopItem constructor as a three-argument function object, so it can be passed
 * wherever such a function is expected.
 */
package app.artist2

import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.Company

object ArtistShopItemFactory : Function3<Artist, ArtistShop, List<Company>, ArtistShopItem> {
    override fun invoke(artist: Artist, artistShop: ArtistShop, companies: List<Company>): ArtistShopItem {
        return ArtistShopItem(artist, artistShop, companies)
    }
}
