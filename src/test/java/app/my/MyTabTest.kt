package app.my

import android.content.Intent
import android.net.Uri
import android.view.View
import co.valmetro.weply.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AccountTestServer
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.settle
import testsupport.signInThroughModule
import testsupport.tap
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    @get:Rule
    val shop = ShopServerRule()

    @org.junit.After
    fun settled() = settle()

    @Test
    fun signedOutTabShowsTheWelcomePage() {
        AccountTestServer.initSdk(RuntimeEnvironment.getApplication())
        val tab = MyTab(signedIn = false)
        val binding = tab.binding
        awaitMain { binding.welcomeView.visibility == View.VISIBLE && binding.listView.visibility != View.VISIBLE }
        // The shop's latest notice and event are newer than anything read on this device; the
        // main screen's start saves them as new, and the My tab marks both.
        val welcome = binding.welcomeView.binding
        awaitMain { welcome.noticeNewImageView.visibility == View.VISIBLE && welcome.eventNewImageView.visibility == View.VISIBLE }
        assertTrue(tab.presenter.viewModel.newEvent && tab.presenter.viewModel.newBadge)
        settle()
    }

    @Test
    fun signingInFromTheWelcomePageShowsTheProfileAndTheOrdersInProgress() {
        val texts = signInFromTheWelcomePage("mina@example.com")
        assertTrue(texts.toString(), "Mina" in texts && "mina@example.com" in texts)
        assertTrue(texts.toString(), "First Light (CD)" in texts)
        assertTrue(texts.toString(), "Tour Poster" !in texts)
    }

    @Test
    fun aNewMemberSeesTheirOwnNameAndEmail() {
        val texts = signInFromTheWelcomePage("jun@example.com", "Jun")
        assertTrue(texts.toString(), "Jun" in texts && "jun@example.com" in texts)
        assertTrue(texts.toString(), "Mina" !in texts && "First Light (CD)" !in texts)
    }

    /** Cash of exactly the cap shows as it is; only cash above the cap shows as the cap with a "+". */
    @Test
    fun cashOfExactlyTheCapShowsWithoutAPlus() {
        shop.state.cash["ownedCash"] = 999999.99
        val texts = texts(MyTab().binding.listView)
        assertTrue(texts.toString(), "$999,999.99" in texts)
    }

    /** The My tab's texts once a member who signed up through the account module has signed in from its welcome page. */
    private fun signInFromTheWelcomePage(email: String, nickname: String = "member"): List<String> {
        AccountTestServer.initSdk(RuntimeEnvironment.getApplication())
        AccountTestServer.seedAccount(email, "pass-word1", nickname)
        val tab = MyTab(signedIn = false)
        awaitMain { tab.binding.listView.visibility != View.VISIBLE }
        tab.binding.welcomeView.findViewById<View>(R.id.loginTextView).tap()
        signInThroughModule(tab.host, email, "pass-word1")
        // The main screen shows the tab again, made anew, once the member has signed in.
        awaitMain { tab.binding.listView.visibility == View.VISIBLE && (tab.binding.listView.adapter?.itemCount ?: 0) > 0 }
        layOut(tab.binding.listView)
        return texts(tab.binding.listView).also { settle() }
    }

    /** The help center as the program opens it: the My tab's help row (nothing hosts HelpCenterPresenter). */
    @Test
    fun theMyTabsHelpRowOpensTheCustomerCarePageWithTheMembersToken() {
        val tab = MyTab()
        val list = tab.binding.listView
        (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { it.findViewById<View>(R.id.helpCenterTextView) }.tap()
        val page = shadowOf(tab.host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        val url = page.data!!
        assertEquals(listOf("cs-integration", "access-token"), listOf("destination", "accessToken").map { url.getQueryParameter(it) })
        assertEquals("evlera", Uri.parse(url.getQueryParameter("redirectUri")).getQueryParameter("service"))
    }
}
