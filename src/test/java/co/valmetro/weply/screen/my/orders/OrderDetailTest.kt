package co.valmetro.weply.screen.my.orders

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import testsupport.signOut
import testsupport.tap
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() = signOut()

    /** An order of the list, tapped, opens the order detail on that order's number. */
    @Test
    fun tappingAnOrderOfTheListOpensItsDetail() {
        val tab = MyTab()
        tab.binding.listView.let { menu ->
            (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Orders" in texts(it) }
        }.findViewById<android.view.View>(R.id.orderListTextView).tap()
        val list = Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(tab.host).nextStartedActivity).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.orderSheetRecyclerView)
        awaitMain { (recycler.adapter?.itemCount ?: 0) >= 2 }
        layOut(recycler, height = 12000)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { row -> texts(row).any { it.endsWith("200002") } }.tap()

        val intent = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(OrderDetailActivity::class.java.name, intent.component?.className)
        assertEquals(200002L, intent.getLongExtra("orderSheetNumber", 0))
        Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
    }
}
