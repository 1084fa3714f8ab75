/*
 * Tests how links opened from outside the app are routed. open builds a browsable VIEW intent,
 * checks that the package manager resolves it to DeepLinkActivity, and runs that activity. The
 * tests then read which activity it started and with what extras. startMain instead starts
 * MainActivity with the intent from MainActivity.createDeepLinkIntent, to check what the main
 * screen itself does with a link. chooseShop puts an artist and a shop into AppConfig first
 * wherever a route depends on the chosen shop.
 */
package co.valmetro.weply.deeplink

import android.content.Intent
import android.net.Uri
import app.config.AppConfig
import app.download.ShopType
import app.main.MainScreen
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.main.MainPresenter
import co.valmetro.weply.screen.shop.list.ShopTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import testsupport.startedScreen

/** Links from outside reach the app through the manifest's VIEW filter and DeepLinkActivity. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val shop = ShopServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Opens [link] as the system would: the activity the manifest resolves the VIEW intent to. */
    private fun open(link: String): DeepLinkActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity returns null when nothing matches, so the !! fails the test for a link
        // the manifest does not accept.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(DeepLinkActivity::class.java.name, target)
        return Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCartLinkOpensTheMainScreenOnTheCartTab() {
        chooseShop()
        val link = open("exampleapp://shop.example?view=cart&refresh=true")
        val next = shadowOf(link).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // DeepLinkActivity closes itself once it has handed the link on.
        awaitMain { link.isFinishing }

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The cart tab is at index 1 of the main screen's navigator.
        awaitMain { (main.getBindingView() as MainScreen).navigator.selectedIndex == 1 }
    }

    @Test
    fun aLinkWithoutAViewOpensThePlainMainScreenAndAThankYouLinkNothing() {
        val plain = shadowOf(open("exampleapp://shop.example?id=3")).nextStartedActivity
        assertEquals(MainActivity::class.java.name, plain.component!!.className)
        // A link with no view is not forwarded, so the main screen gets no deepLink extra.
        assertFalse(plain.hasExtra("deepLink"))

        val thanks = open("exampleapp://shop.example?view=orderThankyou")
        // The thank-you link starts nothing, and the activity closes itself.
        assertNull(shadowOf(thanks).nextStartedActivity)
        assertTrue(thanks.isFinishing)
    }

    @Test
    fun aCheckoutLinkWithNoCheckoutOpenLeadsToTheChosenShop() {
        chooseShop()
        val next = shadowOf(open("exampleapp://shop.example?view=shopCheckout")).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // With no checkout open, the link is rewritten to the shop page of the shop chooseShop
        // set: artist 1 and shop type GL give artistId=1&shop=GL.
        assertEquals("exampleapp://shop.example?view=shop&artistId=1&shop=GL", next.getParcelableExtra<Uri>("deepLink").toString())
    }

    private fun chooseShop() = AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
        artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })

    /** The main screen as DeepLinkActivity hands a link to it. */
    private fun startMain(link: String): MainActivity {
        chooseShop()
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.createDeepLinkIntent(app, Uri.parse(link))).setup().get()
    }

    @Test
    fun aBrowserLinkOpensTheInAppBrowserOverTheShopTab() {
        val page = shop.server.url + "page"
        // Uri.encode keeps the page address's own slashes and colon inside the url parameter.
        val main = startMain("exampleapp://shop.example?view=internalBrowser&url=" + Uri.encode(page))
        awaitMain { shadowOf(main).peekNextStartedActivity() != null }
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(MainPresenter.WEB_ACTIVITY, browser.component!!.className)
        assertEquals(page, browser.getStringExtra("url"))
        // The browser opens over the shop tab, index 0 of the navigator.
        awaitMain { (main.getBindingView() as MainScreen).navigator.selectedIndex == 0 }
        // The web activity is built from the intent the main screen started, and its WebView must
        // load exactly the url passed in.
        val web = Robolectric.buildActivity(co.valmetro.weply.screen.common.web.WebActivity::class.java, browser).setup().get()
        val webView = web.findViewById<android.webkit.WebView>(co.valmetro.weply.R.id.webView)
        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aShopListLinkWhoseCategoryIsNotANumberOpensTheListByItsAddress() {
        val link = "exampleapp://shop.example?view=shopList&artistId=1&shop=GL&categoryId=merch"
        val main = startMain(link)
        // Because categoryId is not a number, the list gets the whole link unchanged as its
        // deepLink extra.
        val list = main.startedScreen(ShopTabActivity::class.java)
        assertEquals(link, list.getParcelableExtra<Uri>("deepLink").toString())
    }
}
