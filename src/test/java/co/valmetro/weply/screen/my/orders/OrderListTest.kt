/*
 * Robolectric tests of the order list screen, run against the stub shop server that ShopServerRule
 * provides. openOrderList follows the My tab's Orders row: it captures the intent that row starts,
 * builds the list activity from it, and waits until rows are bound. shown lays the recycler out
 * tall and reads its texts, and every test asserts on those texts. filterBy drives the filter
 * screen and hands its result back to the list by hand. The tests then wait on the list as it
 * reloads.
 */
package co.valmetro.weply.screen.my.orders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderActionBinding
import app.databinding.ToolbarRecyclerBindingBase
import app.my.orders.OrderListView
import app.orderfilter.OrderFilterView
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.screen.my.orders.filter.OrderFilterActivity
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
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule
     * instance.
     */
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() = signOut()

    /** The order list as the My tab's Orders row opens it, with its orders shown. */
    private fun openOrderList(): OrderListActivity {
        val tab = MyTab()
        val menu = tab.binding.listView.rowWithText("Orders")
        // The tap goes to the row's orderListTextView child, not to the row itself.
        menu.findViewById<android.view.View>(co.valmetro.weply.R.id.orderListTextView).tap()
        // Robolectric only records the started intent, so the list activity has to be built from
        // it on the next lines.
        val intent = shadowOf(tab.host).nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, intent.component?.className)
        val list = Robolectric.buildActivity(OrderListActivity::class.java, intent).setup().get()
        // The orders load asynchronously, so this waits until at least two rows are bound before
        // any test reads them.
        awaitMain { (list.recycler.adapter?.itemCount ?: 0) >= 2 }
        return list
    }

    /**
     * The recycler is looked up again on each access instead of being cached.
     */
    private val OrderListActivity.recycler: RecyclerView get() = findViewById(R.id.orderSheetRecyclerView)

    /**
     * The 12000 px height makes the recycler bind rows far past one screen, so that texts sees all
     * of them and not just the first few.
     */
    private fun OrderListActivity.shown(): List<String> = recycler.let { layOut(it, height = 12000); texts(it) }

    @Test
    fun theOrdersRowOfTheMyTabListsTheOrdersNewestFirst() {
        val shown = openOrderList().shown()
        // indexOfFirst gives -1 when no row matches, so the range check below fails when 200002 is
        // missing or comes after 200001. It also fails when 200001 is missing, because `0 until
        // -1` is empty.
        val first = shown.indexOfFirst { it.endsWith("200002") }
        val second = shown.indexOfFirst { it.endsWith("200001") }
        assertTrue(shown.toString(), first in 0 until second)
        assertTrue(shown.toString(), "First Light (CD)" in shown && "Tour Poster" in shown)
        // Each order shows the day it was placed (2024-04-20T18:40+09:00 for 200002).
        assertTrue(shown.toString(), shown.any { it.startsWith("2024.04.20") })
    }

    /** Chooses [state] on the filter screen that the list's filter label opens, and hands its result back. */
    private fun OrderListActivity.filterBy(state: OrderItem.OrderStatusFilter) {
        // The filter label is the count text view, and tapping it starts the filter screen for a
        // result.
        listBinding.countTextView.tap()
        val filter = Robolectric.buildActivity(OrderFilterActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
        val binding = (filter.getViewContract() as OrderFilterView).binding as OrderActionBinding
        val rows = binding.infoLayout
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.tag == state }.tap()
        binding.confirmButton.tap()
        val result = shadowOf(filter)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Robolectric does not deliver results on its own, so the filter screen's result is paired
        // with the intent the list started for a result.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
    }

    private val OrderListActivity.listBinding get() = (getBindingView() as OrderListView).binding as ToolbarRecyclerBindingBase

    @Test
    fun aStateChosenOnTheFilterScreenNarrowsTheList() {
        val list = openOrderList()
        list.filterBy(OrderItem.OrderStatusFilter.COMPLETED)
        // This polls until the reloaded list drops 200001 and keeps 200002, which is the order the
        // COMPLETED filter leaves.
        awaitMain { list.shown().none { it.endsWith("200001") } && list.shown().any { it.endsWith("200002") } }
    }

    @Test
    fun aFilterNoOrderMatchesSaysSoAndItsResetShowsAllOrdersAgain() {
        val list = openOrderList()
        list.filterBy(OrderItem.OrderStatusFilter.UNUSED)
        // When the filter matches nothing, the empty state appears in itemsLayout, with its title
        // and only the right (reset) button.
        awaitMain { list.listBinding.itemsLayout.visibility == View.VISIBLE }
        assertEquals(list.getString(R.string.t_order_list_no_filtered_orders), list.listBinding.titleTextView.text.toString())
        assertEquals(View.GONE, list.listBinding.leftButton.visibility)
        list.listBinding.rightButton.tap()
        // The reset must bring the list back and show both seeded orders again, so exactly two
        // "Order number" rows.
        awaitMain { list.listBinding.itemList.visibility == View.VISIBLE && list.shown().count { it.startsWith("Order number") } == 2 }
    }

    @Test
    fun reachingTheEndOfAPageLoadsTheNextOne() {
        // Fourteen orders: the server gives ten a page, newest first, so 200001 is on the second page.
        val seed = shop.state.orders.first { it["orderSheetNumber"].toString() == "200002" }
        (200003L..200014L).forEach { number -> shop.state.orders.add(LinkedHashMap(seed).apply { put("orderSheetNumber", number) }) }
        val list = openOrderList()
        // Twelve copies plus the two seeded orders make fourteen. At ten to a page, 200014 is on
        // the first page and 200001 only appears after the second page loads.
        awaitMain { list.shown().let { shown -> shown.any { it.endsWith("200014") } && shown.any { it.endsWith("200001") } } }
    }
}
