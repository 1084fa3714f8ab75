/*
 * Tests sign-in through Apple, Twitter and Google under Robolectric. signsIn sets
 * FirebaseAuth.provider to a function that answers only the given provider id, returning a user
 * and an optional OAuth credential; the After method sets it back to null. openProvider taps a
 * provider button, confirms the popup, and builds the provider activity from the intent the host
 * started. The test then feeds that activity's result back to the host with receiveResult. After
 * that, a test either goes through the terms or linking screens until the host finishes, or uses
 * assertLeftAtHome to check that the user stays at home without a token. ShopServerRule runs
 * around every test.
 */
package co.evlera.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.EvleraToken
import co.evlera.account.ui.scene.main.social.provider.AppleAccountActivity
import co.evlera.account.ui.scene.main.social.provider.GoogleAccountActivity
import co.evlera.account.ui.scene.main.social.provider.TwitterAccountActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.OAuthCredential
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AccountTestServer
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.SignInHost
import testsupport.awaitMain
import testsupport.settle
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class AccountSocialSignInTest {

    companion object {
        /** The stand-in is up and the server setting names it before the app starts the SDK. */
        @JvmStatic
        @BeforeClass
        fun accountServer() {
            AccountTestServer.server
        }
    }

    /**
     * Set only by onSuccess. assertLeftAtHome checks that it is still null.
     */
    private var token: EvleraToken? = null
    private val listener = object : EvleraAccountListener.SignInListener {
        override fun onSuccess(value: EvleraToken) { token = value }
        override fun onError(e: Exception) = throw e
        // Cancels are expected in several tests here, unlike errors, so onCancel does nothing.
        override fun onCancel() {}
    }

    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signNobodyIn() {
        // Only the tests that call signsIn set the provider. Clearing it here keeps one test's
        // answer from reaching the next.
        FirebaseAuth.provider = null
        settle()
    }

    /** Taps a provider button, confirms the popup, and runs the provider screen it opens. */
    private fun <A : Activity> openProvider(s: SignInHost, button: Int, activity: Class<A>): Pair<Intent, A> {
        s.view<View>(button).tap()
        // A provider button first shows a dialog, and the sign-in goes on only once its confirm
        // text is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogConfirmTextView).tap()
        // The host started the provider screen for a result. This intent is used both to build
        // that activity and to route its result back to the host.
        val request = shadowOf(s.host).nextStartedActivityForResult.intent
        // Robolectric does not launch a started activity by itself, so the test builds it from the
        // same intent and runs it through setup.
        val provider = Robolectric.buildActivity(activity, request).setup().get()
        // Idling lets the provider's posted sign-in work run, including finishing the activity
        // when the sign-in fails.
        shadowOf(Looper.getMainLooper()).idle()
        return request to provider
    }

    /** Hands [provider]'s answer to [request] back to the sign-in: a cancel, which leaves the user at home with no token. */
    private fun assertLeftAtHome(s: SignInHost, request: Intent, provider: Activity) {
        // The host receives exactly the result code and data the provider set.
        shadowOf(s.host).receiveResult(request, shadowOf(provider).resultCode, shadowOf(provider).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(provider).resultCode)
        assertEquals(R.id.waHomeFragment, s.destination)
        assertNull(token)
    }

    /** The sign-in provider answers a sign-in with [providerId] alone: [name], whose id token is [idToken], with [oauth]. */
    private fun signsIn(providerId: String, name: String, idToken: Task<GetTokenResult>, oauth: AuthCredential?) {
        // Each sign-in call gets an AuthResult only when the requested provider's id equals
        // providerId. For any other id, takeIf gives null; for example, after signsIn("apple.com",
        // ...), a Twitter request gets no answer.
        FirebaseAuth.provider = { provider ->
            object : AuthResult {
                override val user = object : FirebaseUser() {
                    override val displayName = name
                    // Every id-token request returns the given task, so a task that failed makes
                    // the token request fail.
                    override fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = idToken
                }
                // A null oauth gives a result with no credential, as in both Twitter cases.
                override val credential: AuthCredential? = oauth
            }.takeIf { provider.providerId == providerId }
        }
    }

    @Test
    fun newAppleUserSignsUpWithTheTermsAndGetsAToken() {
        // Nothing is seeded for this email, so the sign-in goes on to the terms of a new account.
        signsIn("apple.com", "Apple Fan", Tasks.forResult(GetTokenResult(null)), OAuthCredential(AccountTestServer.idToken("apple-1", "apple.fan@example.com")))
        val s = SignInHost(listener)

        val (request, apple) = openProvider(s, R.id.appleImageView, AppleAccountActivity::class.java)
        shadowOf(s.host).receiveResult(request, shadowOf(apple).resultCode, shadowOf(apple).resultIntent)
        awaitMain { s.destination == R.id.waAgreementFragment && s.view<RecyclerView>(R.id.agreementList).adapter!!.itemCount == 3 }
        s.view<View>(R.id.checkAllTextView).tap()
        awaitMain { s.view<View>(R.id.nextButton).isEnabled }
        s.view<View>(R.id.nextButton).tap()
        awaitMain { s.host.isFinishing }
        s.returnResult()

        assertNotNull(token?.accessToken)
        // The new account takes the provider's display name as its nickname.
        assertEquals("Apple Fan", AccountTestServer.server.accounts.getValue("apple.fan@example.com").nickname)
    }

    @Test
    fun providerThatSignsNobodyInLeavesTheUserAtHome() {
        // signsIn is not called here, so no user comes back from the provider.
        val s = SignInHost(listener)

        val (request, apple) = openProvider(s, R.id.appleImageView, AppleAccountActivity::class.java)
        assertLeftAtHome(s, request, apple)
    }

    @Test
    fun appleSignInWithoutAnIdTokenClosesAndLeavesTheUserAtHome() {
        // The credential carries no id token, so the Apple screen has already finished when setup
        // returns.
        signsIn("apple.com", "Apple Fan", Tasks.forResult(GetTokenResult(null)), OAuthCredential(null))
        val s = SignInHost(listener)

        val (request, apple) = openProvider(s, R.id.appleImageView, AppleAccountActivity::class.java)
        assertTrue(apple.isFinishing)
        assertLeftAtHome(s, request, apple)
    }

    @Test
    fun twitterSignInWhoseTokenRequestFailsClosesAndLeavesTheUserAtHome() {
        // The id-token task fails with an IOException, so the Twitter screen finishes without
        // handing back a user.
        signsIn("twitter.com", "Tw Fan", Tasks.forException(java.io.IOException("A network error has occurred.")), null)
        val s = SignInHost(listener)

        val (request, twitter) = openProvider(s, R.id.twitterImageView, TwitterAccountActivity::class.java)
        assertTrue(twitter.isFinishing)
        assertLeftAtHome(s, request, twitter)
    }

    @Test
    fun googleSignInFromTheMyTabConnectsTheAccountOfItsEmail() {
        AccountTestServer.seedAccount("google.fan@example.com", "pass-word1")
        val idToken = AccountTestServer.idToken("google-1", "google.fan@example.com")
        val my = MyTab(signedIn = false)
        my.binding.welcomeView.findViewById<View>(co.valmetro.weply.R.id.loginTextView).tap()
        // The sign-in runs on the My tab's host with a null listener, so its outcome is checked
        // through the app's own view model and the client rather than through token.
        val s = SignInHost(null, my.host)

        val (request, google) = openProvider(s, R.id.googleImageView, GoogleAccountActivity::class.java)
        // Play services' sign-in screen does not run here: its answer comes back as it would give it.
        val signInRequest = shadowOf(google).nextStartedActivityForResult.intent
        val account = GoogleSignInAccount.zaa("1", idToken, "google.fan@example.com", "Google Fan", null, null, null, 0L, "x", emptySet<com.google.android.gms.common.api.Scope>())
        shadowOf(google).receiveResult(signInRequest, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // The Google screen's own result then goes back to the sign-in host, as for the other
        // providers.
        shadowOf(s.host).receiveResult(request, shadowOf(google).resultCode, shadowOf(google).resultIntent)
        // The account exists with the provider's email: connecting signs in.
        awaitMain { s.destination == R.id.waSocialEmailExistFragment }
        s.view<View>(R.id.connectButton).tap()
        awaitMain { s.host.isFinishing }
        s.returnResult()

        // The app takes the member's token: the My tab is signed in.
        awaitMain { my.presenter.viewModel.eventData.value == Pair(2, true) }
        assertTrue(EvleraAccountClient.hasEvleraToken())
    }

    @Test
    fun twitterUserWithoutEmailLinksTheAccountByEmailAndPassword() {
        AccountTestServer.seedAccount("tw.fan@example.com", "pass-word1")
        // The id token carries no email, so the app asks for one on the social email screen before
        // linking.
        signsIn("twitter.com", "Tw Fan", Tasks.forResult(GetTokenResult(AccountTestServer.idToken("twitter-1", null))), null)
        val s = SignInHost(listener)

        val (request, twitter) = openProvider(s, R.id.twitterImageView, TwitterAccountActivity::class.java)
        shadowOf(s.host).receiveResult(request, shadowOf(twitter).resultCode, shadowOf(twitter).resultIntent)
        awaitMain { s.destination == R.id.waSocialEmailFragment }
        s.type(R.id.emailEditText, "tw.fan@example.com")
        s.view<View>(R.id.nextButton).tap()
        awaitMain { s.destination == R.id.waSocialPasswordFragment }
        s.type(R.id.passwordEditText, "pass-word1")
        s.view<View>(R.id.loginButton).tap()
        awaitMain { s.host.isFinishing }
        s.returnResult()

        assertNotNull(token?.accessToken)
        // The userId is read from the server's record of the seeded account, so the request path
        // must name that same account for the Twitter connection.
        assertTrue(AccountTestServer.server.requests.contains("PUT /api/v1/users/${AccountTestServer.server.accounts.getValue("tw.fan@example.com").userId}/social-connections/TWITTER"))
    }
}
