/*
 * Drives the sign activity under Robolectric against the stub shop server, stepping SignView's
 * states by typing into whichever field is visible and tapping the primary button. Before each
 * test a fixed ANDROID_ID is set and the Session is cleared. After each test the Session is
 * cleared again and the FirebaseAuth.provider hook is reset, so a stubbed social login does not
 * reach later tests. open must run before anything touches view, because view reads the lateinit
 * activity. The tests cover sign-in, a wrong password, sign-up finished by the mailed link, an
 * unverified account and connecting an Apple account.
 */
package co.valmetro.weply.screen.my.sign

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SimpleListDialog
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.sign.SignPresenter.SignState
import co.valmetro.weply.screen.my.sign.social.AppleAccountActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.OAuthCredential
import f2.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sign.SignView
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.openRaffleGuide
import testsupport.startedScreen
import testsupport.tap

/** The shop's own sign screen as the raffle guide opens it for a signed-out member, against the shop server replacement. */
@RunWith(RobolectricTestRunner::class)
class SignScreenTest {
    @get:Rule
    val shop = ShopServerRule()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // The device id is set before any screen is built, so every test starts with the same
        // ANDROID_ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        Session.clear()
    }

    @After
    fun signOut() {
        Session.clear()
        FirebaseAuth.provider = null
    }

    private lateinit var activity: SignActivity
    /**
     * Reading this before open throws UninitializedPropertyAccessException, because activity is
     * still unset.
     */
    private val view: SignView get() = activity.getBindingView() as SignView

    /**
     * Opens the screen as a raffleGuide link's guide does for a signed-out member (request 10000), or from
     * [intent], and waits for the server's key that passwords are encrypted with.
     */
    private fun open(intent: Intent? = null) {
        // Without an intent, the one the raffle guide starts for SignActivity is used.
        activity = Robolectric.buildActivity(SignActivity::class.java, intent ?: openRaffleGuide().startedScreen(SignActivity::class.java)).setup().get()
        awaitMain { (activity.getPresenter2() as SignPresenter).publicKey != null }
    }

    private fun step(primaryText: String? = null, state: SignState) {
        // Types into whichever of the email or password fields is visible; first throws if neither
        // is. A null primaryText skips typing, for steps whose fields the test has already filled.
        primaryText?.let { view.run { listOf(emailEditText, passwordEditText).first { it.visibility == View.VISIBLE }.setText(primaryText) } }
        view.primaryButton.tap()
        awaitMain { view.state == state }
    }

    @Test
    fun signInWithEmailAndPasswordClosesWithOk() {
        open()
        assertEquals(View.VISIBLE, view.welcomeView.visibility)
        view.welcomeView.binding.btnSignIn.tap()
        assertEquals(SignState.ENTER_EMAIL, view.state)
        step("mina@example.com", SignState.ENTER_PASSWORD)
        view.passwordEditText.setText("pass-word1")
        // The last tap is made by hand rather than through step, because its expected outcome is
        // the activity finishing, not a new state.
        view.primaryButton.tap()
        awaitMain { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(Session.isLoggedIn)
        assertEquals("Mina", Session.userMe?.firstName)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        open()
        view.welcomeView.binding.btnSignIn.tap()
        step("mina@example.com", SignState.ENTER_PASSWORD)
        view.passwordEditText.setText("wrong-word")
        view.primaryButton.tap()
        awaitMain { view.dialog?.isShowing == true }

        // The dialog's message is the server's error text; the screen stays open and no session
        // exists.
        assertEquals("The email or password is incorrect.", view.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(activity.isFinishing)
        assertFalse(Session.isLoggedIn)
    }

    @Test
    fun newEmailSignsUpAndTheMailedLinkSignsIn() {
        open()
        view.welcomeView.binding.ivSignUp.tap()
        step("new.fan@example.com", SignState.CREATE_PASSWORD)
        step("pass-word2", SignState.CREATE_NAME)
        view.firstNameEditText.setText("Jae")
        view.lastNameEditText.setText("Kim")
        // The name fields are already filled, so the step only taps the button.
        step(state = SignState.CREATE_NATIONALITY)
        // No nationality picked yet: the step can't go on.
        view.primaryButton.tap()
        assertEquals(SignState.CREATE_NATIONALITY, view.state)
        view.nationalityTextView.tap()
        val dialog = view.dialog as SimpleListDialog
        dialog.window!!.decorView.run {
            // Measures the dialog's window 1080 wide and at most 1920 high, then lays it out. Only
            // then does the list bind view holders, which findViewHolderForAdapterPosition needs
            // to avoid returning null.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        // Adapter position 1 is the second option, which the next assertion expects to read
        // Foreigner.
        dialog.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.confirmTextView).tap()
        assertEquals("Foreigner", view.nationalityTextView.text.toString())
        step(state = SignState.AGREE_POLICY)
        step(state = SignState.VERIFY_EMAIL)
        // Sign-up ends at VERIFY_EMAIL without a session; only the mailed link completes it.
        assertFalse(Session.isLoggedIn)

        // single asserts that exactly one mail went to the new address.
        val mail = shop.state.signMails.single { it.to == "new.fan@example.com" }
        activity.finish()
        // The mail's link handed to the screen (nothing in the program routes it there yet).
        open(Intent(app, SignActivity::class.java).putExtra("deepLink", Uri.parse(mail.link)))
        awaitMain { view.state == SignState.COMPLETE_SIGN_UP }
        assertTrue(Session.isLoggedIn)
        // The server's user record holds the last name typed during sign-up.
        assertEquals("Kim", shop.state.user["lastName"])
    }

    @Test
    fun unverifiedAccountIsSentToVerifyAgain() {
        // A seeded account with validated false: the right password leads to RE_VERIFY_EMAIL
        // instead of a session.
        shop.state.signAccounts.add(mutableMapOf("accountId" to 7L, "email" to "late@example.com", "password" to "pass-word3", "validated" to false))
        open()
        view.welcomeView.binding.btnSignIn.tap()
        step("late@example.com", SignState.ENTER_PASSWORD)
        step("pass-word3", SignState.RE_VERIFY_EMAIL)
        assertFalse(Session.isLoggedIn)
    }

    @Test
    fun appleAccountNobodyHasIsConnectedToTheAccountSignedInThen() {
        // The hook returns a stub AuthResult whose user has a uid, display name and id token, plus
        // an OAuth credential, so no real Firebase sign-in runs.
        FirebaseAuth.provider = {
            object : AuthResult {
                override val user = object : FirebaseUser() {
                    override val displayName = "Mina"
                    override val uid = "apple-7"
                    override fun getIdToken(forceRefresh: Boolean) = Tasks.forResult(GetTokenResult("id-token"))
                }
                override val credential = OAuthCredential("apple-token")
            }
        }
        open()
        view.welcomeView.binding.ivAppleLogin.tap()
        val request = shadowOf(activity).nextStartedActivityForResult
        val apple = Robolectric.buildActivity(AppleAccountActivity::class.java, request.intent).setup().get()
        awaitMain { apple.isFinishing }
        // The Apple activity's result code and intent are handed back to the sign screen as its
        // activity result.
        shadowOf(activity).receiveResult(request.intent, shadowOf(apple).resultCode, shadowOf(apple).resultIntent)
        // The screen falls back to email sign-in so that the Apple account can be connected to the
        // account signed into next.
        awaitMain { view.state == SignState.ENTER_EMAIL }
        step("mina@example.com", SignState.ENTER_PASSWORD)
        view.passwordEditText.setText("pass-word1")
        view.primaryButton.tap()
        awaitMain { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // After sign-in, the server's user record lists APPLE after GOOGLE among its social types.
        assertEquals(listOf("GOOGLE", "APPLE"), shop.state.user["socialTypes"])
    }
}
