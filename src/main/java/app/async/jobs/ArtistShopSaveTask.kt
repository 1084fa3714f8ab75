/*
 * Commits languageCode under "101", the currency name for the shop's type when shopType is
 * non-null, and the artist and shop as JSON under "103" and "135"; PrefReadTask opcodes 1, 5 and 6
 * read these back, and the result is always Single.just(true).
 */
package app.async.jobs

import app.elsalin.ShopCurrencyPrefs
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType
import io.reactivex.Single
import org.json.JSONException
import java.util.concurrent.Callable

class ArtistShopSaveTask(val currencyType: CurrencyType, val artist: Artist, val artistShop: ArtistShop, val languageCode: String):
    Callable<Any> {
    @Throws(JSONException::class)
    override fun call(): Any {
        ShopCurrencyPrefs.commitString(ShopCurrencyPrefs.prefsEditor, "101", languageCode)
        artistShop.shopType?.let { it -> ShopCurrencyPrefs.saveCurrencyCode(it, currencyType.name) }
        ShopCurrencyPrefs.commitString(ShopCurrencyPrefs.prefsEditor, "103", Artist.toJsonString(artist))
        ShopCurrencyPrefs.commitString(ShopCurrencyPrefs.prefsEditor, "135", ArtistShop.toJsonString(artistShop))
        return Single.just(true)
    }
}
