package co.valmetro.weply

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.room.Room
import co.valmetro.weply.repository.local.db.AppDatabase
import analytics2.AnalyticsDispatcher
import app.config.ActivityTracker
import app.config.AppConfig
import app.elsalin.ShopCurrencyPrefs
import co.evlera.account.defines.EvleraAccountServer
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountClientConfig
import co.evlera.account.external.social.AppleAccount
import co.evlera.account.external.social.GoogleAccount
import co.evlera.account.external.social.TwitterAccount
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import api.ApiGateway
/**
 * The app's start-up work: the preferences behind ShopCurrencyPrefs (with the artist and shop
 * picked before), the account module's client, the activity stack that ActivityTracker keeps,
 * the shop server's client (for its failure reports), the trackers and the local database.
 */
open class WeplyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        ShopCurrencyPrefs.prefs = preferences
        ShopCurrencyPrefs.prefsEditor = preferences.edit()
        AppConfig.update(
            artist = Artist.toArtist(preferences.getString("103", null)),
            artistShop = ArtistShop.toArtistShop(preferences.getString("135", null)),
        )
        // The account client is a process-wide singleton: started once per process.
        if (EvleraAccountClient.config == null) EvleraAccountClient.init(
            this,
            EvleraAccountClientConfig.Builder()
                .selectServer(EvleraAccountServer.valueOf(System.getProperty(ACCOUNT_SERVER_SETTING) ?: EvleraAccountServer.PRODUCT.name))
                .setClient(System.getProperty(ACCOUNT_CLIENT_SETTING) ?: "weply", System.getProperty(ACCOUNT_SECRET_SETTING) ?: "")
                .setDeviceId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "")
                .addSocialAccount(GoogleAccount(getString(R.string.sign_google_client_id)))
                .addSocialAccount(AppleAccount())
                .addSocialAccount(TwitterAccount())
                .build()
        )
        registerActivityLifecycleCallbacks(ActivityTracker())
        ApiGateway.context = this
        AnalyticsDispatcher.register(this)
        AppDatabase.instance = Room.databaseBuilder(this, AppDatabase::class.java, DATABASE).build()
    }

    companion object {
        const val PREFERENCES = "weply"
        const val DATABASE = "weply.db"

        /** Which account server (PRODUCT, QA or DEV) the account module talks to; PRODUCT if unset. */
        const val ACCOUNT_SERVER_SETTING = "weply.account.server"

        /** The app's account client id and secret. */
        const val ACCOUNT_CLIENT_SETTING = "weply.account.client.id"
        const val ACCOUNT_SECRET_SETTING = "weply.account.client.secret"
    }
}
