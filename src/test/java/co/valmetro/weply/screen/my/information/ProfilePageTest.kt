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
import co.evlera.account.EvleraService
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.repository.entity.store.UserStore
import co.evlera.account.ui.bridge.CustomTabBridgeActivity
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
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
import testsupport.tap

/** The member's profile as the My tab opens it: a tap on the name shows the account module's profile page. */
@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {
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

    /** Launches the app with a member signed in (a token the account server gave for the member's password): the name on the My tab's profile row. */
    private fun nameOfSignedInMember(email: String): View {
        val app = RuntimeEnvironment.getApplication()
        settle()
        AccountTestServer.initSdk(app)
        AccountTestServer.seedAccount(email, "pass-word1")
        val connection = URL(AccountTestServer.server.url + "api/v2/auth/token/by-credentials").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"pass-word1"}""".toByteArray()) }
        val token = JSONObject(connection.inputStream.bufferedReader().readText())
        EvleraService.userStore = UserStore(token.getString("accessToken"), token.getString("refreshToken"),
            AccountTestServer.server.accounts.getValue(email).userId, email, "member", "US", "US", true)
        // A shop chosen at an earlier start, so the start-up's service-setting screen stays closed.
        if (AppConfig.artistShop.shopType == null) AppConfig.update(
            artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        activity.findViewById<View>(R.id.myTextView).tap()
        val navigator = (activity.getBindingView() as MainScreen).navigator
        fun page() = ((navigator.fragmentAt(2) as MyFragment).getFragmentView() as MyDataView).binding as MyPageBindingBase

        // Signed in, the tab lists the member's profile first.
        lateinit var list: RecyclerView
        awaitMain {
            list = page().listView
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            list.visibility == View.VISIBLE && list.childCount > 0 && list.getChildAt(0) is ProfileView
        }
        return list.getChildAt(0).findViewById(R.id.nameTextView)
    }

    private fun bridgeIntent(): android.content.Intent? = shadowOf(activity).nextStartedActivity
        ?.takeIf { it.component?.className == CustomTabBridgeActivity::class.java.name }

    @Test
    fun tappingTheNameOnTheMyTabOpensTheMembersProfilePage() {
        nameOfSignedInMember("jun@example.com").tap()
        var opened: android.content.Intent? = null
        awaitMain {
            opened = opened ?: bridgeIntent()
            opened != null
        }
        val bridge = Robolectric.buildActivity(CustomTabBridgeActivity::class.java, opened).setup().get()
        awaitMain { shadowOf(bridge).peekNextStartedActivityForResult() != null }
        val tab = shadowOf(bridge).nextStartedActivityForResult.intent
        val userId = AccountTestServer.server.accounts.getValue("jun@example.com").userId
        assertEquals(AccountTestServer.server.url + "pages/profile/" + userId, tab.dataString)

        shadowOf(bridge).receiveResult(tab, Activity.RESULT_CANCELED, null)
        awaitMain { bridge.isFinishing }
        settle()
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
