/*
 * Opens the sign-in host through SignInHost with a listener that fails on success or error and
 * records a cancel, then walks screens by tapping views and waiting on the navigation destination.
 * The account server is started once for the class, so its mails, logs and outOfOrder flag are
 * shared across tests, which is why the flag is reset afterwards and logs are counted from a
 * starting point.
 */
package co.evlera.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.EvleraToken
import co.evlera.account.ui.webview.WaWebViewBridge
import co.evlera.account.ui.webview.WebViewActivity
import org.json.JSONObject
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AccountTestServer
import testsupport.SignInHost
import testsupport.awaitMain
import testsupport.latestToastText
import testsupport.settle
import testsupport.tap

/** The sign-in host's other screens: password reset, the web view, errors, leaving, and the event log. */
@RunWith(RobolectricTestRunner::class)
class AccountHostTest {

    companion object {
        /** The stand-in is up and the server setting names it before the app starts the SDK. */
        @JvmStatic
        @BeforeClass
        fun accountServer() {
            AccountTestServer.server
        }
    }

    /**
     * Set only by the listener's onCancel.
     */
    private var cancelled = false
    private val listener = object : EvleraAccountListener.SignInListener {
        // None of these tests completes a sign-in, so a success fails the test.
        override fun onSuccess(value: EvleraToken) = throw AssertionError("signed in")
        override fun onError(e: Exception) = throw e
        override fun onCancel() { cancelled = true }
    }

    @After
    fun finishLeftWork() {
        // The server is shared by the class, so a failure switched on by one test is switched off
        // before the next.
        AccountTestServer.server.outOfOrder = false
        settle()
    }

    @Test
    fun forgottenPasswordSendsAResetMail() {
        AccountTestServer.seedAccount("forgot@example.com", "pass-word1")
        val s = SignInHost(listener)
        s.type(R.id.emailEditText, "forgot@example.com")
        s.view<View>(R.id.forgetTextView).tap()
        awaitMain { s.destination == R.id.waFindPasswordFragment }
        s.view<View>(R.id.nextButton).tap()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }

        val mail = AccountTestServer.server.mails.last()
        // The last mail sent must be the reset mail to the address typed on the home screen.
        assertEquals("forgot@example.com" to "reset-password", mail.to to mail.kind)
        assertEquals(s.host.getString(R.string.wa_find_password_email_sent, "forgot@example.com"),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogContentTextView).text.toString())
        // Confirming the dialog returns to the home screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogConfirmTextView).tap()
        awaitMain { s.destination == R.id.waHomeFragment }
    }

    @Test
    fun parentSignUpPageOpensInTheWebViewAndClosesThroughItsBridge() {
        val s = SignInHost(listener)
        awaitMain { s.view<View>(R.id.signUpKidsLayout).isVisible }
        s.view<View>(R.id.signUpKidsTextView).tap()
        // The parent sign-up page opens in a separate web activity, started for a result and built
        // here from its intent.
        val request = shadowOf(s.host).nextStartedActivityForResult.intent
        val web = Robolectric.buildActivity(WebViewActivity::class.java, request).setup().get()
        val webView = web.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(AccountTestServer.server.url + "pages/parent-sign-up", shadowOf(webView).lastLoadedUrl)

        (shadowOf(webView).getJavascriptInterface("webkit") as WaWebViewBridge).close("Ask a parent to finish signing up.")
        // Runs the posted close so that the finish and the toast happen before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
        // The close call's message is shown as a toast.
        assertEquals("Ask a parent to finish signing up.", latestToastText())
    }

    @Test
    fun serverErrorShowsTheErrorPage() {
        val s = SignInHost(listener)
        // The failure starts after the host has opened normally, so only the email check hits it.
        AccountTestServer.server.outOfOrder = true
        s.type(R.id.emailEditText, "anyone@example.com")
        s.view<View>(R.id.continueEmailButton).tap()
        awaitMain { s.destination == R.id.waErrorPageFragment }

        // The server's error text is passed as it is into the description string.
        assertEquals(s.host.getString(R.string.wa_account_connection_error_description, "The service is not available.|1000"),
            s.view<TextView>(R.id.descriptionTextView2).text.toString())
        s.view<View>(R.id.cancelTextView).tap()
        awaitMain { s.destination == R.id.waHomeFragment }
    }

    @Test
    fun closingTheHostCancelsTheSignIn() {
        val s = SignInHost(listener)
        s.view<View>(R.id.closeImageView).tap()
        assertTrue(s.host.isFinishing)
        // The result is returned by hand because Robolectric does not deliver it. The cancel
        // callback fires from that result.
        s.returnResult()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(s.host).resultCode)
        assertTrue(cancelled)
    }

    @Test
    fun screensLogTheirEventsToTheLogServer() {
        val logs = AccountTestServer.server.clientLogs
        // Logs from earlier tests stay on the shared server, so only entries after this count are
        // searched.
        val before = logs.size
        SignInHost(listener)
        awaitMain { logs.drop(before).any { JSONObject(it).getJSONObject("action").getString("page_id") == "login/account" } }

        val log = JSONObject(logs.drop(before).first { JSONObject(it).getJSONObject("action").getString("page_id") == "login/account" })
        assertEquals("view", log.getJSONObject("action").getString("action_id"))
        // Each log entry carries the client's device id and client id next to the action.
        assertEquals("test-device", log.getJSONObject("client").getString("user_device_id"))
        assertEquals("weply", log.getJSONObject("biz").getString("client_id"))
    }
}
