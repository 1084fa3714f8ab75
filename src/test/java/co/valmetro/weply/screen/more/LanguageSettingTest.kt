package co.valmetro.weply.screen.more

import android.app.Activity
import android.view.View
import app.async.jobs.ShippingSingles
import app.config.AppConfig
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.settle
import testsupport.tap

/** The language setting as the More tab's language row opens it: the server's languages, the choice stored and followed by the tab. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun chosenLanguageIsStoredAndTheMoreTabFollowsIt() {
        AppConfig.update(EvleraLanguage.ENGLISH, CurrencyType.USD, artist = Artist().apply { id = 1; shortName = "AURORA" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val app = RuntimeEnvironment.getApplication()
        settle()
        ShippingSingles.fetchShopsWithBaseCurrency(JSONObject().put("GL", "USD")).blockingGet()
        val host = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        host.findViewById<View>(R.id.moreTextView).tap()
        val navigator = (host.getBindingView() as MainScreen).navigator
        fun moreRows() = ((navigator.fragmentAt(3) as MoreFragment).getFragmentView() as MoreView).binding as SettingsInfoBindingBase
        awaitMain { moreRows().languageView.descriptionText != null }
        moreRows().languageView.tap()

        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(LanguageSettingActivity::class.java.name, request.intent.component!!.className)
        val setting = Robolectric.buildActivity(LanguageSettingActivity::class.java, request.intent).setup().get()
        val page = (setting.getBindingView() as LanguageSettingScreen).getBinding() as ToolbarButtonBinding
        awaitMain { page.linearLayout.childCount == 4 }
        // The server's languages, the current one selected.
        assertEquals(listOf(EvleraLanguage.ENGLISH, EvleraLanguage.KOREAN, EvleraLanguage.JAPANESE, EvleraLanguage.CHINESE_SIMPLIFIED),
            (0 until 4).map { page.linearLayout.getChildAt(it).tag })
        assertTrue(page.linearLayout.getChildAt(0).isSelected)

        page.linearLayout.getChildAt(1).tap()
        page.solidButton.tap()
        awaitMain { setting.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setting).resultCode)
        assertEquals(EvleraLanguage.KOREAN, AppConfig.language)
        assertEquals("ko", ShopCurrencyPrefs.prefs!!.getString("101", null))

        // The More tab is made again in the chosen language.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        awaitMain { moreRows().languageView.descriptionText == "한국어" }
    }
}
