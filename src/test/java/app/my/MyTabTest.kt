package app.my

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MyPageBindingBase
import co.valmetro.weply.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AccountTestServer
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.TabHostActivity
import testsupport.awaitMain
import testsupport.settle
import testsupport.signInThroughModule
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    @get:Rule
    val shop = ShopServerRule()

    private lateinit var host: TabHostActivity

    @org.junit.After
    fun settled() = settle()

    private fun openMyTab(): MyDataView {
        AccountTestServer.initSdk(RuntimeEnvironment.getApplication())
        host = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        host.navigator.select(2, false)
        return myView()
    }

    private fun myView() = (host.navigator.fragmentAt(2) as MyFragment).getFragmentView() as MyDataView

    private fun rowTexts(list: RecyclerView): List<String> = (0 until list.childCount).flatMap { i ->
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (v is android.widget.TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(list.getChildAt(i))
        texts
    }

    @Test
    fun signedOutTabShowsTheWelcomePage() {
        val view = openMyTab()
        val binding = view.binding as MyPageBindingBase
        awaitMain { binding.welcomeView.visibility == View.VISIBLE && binding.listView.visibility != View.VISIBLE }
        // The shop's latest notice and event are newer than anything read on this device.
        val welcome = binding.welcomeView.binding
        val presenter = view.getPresenter() as co.valmetro.weply.screen.my.MyFragmentPresenter
        awaitMain { presenter.viewModel.newEvent && presenter.viewModel.newBadge }
        assertEquals(View.VISIBLE, welcome.noticeNewImageView.visibility)
        assertEquals(View.VISIBLE, welcome.eventNewImageView.visibility)
        settle()
    }

    @Test
    fun signingInFromTheWelcomePageShowsTheProfileAndTheOrdersInProgress() {
        AccountTestServer.seedAccount("mina@example.com", "pass-word1")
        val view = openMyTab()
        val binding = view.binding as MyPageBindingBase
        awaitMain { binding.listView.visibility != View.VISIBLE }
        binding.welcomeView.findViewById<View>(co.valmetro.weply.R.id.loginTextView).tap()
        signInThroughModule(host, "mina@example.com", "pass-word1")
        val presenter = view.getPresenter() as co.valmetro.weply.screen.my.MyFragmentPresenter
        awaitMain { presenter.viewModel.eventData.value == Pair(2, true) }

        // The main screen shows the tab again, made anew, once the user has signed in.
        host.navigator.select(2, true)
        val list = (myView().binding as MyPageBindingBase).listView
        awaitMain { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val texts = rowTexts(list)
        assertTrue(texts.toString(), "Mina" in texts && "mina@example.com" in texts)
        assertTrue(texts.toString(), "First Light (CD)" in texts)
        assertTrue(texts.toString(), "Tour Poster" !in texts)
        settle()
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
