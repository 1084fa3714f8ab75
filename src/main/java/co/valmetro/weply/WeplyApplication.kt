package co.valmetro.weply

import android.app.Application
import android.content.Context
import app.config.ActivityTracker
import app.config.AppConfig
import app.elsalin.ShopCurrencyPrefs
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import com.bumptech.glide.d_2

/**
 * The app's start-up work: the preferences behind ShopCurrencyPrefs (with the artist and shop
 * picked before), the account module's client, the activity stack that ActivityTracker keeps,
 * the shop server's client (for its failure reports), the trackers and the local database.
 */
class WeplyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        ShopCurrencyPrefs.prefs = preferences
        ShopCurrencyPrefs.prefsEditor = preferences.edit()
        AppConfig.update(
            artist = Artist.toArtist(preferences.getString("103", null)),
            artistShop = ArtistShop.toArtistShop(preferences.getString("135", null)),
        )
        registerActivityLifecycleCallbacks(ActivityTracker())
        d_2.context = this
        // (start) To complete: EvleraAccountClient.init(this, config with the server of the setting
        // ACCOUNT_SERVER_SETTING) once the account tests point a client the app started at their
        // stand-in; AnalyticsDispatcher.register(this) once analytics2 compiles; and
        // AppDatabase.instance = Room.databaseBuilder(this, AppDatabase::class.java, DATABASE).build()
        // once AppDatabase_Impl compiles.
    }

    companion object {
        const val PREFERENCES = "weply"
        const val DATABASE = "weply.db"

        /** Which account server (PRODUCT, QA or DEV) the account module talks to; PRODUCT if unset. */
        const val ACCOUNT_SERVER_SETTING = "weply.account.server"
    }
}
