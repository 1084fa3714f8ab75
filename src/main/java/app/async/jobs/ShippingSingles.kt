/*
 * Each companion function wraps one task object in a DeferredSingle, passes 0 as its second
 * argument and returns it for the caller to subscribe to. The task can be a PrefReadTask with a
 * number, a BooleanCountryCallable, an ArtistShopPrefTask imported as StorageTask, a
 * PrefWriteTask, a BackgroundTask, an ArtistShopSaveTask or an inline Callable. Several functions
 * use the same task class and differ only in the number passed to it. Nothing is kept between
 * calls, and INSTANCE holds no state.
 */
package app.async.jobs

import app.async.jobs.ArtistShopPrefTask as StorageTask
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType
import app.download.ShopType
import app.services.AnalyticsServices
import tasks.DeferredSingle

/**
 * A new task and single are built on each call, and every one is subscribed on
 * AnalyticsServices.secondaryService. The domain objects also keep an instance of their own.
 */
class ShippingSingles { companion object {
    // Screens hold an instance (new ShippingSingles(), ShippingSingles.INSTANCE); the calls are the companion's.
    @JvmField
    val INSTANCE = ShippingSingles()

    // Country
    fun fetchCountryDataSet() = DeferredSingle(
        PrefReadTask(2),
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    /**
     * This has the same shape as fetchCountryDataSet, and only the PrefReadTask number changes (6
     * here, 2 there).
     */
    fun fetchCountryGroups() = DeferredSingle(
        PrefReadTask(6),
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    fun fetchShopCountries() = DeferredSingle(
        PrefReadTask(12),
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    fun fetchMainData() = DeferredSingle(
        PrefReadTask(14),
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    fun fetchConfig() = DeferredSingle(
        PrefReadTask(1),
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    /**
     * Builds BooleanCountryCallable with 1 and a fixed true, while fetchCountriesByFlag passes 2
     * and the caller's flag.
     */
    fun fetchCountryOptions() = DeferredSingle(
        BooleanCountryCallable(1, true),
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    /**
     * The artist and artist-shop functions share StorageTask and differ in the second argument, 1
     * here and 2 for a shop.
     */
    fun fetchArtistShipping(artist: Artist) = DeferredSingle(
        StorageTask(
            artist,
            1
        ),
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    fun fetchArtistShopShipping(artistShop: ArtistShop) =
        DeferredSingle(
            StorageTask(
                artistShop,
                2
            ),
            0
        )
            .subscribeOn(AnalyticsServices.secondaryService)

    fun fetchCountriesByFlag(flag: Boolean) =
        DeferredSingle(
            BooleanCountryCallable(2, flag),
            0
        )
            .subscribeOn(AnalyticsServices.secondaryService)

    /**
     * Wraps a PrefWriteTask built from the language code and 0, not a PrefReadTask.
     */
    fun fetchCountriesByLanguage(languageCode: String) = DeferredSingle(
        PrefWriteTask(
            languageCode,
            0
        ),
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    fun fetchCountriesByShopAndCurrency(shopType: ShopType, currencyType: CurrencyType) =
        DeferredSingle(
            BackgroundTask(
                0,
                shopType,
                currencyType
            ),
            0
        )
            .subscribeOn(AnalyticsServices.secondaryService)

    /** Stores the per-shop currencies (shop name to currency code) under "136", which PrefReadTask(0) reads. */
    fun fetchShopsWithBaseCurrency(shopCurrencies: org.json.JSONObject) = DeferredSingle(
        java.util.concurrent.Callable {
            // The JSON is stored as its toString text, so anything reading "136" back gets a
            // string to parse.
            app.elsalin.ShopCurrencyPrefs.commitString(app.elsalin.ShopCurrencyPrefs.prefsEditor, "136", shopCurrencies.toString())
            // The callable returns a Single rather than a bare Boolean, and it emits true once
            // commitString has returned.
            io.reactivex.Single.just(true)
        },
        0
    )
        .subscribeOn(AnalyticsServices.secondaryService)

    /**
     * All four inputs go into one ArtistShopSaveTask.
     */
    fun fetchShippingCountries(currencyType: CurrencyType, artist: Artist, artistShop: ArtistShop, languageCode: String) =
        DeferredSingle(
            ArtistShopSaveTask(currencyType, artist, artistShop, languageCode),
            0
        )
            .subscribeOn(AnalyticsServices.secondaryService)
}
}
