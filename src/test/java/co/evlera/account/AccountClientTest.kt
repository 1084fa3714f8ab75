/*
 * Seeds an account on the account test server, takes a token by posting the credentials over HTTP,
 * and hands it to the account client as a legacy token before each test. The tests then call the
 * client's profile, identification and sign-out entry points. Robolectric records started
 * activities rather than running them, so each test builds the bridge and web activities from the
 * recorded intents and feeds their results back by hand.
 */
package co.evlera.account

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import co.evlera.account.external.BridgeActivity
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.EvleraUser
import co.evlera.account.external.model.IdentificationCategory
import co.evlera.account.external.model.IdentificationSession
import co.evlera.account.external.model.IdentificationSessionStatus
import co.evlera.account.ui.bridge.CustomTabBridgeActivity
import co.evlera.account.ui.webview.WaWebViewBridge
import co.evlera.account.ui.webview.identification.IdentificationWebViewActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AccountTestServer
import testsupport.awaitMain
import testsupport.settle

@RunWith(RobolectricTestRunner::class)
class AccountClientTest {

    companion object {
        /** The stand-in is up and the server setting names it before the app starts the SDK. */
        @JvmStatic
        @BeforeClass
        fun accountServer() {
            // Reading the server in @BeforeClass starts it once for the class, before any test
            // starts the SDK. JvmStatic gives JUnit 4 the static method it needs.
            AccountTestServer.server
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        AccountTestServer.initSdk(app)
        AccountTestServer.seedAccount("client@example.com", "pass-word1", nickname = "client")
        val connection = URL(AccountTestServer.server.url + "api/v1/auth/token/by-credentials").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"email":"client@example.com","password":"pass-word1"}""".toByteArray()) }
        // The token is pulled from the JSON body with a regex. If it is missing, !! fails the
        // setup.
        val accessToken = Regex("\"accessToken\":\"([^\"]+)\"").find(connection.inputStream.reader().readText())!!.groupValues[1]
        var done = false
        // The refresh token is null. The listener only flips done, and the wait below also checks
        // that the client now holds this exact token.
        EvleraAccountClient.setLegacyToken(accessToken, null, object : EvleraAccountListener.SetLegacyTokenListener {
            override fun onSuccess() { done = true }
            // An error is rethrown, not swallowed.
            override fun onError(e: Exception) = throw e
        })
        awaitMain { done && EvleraAccountClient.getEvleraToken()?.accessToken == accessToken }
    }

    @After
    fun finishLeftWork() = settle()

    @Test
    fun getMeAnswersTheSignedInUser() {
        var me: EvleraUser? = null
        EvleraAccountClient.getMe(object : EvleraAccountListener.GetMeListener {
            override fun onSuccess(value: EvleraUser) { me = value }
            override fun onError(e: Exception) = throw e
        })
        awaitMain { me != null }

        assertEquals("client@example.com", me!!.email)
        assertEquals("client", me!!.nickname)
        // The seeded account is reported as connected to the service.
        assertTrue(me!!.serviceConnected)
    }

    @Test
    fun showProfilePageOpensTheProfileAndReportsTheUserAfterwards() {
        var user: EvleraUser? = null
        EvleraAccountClient.showProfilePage(app, object : EvleraAccountListener.ShowProfilePageListener {
            override fun onProfilePageFinished(value: EvleraUser) { user = value }
            override fun onError(e: Exception) = throw e
        })
        awaitMain { shadowOf(app as ContextWrapper).peekNextStartedActivity() != null }
        // The bridge is built from the intent the client recorded. It then starts the profile tab
        // for a result.
        val bridge = Robolectric.buildActivity(CustomTabBridgeActivity::class.java, shadowOf(app as ContextWrapper).nextStartedActivity).setup().get()
        val tab = shadowOf(bridge).nextStartedActivityForResult.intent
        // The profile URL ends with the seeded account's user id.
        assertEquals(AccountTestServer.server.url + "pages/profile/" + AccountTestServer.server.accounts.getValue("client@example.com").userId, tab.dataString)

        // Even a cancelled tab result leads the client to fetch and report the user.
        shadowOf(bridge).receiveResult(tab, Activity.RESULT_CANCELED, null)
        awaitMain { user != null }
        assertEquals("client@example.com", user!!.email)
    }

    @Test
    fun identificationRunsInTheWebViewAndHandsTheSessionBack() {
        var session: IdentificationSession? = null
        val web = openIdentification { session = it }
        val webView = web.findViewById<android.webkit.WebView>(R.id.webView)
        // The session id is the last path segment of the URL the web view loaded.
        val sessionId = shadowOf(webView).lastLoadedUrl.substringAfterLast('/')

        // What the stand-in's page calls once the person is identified.
        val page = shadowOf(webView).getJavascriptInterface("webkit") as WaWebViewBridge
        // These are the calls a page makes through the object registered as "webkit": the session
        // result, then close.
        page.onIdentificationSessionResult(sessionId, "COMPLETED")
        page.close(null)
        // Runs the main-thread work these calls posted, which sets the web activity's result.
        shadowOf(Looper.getMainLooper()).idle()
        // The web activity's result goes to the bridge by hand, under the request intent saved by
        // openIdentification.
        shadowOf(bridge).receiveResult(request, shadowOf(web).resultCode, shadowOf(web).resultIntent)

        // The session handed back carries the id from the URL and the COMPLETED status.
        assertEquals(IdentificationSession(sessionId, IdentificationSessionStatus.COMPLETED), session)
    }

    @Test
    fun identificationWebViewHearsOnlyPagesOfTheSessionSite() {
        val web = openIdentification { }
        val webView = web.findViewById<android.webkit.WebView>(R.id.webView)
        val sessionId = shadowOf(webView).lastLoadedUrl.substringAfterLast('/')

        // The person follows a link off the identification site, whose page uses an object named "webkit" too.
        webView.loadUrl("https://elsewhere.example/help")
        // The same "webkit" object is called after the web view has moved to another site.
        val page = shadowOf(webView).getJavascriptInterface("webkit") as WaWebViewBridge
        page.onIdentificationSessionResult(sessionId, "COMPLETED")
        page.close(null)
        shadowOf(Looper.getMainLooper()).idle()

        // The activity is still open, so calls from a page off the session site are ignored.
        assertFalse(web.isFinishing)
    }

    /**
     * Both fields are set by openIdentification and read later by the test that feeds the result
     * back, so they are valid only after it runs.
     */
    private lateinit var bridge: BridgeActivity
    private lateinit var request: Intent

    /** Starts an identification as the app does and opens its web view once the session page is loaded. */
    private fun openIdentification(onResult: (IdentificationSession?) -> Unit): IdentificationWebViewActivity {
        // The listener's result is forwarded to the test's lambda, and errors are rethrown.
        EvleraAccountClient.createIdentification(app, object : EvleraAccountListener.IdentificationListener {
            override fun onResult(result: IdentificationSession?) = onResult(result)
            override fun onError(e: Exception) = throw e
        }, IdentificationCategory.APPLICATION_PAYMENT, "application-1", arrayListOf())
        bridge = Robolectric.buildActivity(BridgeActivity::class.java, shadowOf(app as ContextWrapper).nextStartedActivity).setup().get()
        // Opened once the module's language is known, after the bridge's own start on the same list (as SignInHost waits for the host).
        awaitMain { shadowOf(bridge).peekNextStartedActivityForResult()?.intent?.component?.className == IdentificationWebViewActivity::class.java.name }
        // The web activity is built from the request the bridge started for a result. That same
        // intent is later used when the result is returned.
        request = shadowOf(bridge).nextStartedActivityForResult.intent
        val web = Robolectric.buildActivity(IdentificationWebViewActivity::class.java, request).setup().get()
        // The web view is returned only once it has loaded a URL, which the tests read the session
        // id from.
        awaitMain { shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl != null }
        return web
    }

    @Test
    fun signOutDropsTheToken() {
        var signedOut = false
        EvleraAccountClient.signOut(object : EvleraAccountListener.SignOutListener {
            override fun onSuccess() { signedOut = true }
            override fun onError(e: Exception) = throw e
        })
        awaitMain { signedOut && !EvleraAccountClient.hasEvleraToken() }
        // Sign-out also asks the server to delete the token, not just drop it locally.
        assertTrue(AccountTestServer.server.requests.any { it.startsWith("DELETE /api/v1/auth/token") })
    }
}
