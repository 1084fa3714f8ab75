package app.shop.tab

import app.artist.ArtistShopSessionBase
import app.download.ShopType
import app.language2.EvleraLanguage
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType
import io.reactivex.Single

/**
 * The category tab screen's domain: the artist shop the user switches to from the tab screen's
 * artist picker, under the names ShopTabPresenter and ShopTabLambda call.
 */
class ShopTabDomainInterface : ArtistShopSessionBase() {

    /** The default currency of the shop of [shopType]. */
    fun fetchByShopType(shopType: ShopType): Single<CurrencyType> = saveShopType(shopType)

    /** Keeps the chosen language, currency, artist and shop on the device; gives true once kept. */
    fun requestUserConfiguration(currency: CurrencyType, language: EvleraLanguage, artist: Artist, artistShop: ArtistShop): Single<Boolean> =
        saveArtistShop(currency, language, artist, artistShop)
}
