package co.valmetro.weply.screen.common.web

import android.os.Looper
import android.webkit.WebView
import app.webview.WebLoginBridge
import co.evlera.account.external.BridgeActivity
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.openLink
import testsupport.startedScreen
import testsupport.settle
import testsupport.signIn
import testsupport.signOut
import java.time.Duration

/**
 * The in-app browser's page asking for a sign-in through its "webkit" bridge
 * (WebLoginBridge.requestLogin): the account module's sign-in opens, and once the module hands
 * back the member's token the page named loads with it.
 */
@RunWith(RobolectricTestRunner::class)
class WebLoginTest {
    @get:Rule
    val shop = ShopServerRule()

    private val entry get() = shop.server.url + "event/entry"

    @After
    fun signedOut() = signOut()

    /** The browser as an internalBrowser link opens it; the page asks once the presenter's five-second tap lock has passed. */
    private fun open(): WebActivity {
        val main = openLink("exampleapp://shop.example?view=internalBrowser&url=" + android.net.Uri.encode(shop.server.url + "event"))
        val browser = Robolectric.buildActivity(WebActivity::class.java, main.startedScreen(WebActivity::class.java)).setup().get()
        shadowOf(browser).clearNextStartedActivities()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return browser
    }

    private fun WebActivity.requestLogin() =
        (shadowOf(findViewById<WebView>(R.id.webView)).getJavascriptInterface("webkit") as WebLoginBridge).requestLogin(entry)

    private fun WebActivity.page() = shadowOf(findViewById<WebView>(R.id.webView))

    @Test
    fun aSignedOutMemberSignsInThroughTheAccountModuleAndThePageLoadsWithTheirToken() {
        val browser = open()
        browser.requestLogin()
        assertEquals(BridgeActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
        // The module's bridge hands back the token of the member who signed in.
        signIn()
        EvleraAccountListener.signInListener!!.onSuccess(EvleraAccountClient.getEvleraToken()!!)
        awaitMain { browser.page().lastLoadedUrl == entry }
        assertEquals("Bearer access-token", browser.page().lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun aMemberWhoBacksOutStaysOnThePageAndMayAskAgain() {
        val browser = open()
        browser.requestLogin()
        shadowOf(browser).nextStartedActivity
        EvleraAccountListener.signInListener!!.onCancel()
        settle()
        assertEquals(shop.server.url + "event", browser.page().lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        browser.requestLogin()
        assertEquals(BridgeActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
    }

    /** The module's sign-in fails once a token is held: the token's refresh (the member, users/me) fails too, and the sign-in's error shows. */
    @Test
    fun aFailedSignInShowsItsErrorOnceTheTokensRefreshFails() {
        val browser = open()
        browser.requestLogin()
        shadowOf(browser).nextStartedActivity
        signIn()
        // The shop home that the start-up opened beneath the browser has loaded (its progress is gone):
        // the stopped server would fail that load too, and its progress or error would be the latest dialog.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing != true }
        shop.server.stop()
        EvleraAccountListener.signInListener!!.onError(IllegalStateException("sign-in failed"))
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(browser.getString(R.string.start_error_general), dialogTexts().first())
    }

    @Test
    fun aSignedInMemberIsNotAskedAgain() {
        signIn()
        val browser = open()
        browser.requestLogin()
        assertNull(shadowOf(browser).nextStartedActivity)
        assertEquals(shop.server.url + "event", browser.page().lastLoadedUrl)
    }
}
