package co.valmetro.weply.screen.more

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.async.jobs.ShippingSingles
import app.config.AppConfig
import app.databinding.SettingsInfoBindingBase
import app.download.DeepLinkParser
import app.download.ShopType
import app.language2.EvleraLanguage
import currency.CurrencyType
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import app.main.BadgeViewModel
import app.main.MainScreen
import co.valmetro.weply.R
import more.MoreFragment
import more.MoreView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.openMainTab
import testsupport.settle
import testsupport.tap
import testsupport.texts

/** The More tab (tab 3) as the launcher's main screen shows it: the settings rows and the app's version. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun moreTabShowsTheSettingsAndTheAppVersion() {
        // The settings chosen at the first start (the service-setting wizard).
        AppConfig.update(EvleraLanguage.ENGLISH, CurrencyType.USD, artist = Artist().apply { id = 1; shortName = "AURORA" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        settle()
        // The shops' currencies, as the wizard's currency page stores them.
        ShippingSingles.fetchShopsWithBaseCurrency(JSONObject().put("GL", "USD")).blockingGet()
        val host = openMainTab(R.id.moreTextView).get()
        val fragment = (host.getBindingView() as MainScreen).navigator.fragmentAt(3) as MoreFragment
        val binding = (fragment.getFragmentView() as MoreView).binding as SettingsInfoBindingBase

        awaitMain { binding.languageView.descriptionText != null }
        assertEquals("App version 1.0", binding.appVersionView.titleText)
        assertEquals("AURORA \u00b7 Global", binding.artistShopView.descriptionText)
        assertEquals("English", binding.languageView.descriptionText)
        assertEquals("$ (USD)", binding.currencyView.descriptionText)
        // Each row is drawn with its title, high enough to tap.
        val rows = listOf(binding.artistShopView, binding.languageView, binding.currencyView, binding.notificationView, binding.termsView, binding.appVersionView)
        awaitMain { layOut(host.window.decorView, 720, 1280); rows.all { it.isShown } }
        assertEquals(listOf("Artist and shop", "Language", "Currency", "Notification setting", "Terms and policies", "App version 1.0"),
            rows.filter { it.isShown && it.height > 0 }.map { it.findViewById<android.widget.TextView>(R.id.titleTextView).text.toString() })

        // A link handed to the tabs (AppsFlyer's conversion) while the More tab shows: the tab's
        // observer reads it as it is set, without failing.
        ViewModelProvider(host)[BadgeViewModel::class.java].noticeData.value =
            DeepLinkParser(Uri.parse("exampleapp://shop.example?view=my"))

        // The terms row opens the terms screen, whose terms row opens the terms page of the shop's
        // web address in the in-app browser.
        binding.termsView.tap()
        val termsIntent = shadowOf(host).nextStartedActivityForResult.intent
        val terms = Robolectric.buildActivity(co.valmetro.weply.screen.more.terms.TermsNPolicyActivity::class.java, termsIntent).setup().get()
        layOut(terms.window.decorView, 720, 1280)
        assertEquals(listOf("Terms and policies", "Terms of use", "Privacy policy", "Open source licences"), texts(terms.window.decorView).filter { it.isNotEmpty() })
        terms.findViewById<View>(R.id.termsOfUseInformation).tap()
        var page: android.content.Intent? = null
        awaitMain { page = shadowOf(terms).nextStartedActivityForResult?.intent; page != null }
        assertEquals(co.valmetro.weply.screen.common.web.WebActivity::class.java.name, page!!.component?.className)
        assertEquals(network.ServerConfig.resolveEnvironment().webUrl + "static/terms/agreement", page!!.getStringExtra("url"))
    }
}
