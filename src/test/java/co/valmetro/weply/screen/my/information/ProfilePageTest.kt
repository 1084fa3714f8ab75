package co.valmetro.weply.screen.my.information

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MyPageBindingBase
import app.main.MainScreen
import app.my.MyDataView
import app.my.MyFragment
import app.my.menu.ProfileView
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.ui.bridge.CustomTabBridgeActivity
import co.valmetro.weply.R
import co.valmetro.weply.screen.main.MainActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.layOut
import testsupport.settle
import testsupport.signInThroughModule
import testsupport.tap

/** The member's profile as the My tab opens it: a tap on the name shows the account module's profile page. */
@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {
    companion object {
        /** The stand-in is up and the server setting names it before the app starts the module. */
        @JvmStatic
        @BeforeClass
        fun accountServer() {
            AccountTestServer.server
        }
    }

    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signOut() {
        AccountTestServer.server.outOfOrder = false
        var done = !EvleraAccountClient.hasEvleraToken()
        if (!done) EvleraAccountClient.signOut(object : EvleraAccountListener.SignOutListener {
            override fun onSuccess() { done = true }
            override fun onError(e: Exception) { done = true }
        })
        awaitMain { done }
        settle()
    }

    private lateinit var activity: MainActivity

    /** Launches the app, signs a member in from the My tab's welcome page: the name on the profile row. */
    private fun nameOfSignedInMember(email: String): View {
        AccountTestServer.seedAccount(email, "pass-word1")
        val tab = MyTab(signedIn = false)
        activity = tab.host
        tab.binding.welcomeView.findViewById<View>(R.id.loginTextView).tap()
        signInThroughModule(activity, email, "pass-word1")
        val presenter = tab.presenter
        awaitMain { presenter.viewModel.eventData.value == Pair(2, true) }
        // The sign-in screens covered the main screen, which comes back to the front and shows the tab anew.
        tab.controller.pause().resume()
        (activity.getBindingView() as MainScreen).navigator.select(2, true)

        return nameOnTheTab()
    }

    /** Signed in, the My tab lists the member's profile first: the name on its row. */
    private fun nameOnTheTab(): View {
        val navigator = (activity.getBindingView() as MainScreen).navigator
        lateinit var list: RecyclerView
        awaitMain {
            list = (((navigator.fragmentAt(2) as MyFragment).getFragmentView() as MyDataView).binding as MyPageBindingBase).listView
            layOut(list)
            list.visibility == View.VISIBLE && list.childCount > 0 && list.getChildAt(0) is ProfileView
        }
        return list.getChildAt(0).findViewById(R.id.nameTextView)
    }

    private fun bridgeIntent(): android.content.Intent? = shadowOf(activity).nextStartedActivity
        ?.takeIf { it.component?.className == CustomTabBridgeActivity::class.java.name }

    @Test
    fun tappingTheNameOnTheMyTabOpensTheMembersProfilePageEachTime() {
        nameOfSignedInMember("jun@example.com")
        val userId = AccountTestServer.server.accounts.getValue("jun@example.com").userId
        repeat(2) {
            nameOnTheTab().tap()
            var opened: android.content.Intent? = null
            awaitMain {
                opened = opened ?: bridgeIntent()
                opened != null
            }
            val bridge = Robolectric.buildActivity(CustomTabBridgeActivity::class.java, opened).setup().get()
            awaitMain { shadowOf(bridge).peekNextStartedActivityForResult() != null }
            val tab = shadowOf(bridge).nextStartedActivityForResult.intent
            assertEquals(AccountTestServer.server.url + "pages/profile/" + userId, tab.dataString)
            // The member reads the page a while, then comes back: the module reads the member again.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            val shown = ShadowDialog.getShownDialogs().size
            shadowOf(bridge).receiveResult(tab, Activity.RESULT_CANCELED, null)
            awaitMain { bridge.isFinishing }
            // Back on the tab, it reads the member again behind its progress, and takes no tap until that is gone.
            awaitMain { ShadowDialog.getShownDialogs().size > shown && ShadowDialog.getLatestDialog()?.isShowing != true }
            settle()
        }
    }

    @Test
    fun profilePageTheAccountServerCannotGiveIsReportedOnTheTab() {
        val name = nameOfSignedInMember("ara@example.com")
        // The profile page's address is asked for only now; the account server fails it.
        AccountTestServer.server.outOfOrder = true
        name.tap()
        awaitMain { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        assertEquals(listOf(activity.getString(R.string.start_error_general), activity.getString(R.string.t_ok)), dialogTexts())
        assertNull(generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == CustomTabBridgeActivity::class.java.name })
        settle()
    }
}
