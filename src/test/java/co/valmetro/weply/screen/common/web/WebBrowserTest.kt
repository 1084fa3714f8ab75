package co.valmetro.weply.screen.common.web

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JsResult
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.config.AppConfig
import app.download.ShopType
import co.valmetro.weply.R
import co.valmetro.weply.screen.main.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.ShopServerRule
import testsupport.awaitMain
import stubserver.jsonOf
import stubserver.obj
import testsupport.layOut
import testsupport.openShopHome
import testsupport.startedScreen
import testsupport.tap

/** The in-app browser as the shop home's banner opens it (WebIntents.createIntent): the image save and the shop links. */
@RunWith(RobolectricTestRunner::class)
class WebBrowserTest {
    @get:Rule
    val shop = ShopServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** The shop home's banner, linked to this server's page, tapped: the browser it opens. */
    private fun open(): WebActivity {
        shop.state.banners.first().obj().putAll(jsonOf("linkType" to "WEB_VIEW", "link" to shop.server.url + "page"))
        val (main, home) = openShopHome()
        awaitMain { layOut(home.root); home.bannerRecyclerView.childCount > 0 }
        home.bannerRecyclerView.getChildAt(0).performClick()
        return Robolectric.buildActivity(WebActivity::class.java, main.startedScreen(WebActivity::class.java)).setup().get()
            .also { shadowOf(it).clearNextStartedActivities() }
    }

    private fun WebActivity.download(url: String, mime: String) =
        shadowOf(findViewById<WebView>(R.id.webView)).downloadListener.onDownloadStart(url, "ua", null, mime, url.length.toLong())

    private fun WebActivity.follow(url: String) =
        findViewById<WebView>(R.id.webView).let { (shadowOf(it).webViewClient as WebViewClient).shouldOverrideUrlLoading(it, url) }

    @Test
    fun aPagesImageDownloadIsSavedToThePictures() {
        // The device's media store takes the picture as its first row.
        val stored = java.io.ByteArrayOutputStream()
        val resolver = shadowOf(app.contentResolver)
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1"), stored)
        val browser = open()
        browser.download("data:image/png;base64," + Base64.encodeToString(byteArrayOf(-119, 80, 78, 71), Base64.NO_WRAP), "image/png")
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(browser.getString(R.string.order_details_invoice_alret_suecess), ShadowToast.getTextOfLatestToast())
        val row = resolver.insertStatements.single().contentValues
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(android.os.Environment.DIRECTORY_PICTURES, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(listOf<Byte>(-119, 80, 78, 71), stored.toByteArray().toList())
    }

    @Test
    fun aDataUrlWithoutItsTypeIsNotSavedAndTheBrowserSaysSo() {
        val browser = open()
        browser.download("data:image/png,iVBORw0KGgo=", "image/png")
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(browser.getString(R.string.order_details_invoice_alret_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyTheShopsOwnHostsTurnShopLinksIntoTheApp() {
        val browser = open()
        // A sale of the shop shown: the main screen comes forward with the sale's link.
        assertTrue(browser.follow("https://store.example/en/shop/GL_USD/artists/1/sales/501"))
        val main = shadowOf(browser).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("app.store.example?view=shopDetail&artistId=1&saleId=501&shop=GL", main.getParcelableExtra<Uri>("deepLink").toString().substringAfter("://"))
        // The same path on another host, or the shop's own link marked external, opens outside the app.
        for (link in listOf("https://store.example.net/en/shop/GL_USD/artists/1/sales/501",
                            "https://store.example/en/shop/GL_USD/artists/1/sales/501?linktype=external")) {
            assertTrue(browser.follow(link))
            val outside = shadowOf(browser).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, outside.action)
            assertEquals(link, outside.dataString)
        }
        assertNull(shadowOf(browser).nextStartedActivity)
    }

    /** A sale of another shop of the artist: once the member changes to that shop, the main screen comes forward with the link. */
    @Test
    fun aShopLinkOfAnotherShopChangesTheShopFirst() {
        val browser = open()
        assertTrue(browser.follow("https://store.example/en/shop/US_USD/artists/1/sales/501"))
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(shadowOf(browser).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(dialog)
        dialog.touchables.first { it is TextView && it.text.toString() == browser.getString(R.string.t_change) }.tap()
        var main: Intent? = null
        awaitMain { main = shadowOf(browser).nextStartedActivity; main != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals("app.store.example?view=shopDetail&artistId=1&saleId=501&shop=US", main!!.getParcelableExtra<Uri>("deepLink").toString().substringAfter("://"))
        assertEquals(ShopType.US, AppConfig.artistShop.shopType)
    }

    /** A mail link on a device without a mail app: the browser takes the link and stays open. */
    @Test
    fun aMailLinkWithoutAMailAppLeavesTheBrowserOpen() {
        val browser = open()
        shadowOf(app).checkActivities(true)
        assertTrue(browser.follow("mailto:help@store.example"))
        assertFalse(browser.isFinishing)
    }

    /** A link of another app's own scheme is handed to that app with the link. */
    @Test
    fun anAppsOwnLinkIsHandedOnWithTheLink() {
        val browser = open()
        assertTrue(browser.follow("partnerapp://open?code=7"))
        val outside = shadowOf(browser).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("partnerapp://open?code=7", outside.dataString)
    }

    /** The page's alert with a blank message shows nothing and is cancelled at once, so the page goes on. */
    @Test
    fun aPagesBlankAlertIsCancelledAtOnce() {
        val browser = open()
        val webView = browser.findViewById<WebView>(R.id.webView)
        val result = JsResult(null)
        assertTrue(shadowOf(webView).webChromeClient!!.onJsAlert(webView, shop.server.url + "page", "", result))
        assertTrue(shadowOf(result).wasCancelled())
    }
}

