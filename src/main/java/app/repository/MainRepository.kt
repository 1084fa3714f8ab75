package app.repository

import app.download.ShopType
import app.elsalin.ShopCurrencyPrefs
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The main screen's saved choices, written to the app's preferences off the main thread; each
 * Single gives true once written.
 */
object MainRepository {
    private fun write(block: () -> Unit): Single<Any?> =
        Single.fromCallable<Any?> { block(); true }.subscribeOn(Schedulers.io())

    @JvmStatic
    fun saveSelectedArtist(artist: Artist) = write {
        ShopCurrencyPrefs.commitString(ShopCurrencyPrefs.prefsEditor, "103", Artist.toJsonString(artist))
    }

    @JvmStatic
    fun saveSelectedShop(artistShop: ArtistShop) = write {
        ShopCurrencyPrefs.commitString(ShopCurrencyPrefs.prefsEditor, "135", ArtistShop.toJsonString(artistShop))
    }

    @JvmStatic
    fun saveShopSetting(shopType: ShopType, currencyType: CurrencyType) = write {
        ShopCurrencyPrefs.saveCurrencyCode(shopType, currencyType.name)
    }

    @JvmStatic
    fun saveLanguageCode(languageCode: String) = write {
        ShopCurrencyPrefs.commitString(ShopCurrencyPrefs.prefsEditor, "101", languageCode)
    }

    /** Whether a notice is new ("127"); read back by PrefReadTask(13). */
    @JvmStatic
    fun saveBooleanSetting(checked: Boolean) = write {
        ShopCurrencyPrefs.prefsEditor?.putBoolean("127", checked)?.commit()
    }
}
