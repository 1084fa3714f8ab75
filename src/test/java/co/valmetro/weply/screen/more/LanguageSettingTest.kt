/*
 * Checks the language and currency pickers as the More tab of MainActivity opens them, from the
 * choices they list to the value stored once one is confirmed. openMoreTab seeds AppConfig with
 * English, USD, an artist and a global shop, stores the shops' base currencies, then opens the
 * More tab. It waits until both rows show a description, and each test depends on that order. Each
 * test then builds the requested picker from the host's queued intent, picks the second row and
 * confirms. Finally it hands the result back to the host to see the tab update.
 */
package co.valmetro.weply.screen.more

import android.app.Activity
import android.view.View
import app.async.jobs.ShippingSingles
import app.config.AppConfig
import app.currency.setting.RalroVelScreen
import app.databinding.ButtonToolbarBaseBinding
import app.databinding.SettingsInfoBindingBase
import app.databinding.ToolbarButtonBinding
import app.download.ShopType
import app.elsalin.ShopCurrencyPrefs
import app.language.LanguageSettingScreen
import app.language2.EvleraLanguage
import app.main.MainScreen
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.more.currency.RalroVelActivity
import co.valmetro.weply.screen.more.language.LanguageSettingActivity
import currency.CurrencyType
import more.MoreFragment
import more.MoreView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.openMainTab
import testsupport.settle
import testsupport.tap

/** The language and currency settings as the More tab's rows open them: the server's choices, the one chosen stored and followed by the tab. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * Set by openMoreTab, which each test must call before moreRows, because moreRows reads the
     * fragment at navigator index 3 from it.
     */
    private lateinit var host: MainActivity

    /** The More tab's rows, as the launcher's main screen shows them once its tab is tapped. */
    private fun moreRows() = (((host.getBindingView() as MainScreen).navigator.fragmentAt(3) as MoreFragment).getFragmentView() as MoreView).binding as SettingsInfoBindingBase

    /** Starts the app in English with US dollars for the global shop and opens the More tab. */
    private fun openMoreTab() {
        AppConfig.update(EvleraLanguage.ENGLISH, CurrencyType.USD, artist = Artist().apply { id = 1; shortName = "AURORA" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        settle()
        // blockingGet waits until the GL shop's USD base currency is stored, so the currency row
        // has a value to show when the tab opens.
        ShippingSingles.fetchShopsWithBaseCurrency(JSONObject().put("GL", "USD")).blockingGet()
        host = openMainTab(R.id.moreTextView).get()
        // Both descriptions fill in asynchronously, and the tests read them, so the wait covers
        // both rows being non-null.
        awaitMain { moreRows().languageView.descriptionText != null && moreRows().currencyView.descriptionText != null }
    }

    @Test
    fun chosenLanguageIsStoredAndTheMoreTabFollowsIt() {
        openMoreTab()
        moreRows().languageView.tap()

        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(LanguageSettingActivity::class.java.name, request.intent.component!!.className)
        val setting = Robolectric.buildActivity(LanguageSettingActivity::class.java, request.intent).setup().get()
        val page = (setting.getBindingView() as LanguageSettingScreen).getBinding() as ToolbarButtonBinding
        // Four rows are expected from the server's language list; waiting on the count avoids
        // reading tags before the rows are added.
        awaitMain { page.linearLayout.childCount == 4 }
        // The server's languages, the current one selected.
        assertEquals(listOf(EvleraLanguage.ENGLISH, EvleraLanguage.KOREAN, EvleraLanguage.JAPANESE, EvleraLanguage.CHINESE_SIMPLIFIED),
            (0 until 4).map { page.linearLayout.getChildAt(it).tag })
        assertTrue(page.linearLayout.getChildAt(0).isSelected)

        // Row 1 is KOREAN by the tag order asserted above; tapping it and then the solid button
        // confirms that choice.
        page.linearLayout.getChildAt(1).tap()
        page.solidButton.tap()
        awaitMain { setting.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setting).resultCode)
        assertEquals(EvleraLanguage.KOREAN, AppConfig.language)
        // The picker itself stores the language: AppConfig and the preference under key 101 both
        // change before the host sees any result.
        assertEquals("ko", ShopCurrencyPrefs.prefs!!.getString("101", null))

        // The More tab is made again in the chosen language.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The host rebuilds the tab only after receiving the OK result, so the row's text is
        // awaited in the new language.
        awaitMain { moreRows().languageView.descriptionText == "한국어" }
    }

    @Test
    fun chosenCurrencyIsStoredAndTheMoreTabShowsIt() {
        openMoreTab()
        moreRows().currencyView.tap()

        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(RalroVelActivity::class.java.name, request.intent.component!!.className)
        val setting = Robolectric.buildActivity(RalroVelActivity::class.java, request.intent).setup().get()
        val page = (setting.getBindingView() as RalroVelScreen).getBinding() as ButtonToolbarBaseBinding
        // Four currency rows come from the global shop's currencies; the count is awaited before
        // the tags are read.
        awaitMain { page.contentLayout.childCount == 4 }
        // The global shop's currencies from the server, the current one selected.
        assertEquals(listOf(CurrencyType.USD, CurrencyType.KRW, CurrencyType.JPY, CurrencyType.CNY),
            (0 until 4).map { page.contentLayout.getChildAt(it).tag })
        assertTrue(page.contentLayout.getChildAt(0).isSelected)

        page.contentLayout.getChildAt(1).tap()
        page.button.tap()
        awaitMain { setting.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setting).resultCode)
        // Unlike the language picker, the currency picker reports its choice in the result's
        // currencyType extra, and the host does the storing.
        assertEquals(CurrencyType.KRW, shadowOf(setting).resultIntent.getSerializableExtra("currencyType"))

        // The tab stores the choice and shows it.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(setting).resultIntent)
        // The host's result handler stores KRW in AppConfig and refreshes the row. The check only
        // needs the text to contain KRW, not the full symbol form shown for USD.
        awaitMain { AppConfig.currencyType == CurrencyType.KRW && moreRows().currencyView.descriptionText.toString().contains("KRW") }
    }
}
