package co.valmetro.weply.screen.my.information

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.databinding.MyPageBindingBase
import app.download.ShopType
import app.main.MainScreen
import app.my.MyDataView
import app.my.MyFragment
import app.my.menu.ProfileView
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.ui.bridge.CustomTabBridgeActivity
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AccountTestServer
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.settle
import testsupport.signInThroughModule
import testsupport.tap
import testsupport.tapTab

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
        val app = RuntimeEnvironment.getApplication()
        awaitMain { co.evlera.account.EvleraService.userStore != null }
        settle()
        AccountTestServer.seedAccount(email, "pass-word1")
        // A shop chosen at an earlier start, so the start-up's service-setting screen stays closed.
        if (AppConfig.artistShop.shopType == null) AppConfig.update(
            artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        activity = main.get()
        activity.tapTab(R.id.myTextView)
        val navigator = (activity.getBindingView() as MainScreen).navigator
        fun page() = ((navigator.fragmentAt(2) as MyFragment).getFragmentView() as MyDataView).binding as MyPageBindingBase
        page().welcomeView.findViewById<View>(R.id.loginTextView).tap()
        signInThroughModule(activity, email, "pass-word1")
        val presenter = ((navigator.fragmentAt(2) as MyFragment).getFragmentView() as MyDataView).getPresenter() as co.valmetro.weply.screen.my.MyFragmentPresenter
        awaitMain { presenter.viewModel.eventData.value == Pair(2, true) }
        // The sign-in screens covered the main screen, which comes back to the front and shows the tab anew.
        main.pause().resume()
        navigator.select(2, true)

        return nameOnTheTab()
    }

    /** Signed in, the My tab lists the member's profile first: the name on its row. */
    private fun nameOnTheTab(): View {
        val navigator = (activity.getBindingView() as MainScreen).navigator
        lateinit var list: RecyclerView
        awaitMain {
            list = (((navigator.fragmentAt(2) as MyFragment).getFragmentView() as MyDataView).binding as MyPageBindingBase).listView
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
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
            shadowOf(bridge).receiveResult(tab, Activity.RESULT_CANCELED, null)
            awaitMain { bridge.isFinishing }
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
