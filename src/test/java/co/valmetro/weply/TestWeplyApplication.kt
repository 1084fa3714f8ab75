package co.valmetro.weply

import android.os.Looper
import app.config.AppConfig
import app.language2.EvleraLanguage
import co.evlera.account.EvleraService
import co.evlera.account.defines.SupportLanguage
import com.google.android.gms.common.GoogleApiAvailability
import currency.CurrencyType
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import testsupport.awaitMain

/**
 * Robolectric starts this in place of WeplyApplication (the test-named subclass it looks for). The
 * account module starts once per process and then saves the device language through the main looper,
 * and that save emits the stored (signed-out) user again: the first start lets both land before any
 * test runs, as a test's end clears the looper and would leave the module's store waiting. Each
 * test's start is a new run of the app on fresh data: the language and currency that AppConfig holds
 * in memory start from their defaults again, as does the language in the module's settings, and a
 * member an earlier test signed in to the module (its store outlives the test) is signed out. Play
 * services read the manifest's version once per process, through the first context they were
 * handed: the first start reads it while that context is the live one, or a later test's Google
 * sign-in finds no version.
 */
class TestWeplyApplication : WeplyApplication() {
    override fun onCreate() {
        super.onCreate()
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        AppConfig.language = EvleraLanguage.ENGLISH
        AppConfig.currency = CurrencyType.USD
        if (EvleraService.settingStore?.serviceSettingLanguage.isNullOrEmpty()) {
            awaitMain(10_000) { EvleraService.userStore != null && !EvleraService.settingStore?.serviceSettingLanguage.isNullOrEmpty() }
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val repository = EvleraService.localRepository ?: return
        // A language an earlier test chose was also saved in the module's settings; it goes back to
        // the device's (as the first start saved it), and its save's emission lands now rather than
        // over a test's sign-in.
        val language = SupportLanguage.from(Locale.getDefault()).languageCode
        if (EvleraService.settingStore?.serviceSettingLanguage != language) {
            EvleraService.userStore = null
            runBlocking { repository.saveServiceSettingLanguage(language) }
            awaitMain { EvleraService.userStore != null && EvleraService.settingStore?.serviceSettingLanguage == language }
        }
        val stored = runBlocking { repository.getUserStore() }
        if (stored.hasEvleraToken()) {
            EvleraService.userStore = null
            runBlocking { repository.clearUserStore() }
            awaitMain { EvleraService.userStore != null }
        } else {
            // A token a test put in the module's cache alone (testsupport's signIn) goes too.
            EvleraService.userStore = stored
        }
    }
}
