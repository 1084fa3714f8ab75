package co.valmetro.weply.screen.servicesetting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.artist.shop.ArtistSettingView
import app.artist.shop.ArtistShopItemView
import app.config.AppConfig
import app.databinding.ProgressPagerBinding
import app.language2.EvleraLanguage
import app.language4.LanguageSettingView
import app.servicesetting.ServiceSettingActivity2
import co.valmetro.weply.screen.main.MainActivity
import currency.CurrencyType
import currency2.CurrencyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.long
import testsupport.ShopServerRule
import testsupport.signIn
import testsupport.signOut
import testsupport.awaitMain
import testsupport.tap
import testsupport.layOut
import testsupport.texts
import app.databinding.ShopHomeBinding
import app.main.MainScreen
import app.shop.ShopDataFragment
import app.shop.ShopFragment
import java.time.Duration

/** The service-setting wizard as the main screen's gate opens it (request 10000), page by page. */
@RunWith(RobolectricTestRunner::class)
class ServiceSettingTest {
    @get:Rule
    val shop = ShopServerRule()

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> Activity.rows(): List<T> = views(window.decorView).filterIsInstance<T>()

    /** The next button takes one tap in five seconds (the presenter's lock), as a user's pace gives. */
    private fun ProgressPagerBinding.next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        button.tap()
    }

    /** Signed in at the last page, the language and currency chosen on the wizard's pages are sent to the user's settings on the server. */
    @Test
    fun theChoicesOfEachPageAreKeptAndSentToTheServer() {
        try {
            runWizard()
        } finally {
            signOut()
        }
        assertEquals("ko", shop.state.settings["languageCode"])
        assertEquals("KRW", shop.state.settings["currencyCode"])
    }

    /**
     * Never signed in, the wizard's choices reach no user settings on the server (favoriteArtistId stays 1,
     * Aurora Lane), yet the home the main screen then opens shows the artist shop chosen (Blue Harbor's Global):
     * the shop requests name it (X-Artist-Id, X-Shop).
     */
    @Test
    fun theHomeAfterTheWizardShowsTheChosenArtistsShop() {
        val main = runWizard("Blue Harbor", signedIn = false)
        awaitMain { (main.getBindingView() as MainScreen).navigator.fragmentAt(0) is ShopFragment }
        val home = ((main.getBindingView() as MainScreen).navigator.fragmentAt(0) as ShopFragment).getFragmentView() as ShopDataFragment
        val binding = home.getBinding() as ShopHomeBinding
        awaitMain { layOut(binding.root); "Harbor Lights (LP)" in texts(binding.categoryViewPager) }
        assertTrue("First Light (CD)" !in texts(binding.categoryViewPager))
        assertEquals(1L, shop.state.settings["favoriteArtistId"].long())
    }

    /**
     * The wizard as the launcher's gate opens it, through to its OK handed back to the main screen;
     * [signedIn] signs in at the last page (signed in until the caller's signOut), else the user never signs in.
     */
    private fun runWizard(artist: String = "Aurora Lane", signedIn: Boolean = true): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        awaitMain { shadowOf(main).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main).nextStartedActivityForResult
        val wizard = Robolectric.buildActivity(ServiceSettingActivity::class.java, request.intent).setup().get()
        val page = (wizard.getBindingView() as ServiceSettingActivity2).binding as ProgressPagerBinding

        // The wizard reads the step it stopped at under its busy dialog (the presenter's lock), then shows that page: a tap before it is undone.
        awaitMain { page.button.isEnabled && ShadowDialog.getLatestDialog()?.isShowing == false }
        page.next()
        awaitMain { wizard.rows<LanguageSettingView>().isNotEmpty() }
        assertEquals(listOf("English", "한국어", "日本語", "中文 (中国)"), wizard.rows<LanguageSettingView>().map { it.binding.textView.text.toString() })
        wizard.rows<LanguageSettingView>()[1].tap()
        page.next()

        awaitMain { page.viewPager.currentItem == 2 && wizard.rows<ArtistSettingView>().isNotEmpty() }
        assertEquals(false, page.button.isEnabled)
        views(wizard.rows<ArtistSettingView>().first { artist in texts(it) }).filterIsInstance<ArtistShopItemView>().first().tap()
        assertTrue(page.button.isEnabled)
        page.next()

        awaitMain { page.viewPager.currentItem == 3 && wizard.rows<CurrencyView>().isNotEmpty() }
        wizard.rows<CurrencyView>().first { views(it).any { v -> (v as? TextView)?.text?.contains("KRW") == true } }.tap()
        page.next()

        awaitMain { page.viewPager.currentItem == 4 }
        if (signedIn) signIn()
        page.next()
        val permission = shadowOf(wizard).nextStartedActivityForResult
        shadowOf(wizard).receiveResult(permission.intent, Activity.RESULT_OK, null)
        awaitMain { wizard.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        assertEquals(EvleraLanguage.KOREAN, AppConfig.language)
        assertEquals(CurrencyType.KRW, AppConfig.currency)
        assertTrue(AppConfig.artistShop.isValidInformation())
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        return main
    }
}
