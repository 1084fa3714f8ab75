/*
 * Drives the account module's email sign-in screens under Robolectric against AccountTestServer,
 * with one account seeded per test. Each test builds a SignInHost around the shared listener,
 * types into the screens, and uses awaitMain to wait for the next step's view, a toast, or the
 * host finishing. A successful sign-in stores the token in the listener's field. Error and cancel
 * callbacks throw, so either one fails the test. settle runs after each test so work left pending
 * does not reach the next one.
 */
package co.evlera.account

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.EvleraToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AccountTestServer
import testsupport.SignInHost
import testsupport.awaitMain
import testsupport.settle
import testsupport.latestToastText
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class AccountSignInTest {

    companion object {
        /** The stand-in is up and the server setting names it before the app starts the SDK. */
        @JvmStatic
        @BeforeClass
        fun accountServer() {
            // Only reading the property matters here; its value is discarded.
            AccountTestServer.server
        }
    }

    /**
     * Set only by onSuccess. The wrong-password test checks that it is still null.
     */
    private var token: EvleraToken? = null
    private val listener = object : EvleraAccountListener.SignInListener {
        override fun onSuccess(value: EvleraToken) { token = value }
        // Rethrowing makes any error the module reports fail the test that caused it.
        override fun onError(e: Exception) = throw e
        // None of these flows expects a cancel, so one fails the test too.
        override fun onCancel() = throw AssertionError("cancelled")
    }

    @After
    fun finishLeftWork() = settle()

    @Test
    fun signInWithEmailAndPasswordHandsTheTokenToTheListener() {
        AccountTestServer.seedAccount("fan@example.com", "pass-word1")
        val s = SignInHost(listener)

        s.type(R.id.emailEditText, "fan@example.com")
        s.view<android.view.View>(R.id.continueEmailButton).tap()
        // Waits for the email step to give way to the password step, shown by the sign-in button
        // becoming visible.
        awaitMain { s.view<android.view.View>(R.id.signInButton).isVisible }
        s.type(R.id.passwordEditText, "pass-word1")
        s.view<android.view.View>(R.id.signInButton).tap()
        awaitMain { s.host.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(s.host).resultCode)
        s.returnResult()
        assertNotNull(token?.accessToken)
        // The token handed to the listener must be the same one the client now holds.
        assertEquals(token?.accessToken, EvleraAccountClient.getEvleraToken()?.accessToken)
    }

    @Test
    fun theKeyboardsDoneKeyTakesTheEmailThenSignsIn() {
        AccountTestServer.seedAccount("done@example.com", "pass-word1")
        val s = SignInHost(listener)
        // Fires the Done editor action on the given field, then idles the main looper so the work
        // the action posted runs before the next step.
        fun done(id: Int) { s.view<android.widget.EditText>(id).onEditorAction(EditorInfo.IME_ACTION_DONE); shadowOf(Looper.getMainLooper()).idle() }

        s.type(R.id.emailEditText, "done@example.com")
        done(R.id.emailEditText)
        awaitMain { s.view<android.view.View>(R.id.signInButton).isVisible }
        s.type(R.id.passwordEditText, "pass-word1")
        done(R.id.passwordEditText)
        awaitMain { s.host.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(s.host).resultCode)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        AccountTestServer.seedAccount("other@example.com", "pass-word1")
        val s = SignInHost(listener)

        s.type(R.id.emailEditText, "other@example.com")
        s.view<android.view.View>(R.id.continueEmailButton).tap()
        awaitMain { s.view<android.view.View>(R.id.signInButton).isVisible }
        s.type(R.id.passwordEditText, "wrong-word1")
        s.view<android.view.View>(R.id.signInButton).tap()
        // The refusal appears as a toast, not as a screen change, so the wait is for a toast.
        awaitMain { ShadowToast.getLatestToast() != null }

        assertEquals("The email or password is incorrect.", latestToastText())
        // The host stays open after the refusal.
        assertFalse(s.host.isFinishing)
        assertNull(token)
    }

    @Test
    fun malformedEmailIsRefusedBeforeAnyCall() {
        // Counts country lookups so the test can tell when the home screen's start-up lookup has
        // arrived.
        fun countryLookups() = AccountTestServer.server.requests.count { it.endsWith("/resources/country") }
        val lookups = countryLookups()
        val s = SignInHost(listener)
        // Screen-event logs are posted in the background; only the sign-in calls count here.
        fun calls() = AccountTestServer.server.requests.count { !it.contains("client-logs") }
        awaitMain { countryLookups() > lookups } // the home's own start-up lookup lands first
        // This baseline is taken after start-up. Any sign-in call caused by the tap below would
        // raise the count.
        val calls = calls()

        s.type(R.id.emailEditText, "not-an-email")
        s.view<android.view.View>(R.id.continueEmailButton).tap()

        // The inline validation message shows, and the call count is unchanged, so the malformed
        // address never reached the server.
        assertTrue(s.view<android.view.View>(R.id.validTextView).isVisible)
        assertEquals(calls, calls())
    }
}
