package co.valmetro.weply.screen.more.help

import android.content.Intent
import android.net.Uri
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.settle
import testsupport.signOut
import testsupport.tap

/** The help center as the program opens it: the My tab's help row (nothing hosts HelpCenterPresenter). */
@RunWith(RobolectricTestRunner::class)
class CustomerCareTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun done() {
        settle()
        signOut()
    }

    @Test
    fun theMyTabsHelpRowOpensTheCustomerCarePageWithTheMembersToken() {
        val tab = MyTab()
        val list = tab.binding.listView
        (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { it.findViewById<android.view.View>(R.id.helpCenterTextView) }.tap()
        val page = shadowOf(tab.host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        val url = page.data!!
        assertEquals(listOf("cs-integration", "access-token"), listOf("destination", "accessToken").map { url.getQueryParameter(it) })
        assertEquals("evlera", Uri.parse(url.getQueryParameter("redirectUri")).getQueryParameter("service"))
    }
}
