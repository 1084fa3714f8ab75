package co.valmetro.weply.screen.my.orders

import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.rowWithText
import testsupport.signOut
import testsupport.tap
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() = signOut()

    @Test
    fun theOrdersRowOfTheMyTabListsTheOrdersNewestFirst() {
        val tab = MyTab()
        val menu = tab.binding.listView.rowWithText("Orders")
        menu.findViewById<android.view.View>(co.valmetro.weply.R.id.orderListTextView).tap()
        val intent = shadowOf(tab.host).nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, intent.component?.className)

        val list = Robolectric.buildActivity(OrderListActivity::class.java, intent).setup().get()
        val recycler = list.findViewById<androidx.recyclerview.widget.RecyclerView>(co.valmetro.weply.R.id.orderSheetRecyclerView)
        awaitMain { (recycler.adapter?.itemCount ?: 0) >= 2 }
        layOut(recycler)
        val shown = texts(recycler)
        val first = shown.indexOfFirst { it.endsWith("200002") }
        val second = shown.indexOfFirst { it.endsWith("200001") }
        assertTrue(shown.toString(), first in 0 until second)
        assertTrue(shown.toString(), "First Light (CD)" in shown && "Tour Poster" in shown)
    }
}
