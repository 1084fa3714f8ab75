/*
 * Drives the returns and exchanges screens under Robolectric against the stub shop server held by
 * ShopServerRule. Each test first edits one order item in the server state, giving it a return or
 * exchange status, a returnId and sometimes tracking data. It then opens the list the way the My
 * tab's row does, taps the first sheet, and follows each started intent by building the next
 * activity by hand: detail, then tracking. awaitMain waits for the screens' asynchronous loads to
 * show up. The After hook signs out so no session carries over to the next test.
 */
package co.valmetro.weply.screen.my.return_exchange

import android.content.ClipboardManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailActivity
import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailActivity
import co.valmetro.weply.screen.my.return_exchange.list.ReturnExchangeOrderListActivity
import co.valmetro.weply.screen.my.return_exchange.tracking.return_.ReturnDeliveryTrackingActivity
import app.databinding.ReturnDeliveryTrackingBinding
import dradetix.ReturnDeliveryTrackingActivity2
import app.databinding.ExchangeDeliveryTrackingBinding
import co.valmetro.weply.screen.my.return_exchange.tracking.exchange.ExchangeDeliveryTrackingActivity
import exchange.tracking.ExchangeDeliveryTrackingView3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.latestToastText
import testsupport.layOut
import testsupport.rowWithText
import testsupport.signOut
import testsupport.tap
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class ReturnExchangeListTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() = signOut()

    /**
     * Searches the orderItems of every order in the server state and returns the first item whose
     * orderItemId matches; it throws NoSuchElementException when there is none. Tests call putAll
     * on the result before openList, so the edit is in place before the list's first load.
     */
    private fun item(id: Long) = shop.state.orders.flatMap { it["orderItems"].list() }.map { it.obj() }.first { it["orderItemId"].long() == id }

    /** The list as the My tab's Returns/exchanges row opens it, with its sheets shown. */
    private fun openList(): ReturnExchangeOrderListActivity {
        val tab = MyTab()
        // The list is reached through the tab's own row rather than started directly, so the
        // intent checked below is the one the tab builds.
        tab.binding.listView.rowWithText("Orders").findViewById<View>(R.id.returnExchangeListTextView).tap()
        // Robolectric records the started intent without launching it, so the list activity is
        // built from that intent on the next lines.
        val intent = shadowOf(tab.host).nextStartedActivity
        assertEquals(ReturnExchangeOrderListActivity::class.java.name, intent.component?.className)
        val list = Robolectric.buildActivity(ReturnExchangeOrderListActivity::class.java, intent).setup().get()
        // The elvis operator covers the moment before an adapter is set; the wait ends once at
        // least one sheet has loaded.
        awaitMain { (list.rows.adapter?.itemCount ?: 0) > 0 }
        // Lays out the RecyclerView so it creates its row views; without this, getChildAt(0) in
        // the tests would find no row.
        layOut(list.rows)
        return list
    }

    private val ReturnExchangeOrderListActivity.rows: RecyclerView get() = findViewById(R.id.orderSheetRecyclerView)

    @Test
    fun theReturnsRowOfTheMyTabListsTheReturnedItemsSheet() {
        // Only item 300021 is marked, so the list should hold one sheet, for the order ending in
        // 200002, and none for 200001. The empty layout must then be GONE.
        item(300021).putAll(mapOf("status" to "RETURN_REQUESTED", "returnId" to 7001L))
        val list = openList()
        val shown = texts(list.rows)
        assertTrue(shown.toString(), shown.any { it.endsWith("200002") } && shown.none { it.endsWith("200001") })
        assertEquals(View.GONE, list.findViewById<View>(R.id.emptyLayout).visibility)
    }

    /** A returned item's sheet as drawn: no pre-order or delivery dates, nor a reason, that the sheet does not hold. */
    @Test
    fun aReturnSheetShowsNoRowsItLacks() {
        item(300021).putAll(mapOf("status" to "RETURN_REQUESTED", "returnId" to 7001L))
        val row = openList().rows.getChildAt(0)
        val hidden = listOf(R.id.preOrderTextView, R.id.preOrderStartTextView, R.id.deliveryDateTextView, R.id.reasonTextView)
        // Comparing whole lists makes a failure show which of the four views is visible. isShown
        // is false when the view or any ancestor is not visible.
        assertEquals(hidden.map { false }, hidden.map { row.findViewById<View>(it).isShown })
        assertTrue(row.findViewById<View>(R.id.orderNumberTextView).isShown)
    }

    @Test
    fun aReturnSheetOfTheListOpensItsDetail() {
        item(300021).putAll(mapOf("status" to "RETURN_REQUESTED", "returnId" to 7001L))
        val list = openList()
        // With a single marked item, child 0 is that item's sheet.
        list.rows.getChildAt(0).tap()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ReturnDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(ReturnDetailActivity::class.java, intent).setup().get()
        val items = detail.findViewById<View>(R.id.returnExchangeDetailItemsView)
        awaitMain { "First Light (CD)" in texts(items) }
        assertTrue(texts(items).toString(), texts(items).any { it.endsWith("200002") })
        // Every item of the sheet is still only requested, so the return can be cancelled.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.cancelTextView).visibility)
    }

    /** The tracking of returned item 300021 (number VR7001, page [trackingUrl]) as its track on the return detail opens it. */
    private fun openReturnTracking(trackingUrl: String): Pair<ReturnDeliveryTrackingActivity, ReturnDeliveryTrackingBinding> {
        // The returnTracking map supplies the courier name, the tracking number and the page;
        // callers choose the page, and an empty one hides the link.
        item(300021).putAll(mapOf("status" to "RETURN_REQUESTED", "returnId" to 7001L,
            "returnTracking" to mutableMapOf("courierName" to "Valmetro Returns", "trackingNumber" to "VR7001", "trackingUrl" to trackingUrl)))
        val list = openList()
        list.rows.getChildAt(0).tap()
        val detail = Robolectric.buildActivity(ReturnDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val items = detail.findViewById<View>(R.id.returnExchangeDetailItemsView)
        awaitMain { "First Light (CD)" in texts(items) }
        items.findViewById<View>(R.id.trackTextView).tap()
        // The detail starts tracking for a result, so the intent is taken from
        // nextStartedActivityForResult, not nextStartedActivity.
        val intent = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(ReturnDeliveryTrackingActivity::class.java.name, intent.component?.className)
        val tracking = Robolectric.buildActivity(ReturnDeliveryTrackingActivity::class.java, intent).setup().get()
        // Two casts reach the generated binding: the binding view as
        // ReturnDeliveryTrackingActivity2, then its binding. Either cast throws ClassCastException
        // if the screen uses another class.
        val screen = (tracking.getBindingView() as ReturnDeliveryTrackingActivity2).binding as ReturnDeliveryTrackingBinding
        // The tracking number appearing shows that the server's tracking data has been applied.
        awaitMain { screen.trackingNumberView.text.toString() == "VR7001" }
        return tracking to screen
    }

    /** A returned item's track on the return detail opens its tracking on the way back, with the courier's data from the server. */
    @Test
    fun aReturnedItemsTrackOpensItsReturnTracking() {
        val (tracking, screen) = openReturnTracking("")
        assertEquals("Valmetro Returns", screen.courierNameView.text.toString())
        // No link to follow: the server gave no tracking page.
        assertEquals(View.GONE, screen.trackingOfDeliveryTextView.visibility)
        // Besides the courier, the screen shows the received-return message, searched among all
        // texts of the window.
        assertTrue(tracking.getString(R.string.t_your_request_for_return_has_been_received) in texts(tracking.window.decorView))
    }

    /** With a tracking page, a tap on the return's tracking number copies it and says so. */
    @Test
    fun theReturnTrackingsNumberIsCopiedOnTap() {
        val (tracking, screen) = openReturnTracking("https://tracking.example/VR7001")
        // Waiting for the link first ensures the tracking data with its page has been applied
        // before the tap.
        awaitMain { screen.trackingOfDeliveryTextView.visibility == View.VISIBLE }
        screen.trackingNumberView.tap()
        assertEquals("VR7001", tracking.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(tracking.getString(R.string.t_copied_tracking_number), latestToastText())
    }

    @Test
    fun anExchangeSheetOfTheListOpensTheExchangeDetail() {
        // Item 300012 belongs to order 200001, which is why the exchange detail below waits for a
        // text ending in that number.
        item(300012).putAll(mapOf("status" to "EXCHANGE_REQUESTED", "returnId" to 7002L))
        val list = openList()
        list.rows.getChildAt(0).tap()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ExchangeDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(ExchangeDetailActivity::class.java, intent).setup().get()
        val items = detail.findViewById<View>(R.id.returnExchangeDetailItemsView)
        awaitMain { texts(items).any { it.endsWith("200001") } }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.cancelTextView).visibility)
    }

    /** An exchanged item's track on the exchange detail opens its exchange tracking with the server's courier data, whose number a tap copies. */
    @Test
    fun anExchangedItemsTrackOpensItsExchangeTracking() {
        item(300012).putAll(mapOf("status" to "EXCHANGE_REQUESTED", "returnId" to 7002L,
            "returnTracking" to mutableMapOf("courierName" to "Valmetro Returns", "trackingNumber" to "VR7002", "trackingUrl" to "https://tracking.example/VR7002")))
        val list = openList()
        list.rows.getChildAt(0).tap()
        val detail = Robolectric.buildActivity(ExchangeDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val items = detail.findViewById<View>(R.id.returnExchangeDetailItemsView)
        awaitMain { "Tour Poster" in texts(items) }
        items.findViewById<View>(R.id.trackTextView).tap()
        val intent = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(ExchangeDeliveryTrackingActivity::class.java.name, intent.component?.className)
        val tracking = Robolectric.buildActivity(ExchangeDeliveryTrackingActivity::class.java, intent).setup().get()
        // The exchange tracking binding shows the number in firstTextView and the courier in
        // secondTextView, unlike the return screen's named views.
        val screen = (tracking.getBindingView() as ExchangeDeliveryTrackingView3).binding as ExchangeDeliveryTrackingBinding
        awaitMain { screen.firstTextView.text.toString() == "VR7002" }
        assertEquals("Valmetro Returns", screen.secondTextView.text.toString())
        assertEquals(View.VISIBLE, screen.trackingOfDeliveryTextView.visibility)
        // A tap on the number copies it to the clipboard and raises the copied toast, just as on
        // the return tracking screen.
        screen.firstTextView.tap()
        assertEquals("VR7002", tracking.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(tracking.getString(R.string.t_copied_tracking_number), latestToastText())
    }
}
