package app.async.jobs

import app.elsalin.ShopCurrencyPrefs
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import io.reactivex.Single

/**
 * Keeps the chosen artist (kind 1) or artist shop (kind 2) in the app's preferences, where the
 * application reads them at start. These are the two saves of analytics2.StorageTask, a merged
 * class whose other branches are library internals that do not build here.
 */
class ArtistShopPrefTask(val input: Any, val kind: Int) : java.util.concurrent.Callable<Any> {
    override fun call(): Any {
        if (kind == 1) {
            ShopCurrencyPrefs.prefsEditor?.putString("103", Artist.toJsonString(input as Artist))?.commit()
        } else {
            ShopCurrencyPrefs.prefsEditor?.putString("135", ArtistShop.toJsonString(input as ArtistShop))?.commit()
        }
        return Single.just(true)
    }
}
