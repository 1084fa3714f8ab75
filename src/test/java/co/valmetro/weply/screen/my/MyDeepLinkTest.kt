package co.valmetro.weply.screen.my

import android.net.Uri
import co.valmetro.weply.screen.common.web.WebActivity
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ShopServerRule
import testsupport.openLink
import testsupport.signIn
import testsupport.signOut
import testsupport.startedScreen

/** A link to one of the My tab's screens opens the main screen on the My tab, which opens that screen. */
@RunWith(RobolectricTestRunner::class)
class MyDeepLinkTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun after() = signOut()

    @Test
    fun anOrderListLinkOpensTheOrderListFromTheMyTab() {
        signIn()
        // The main screen's own starts come first; the link's screen follows.
        val opened = openLink("exampleapp://shop.example?view=orderList").startedScreen(OrderListActivity::class.java)
        assertEquals("orderList", opened.getParcelableExtra<Uri>("deepLink")!!.getQueryParameter("view"))
    }

    /** A contactUs link: the My tab fetches the help center's addresses and opens its inquiry form in the in-app browser. */
    @Test
    fun aContactUsLinkOpensTheHelpCentersInquiryForm() {
        signIn()
        val web = openLink("exampleapp://shop.example?view=contactUs").startedScreen(WebActivity::class.java)
        assertEquals("http://127.0.0.1/help/inquiry", web.getStringExtra("url"))
    }
}
