/*
 * Drives the email sign-up path under Robolectric: new email, guide, password, nickname and terms,
 * then email verification. AccountTestServer holds the created accounts and the mails it sends.
 * signUpUntilTerms brings each test to the password screen, and enterPassword fills both password
 * fields. From there a test either reaches the end of the flow or checks a refusal. Waits use
 * awaitMain on the host's current destination or on views, and settle runs after each test. The
 * listener ignores success and cancel but rethrows errors, so only an error reported by the module
 * fails a test through it.
 */
package co.evlera.account

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.EvleraToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AccountTestServer
import testsupport.SignInHost
import testsupport.awaitMain
import testsupport.settle
import testsupport.latestToastText
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class AccountSignUpTest {

    companion object {
        /** The stand-in is up and the server setting names it before the app starts the SDK. */
        @JvmStatic
        @BeforeClass
        fun accountServer() {
            AccountTestServer.server
        }
    }

    private val listener = object : EvleraAccountListener.SignInListener {
        override fun onSuccess(value: EvleraToken) {}
        override fun onError(e: Exception) = throw e
        override fun onCancel() {}
    }

    /** Home with a new email, guide, password, nickname, terms: the account is made and its email must be verified. */
    private fun signUpUntilTerms(email: String): SignInHost {
        // Each test passes its own email, so the accounts the tests create on the server do not
        // overlap.
        val s = SignInHost(listener)
        s.type(R.id.emailEditText, email)
        s.view<View>(R.id.continueEmailButton).tap()
        awaitMain { s.destination == R.id.waNewEmailGuideFragment }
        s.view<View>(R.id.signUpButton).tap()
        awaitMain { s.destination == R.id.waCreatePasswordFragment }
        return s
    }

    private fun enterPassword(s: SignInHost, password: String, confirm: String = password) {
        // Both password views hold a field with the same id. Each field is therefore looked up
        // inside its own wrapper, because a lookup by id on the host would return only the first
        // match.
        s.view<View>(R.id.passwordValidationView).findViewById<android.widget.EditText>(R.id.passwordEditText).setText(password)
        s.view<View>(R.id.passwordConfirmView).findViewById<android.widget.EditText>(R.id.passwordEditText).setText(confirm)
        // The condition holds at once. The call is there only for the main-thread work awaitMain
        // lets run, such as the text watchers reacting to the new text.
        awaitMain { true }
    }

    @After
    fun finishLeftWork() = settle()

    @Test
    fun signUpByEmailMakesTheAccountAndWaitsForItsEmail() {
        val s = signUpUntilTerms("new@example.com")
        enterPassword(s, "pass-word1")
        s.view<View>(R.id.nextButton).tap()
        awaitMain { s.destination == R.id.waEnterNicknameFragment }
        awaitMain { s.view<android.widget.EditText>(R.id.nicknameEditText).text.isNotEmpty() } // the server's suggestion lands first
        s.type(R.id.nicknameEditText, "newfan")
        s.view<View>(R.id.nextButton).tap()
        // The terms screen counts as ready only once its list holds three rows, so check-all is
        // not tapped over a list that is still filling.
        awaitMain { s.destination == R.id.waAgreementFragment && s.view<RecyclerView>(R.id.agreementList).adapter!!.itemCount == 3 }
        s.view<View>(R.id.checkAllTextView).tap()
        // Waits until check-all has enabled Next before tapping it.
        awaitMain { s.view<View>(R.id.nextButton).isEnabled }
        s.view<View>(R.id.nextButton).tap()
        awaitMain { s.destination == R.id.waVerifyEmailFragment }

        // getValue throws if the server has no account for the email, so this line also asserts
        // that the account was created.
        val account = AccountTestServer.server.accounts.getValue("new@example.com")
        assertEquals("newfan", account.nickname)
        assertFalse(account.emailVerified)
        // Opens the latest mail sent to the address. The assertions below show that this verifies
        // the email and moves the app to home.
        AccountTestServer.server.open(AccountTestServer.server.mails.last { it.to == "new@example.com" })
        awaitMain { s.destination == R.id.waHomeFragment }
        assertTrue(account.emailVerified)
    }

    @Test
    fun weakPasswordIsNotTaken() {
        val s = signUpUntilTerms("weak@example.com")
        enterPassword(s, "password")
        s.view<View>(R.id.nextButton).tap()

        // The tap leaves the screen unchanged: "password" contains no digit, so the number rule
        // indicator stays unselected and a toast asks for a valid password.
        assertEquals(R.id.waCreatePasswordFragment, s.destination)
        assertFalse(s.view<View>(R.id.numberTextView).isSelected)
        assertEquals(s.host.getString(R.string.wa_message_enter_valid_password), latestToastText())
    }

    @Test
    fun nicknameWithABadWordIsRefused() {
        val s = signUpUntilTerms("nick@example.com")
        enterPassword(s, "pass-word1")
        s.view<View>(R.id.nextButton).tap()
        awaitMain { s.destination == R.id.waEnterNicknameFragment }
        awaitMain { s.view<android.widget.EditText>(R.id.nicknameEditText).text.isNotEmpty() }
        s.type(R.id.nicknameEditText, "badword fan")
        s.view<View>(R.id.nextButton).tap()
        // The refusal shows as the inline message under the field rather than as a toast.
        awaitMain { s.view<View>(R.id.validTextView).isVisible }

        assertEquals(s.host.getString(R.string.wa_nickname_bad_word), s.view<android.widget.TextView>(R.id.validTextView).text)
        assertEquals(R.id.waEnterNicknameFragment, s.destination)
    }
}
