/*
 * Robolectric tests open an order's detail the way a member reaches it, from the My tab's menu
 * through the order list, and then drive the detail's buttons into the screens they start.
 * openDetail returns the detail's ActivityController, so a test can pause, stop and restart it
 * around a child screen, and each child screen is built from the intent the detail started. Most
 * tests first change shop.state: they copy the seeded order 200001 or 200002 into a new number, or
 * set fields on a seed, and afterwards read the server's copy back to check what changed. Where
 * the detail may still be holding the screen while it loads, taps are repeated inside awaitMain,
 * and each try drains every started intent until the expected screen appears. One test changes the
 * global AppConfig shop and sets it back at its end.
 */
package co.valmetro.weply.screen.my.orders

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import app.billing.register.WebIntents
import app.config.AppConfig
import app.download.ShopType
import co.valmetro.weply.screen.common.view.ProductView
import co.valmetro.weply.screen.pod_preview.PodPreviewActivity
import co.valmetro.weply.screen.shop.detail.images.ImageListActivity
import app.databinding.DotDescriptionBinding
import imagelist.ImageListView
import orders.PodPreviewFragment
import app.orderdetail.GiftProductView
import shippingaddress.SelectShippingAddressIntents
import stubserver.jsonOf
import stubserver.list
import stubserver.long
import stubserver.obj
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cancel.membership.CancelMembershipView
import app.databinding.CancelOrderBinding
import app.databinding.ToolbarActionBindingBase
import co.valmetro.weply.screen.my.orders.cancel.membership.CancelMembershipActivity
import co.valmetro.weply.screen.my.orders.cancel.membership.CancelMembershipPresenter
import app.order.click.CancelPaymentView
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentActivity
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentPresenter
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDetailBinding
import app.order.detail.OrderDetailView2
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import co.valmetro.weply.screen.my.orders.tracking.DeliveryTrackingActivity
import app.cart.DeliveryTrackingView
import app.databinding.DeliveryTrackingBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import testsupport.latestToastText
import testsupport.layOut
import testsupport.pickShippingAddress
import testsupport.signOut
import testsupport.tap
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    /**
     * JUnit makes a new test instance for every test, so each test has its own rule and order
     * state.
     */
    @get:Rule
    val shop = ShopServerRule()

    /**
     * Runs after every test so the next one starts signed out.
     */
    @After
    fun signedOut() = signOut()

    /** The detail of order [number] as the My tab's order list opens it when that order is tapped. */
    private fun openDetail(number: Long): ActivityController<OrderDetailActivity> {
        // MyTab() gives the tab signed in; its listView holds the menu rows.
        val tab = MyTab()
        tab.binding.listView.let { menu ->
            (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Orders" in texts(it) }
        }.findViewById<View>(R.id.orderListTextView).tap()
        // The order list is built from the intent the tab's host started for the Orders row.
        val list = Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(tab.host).nextStartedActivity).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.orderSheetRecyclerView)
        // At least two orders must be bound before rows are looked for.
        awaitMain { (recycler.adapter?.itemCount ?: 0) >= 2 }
        // A 12000-pixel-tall layout lets the RecyclerView bind rows beyond a phone screen, so the
        // wanted order's row is a child.
        layOut(recycler, height = 12000)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { row -> texts(row).any { it.endsWith("$number") } }.tap()
        // The list starts the detail for a result, and the intent carries the order's number under
        // orderSheetNumber.
        val intent = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(OrderDetailActivity::class.java.name, intent.component?.className)
        assertEquals(number, intent.getLongExtra("orderSheetNumber", 0))
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
        // The detail counts as open once its items have been added to the products layout.
        awaitMain { controller.get().binding.orderDetailItemsView.binding.productsLayout.childCount > 0 }
        return controller
    }

    /**
     * The detail's binding view is an OrderDetailView2 whose binding is an OrderDetailBinding.
     */
    private val OrderDetailActivity.binding get() = (getBindingView() as OrderDetailView2).binding as OrderDetailBinding

    /** An order of the list, tapped, opens its detail: items, payment, shipping and the buttons its state allows. */
    @Test
    fun tappingAnOrderOfTheListOpensItsDetail() {
        val detail = openDetail(200002).get()
        val binding = detail.binding
        val root = detail.window.decorView
        // The Return button, below the screen's fold, scrolls into view as drawn.
        binding.strokeButton.run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true); assertTrue(getGlobalVisibleRect(android.graphics.Rect())) }
        // The whole detail is laid out tall so that every section's TextViews are read.
        layOut(root, height = 12000)
        val shown = texts(root)
        assertTrue(shown.toString(), "First Light (CD)" in shown && "Delivered" in shown)
        // The order number is matched by suffix and the date by prefix, so labels and times around
        // them do not matter.
        assertTrue(shown.toString(), shown.any { it.endsWith("200002") } && shown.any { it.startsWith("2024.04.20") })
        // Shipping and customer cards, then the payment: one CD at 18.50 USD.
        assertTrue(shown.toString(), binding.informationLayout.childCount >= 2 && shown.any { it.contains("18.50") })
        // A delivered order offers return and exchange, not cancel.
        assertEquals(View.VISIBLE, binding.exchangeAndReturnLayout.visibility)
        assertEquals(View.GONE, binding.cancelTextView.visibility)
    }

    /** A delivered order's detail as drawn shows only what it holds: no pre-order, delivery-date, reject, pickup or card-action rows. */
    @Test
    fun aDeliveredOrdersDetailShowsNoRowsItLacks() {
        val root = openDetail(200002).get().window.decorView
        layOut(root, height = 12000)
        // Rows a delivered order must not show: pre-order, delivery date, reject, pickup, call to
        // action and tax.
        val ids = listOf(R.id.preOrderTextView, R.id.preOrderStartTextView, R.id.deliveryDateTextView, R.id.rejectLayout,
            R.id.pickupReserveLayout, R.id.pickupReceiptLayout, R.id.callToActionTextView, R.id.taxPriceTextView)
        val views = ArrayList<View>()
        // Collects every view in the tree whose id is one of these.
        fun walk(v: View) { if (v.id in ids) views += v; if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(root)
        // Every row must exist in the layout, so the next check proves they are hidden, not
        // missing.
        assertEquals(ids.toSet(), views.map { it.id }.toSet())
        // Rows that are shown are named by their resource entry names, which makes a failure
        // readable.
        assertEquals(emptyList<String>(), views.filter { it.isShown }.map { root.resources.getResourceEntryName(it.id) })
        // The return row is checked as shown, so a layout that shows nothing cannot pass.
        assertTrue(root.findViewById<View>(R.id.returnTextView).isShown)
    }

    /** A paid order's cancel: the reason picked on the cancel screen, the server cancels it, and its detail shows the refund. */
    @Test
    fun aPaidOrderIsCanceledWithAReasonAndItsDetailShowsTheRefund() {
        val seed = shop.state.orders.first { it["orderSheetNumber"].toString() == "200001" }
        // Each item is copied into a new map with the status set to PAYMENT_COMPLETED, so the
        // seed's own items keep their status; the copies are shallow.
        val items = (seed["orderItems"] as List<*>).map { LinkedHashMap(it as Map<String, Any?>).apply { put("status", "PAYMENT_COMPLETED") } }
        // The copy is added as order 200003 and keeps the seed's other fields.
        shop.state.orders.add(LinkedHashMap(seed).apply { put("orderSheetNumber", 200003L); put("orderItems", ArrayList(items)) })
        val controller = openDetail(200003)
        val detail = controller.get()
        assertEquals(View.VISIBLE, detail.binding.cancelTextView.visibility)
        detail.binding.cancelTextView.tap()

        val started = shadowOf(detail).nextStartedActivityForResult
        // The detail is paused and stopped while the cancel screen covers it, so its later restart
        // reloads the order.
        controller.pause().stop()
        val cancel = Robolectric.buildActivity(CancelPaymentActivity::class.java, started.intent).setup().get()
        val screen = (cancel.getBindingView() as CancelPaymentView).binding as CancelOrderBinding
        // The reason picker works only once the cancel information has loaded.
        awaitMain { (cancel.getPresenter2() as CancelPaymentPresenter).cancelInformation != null }
        screen.cancelReasonView.binding.selectReasonTextView.tap()
        // The latest dialog is the reason list that the tap opened.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(dialog)
        // The reason's row (the clickable view that holds its text) picks it.
        generateSequence(dialog.withText("Ordered by mistake")) { it.parent as? View }.first { it.isClickable }.tap()
        dialog.withText(cancel.getString(R.string.t_ok)).tap()
        assertEquals("Ordered by mistake", screen.cancelReasonView.binding.selectReasonTextView.text.toString())
        screen.confirmButton.tap()
        awaitMain { cancel.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).resultCode)
        // The server's copy of 200003 must now hold PAYMENT_CANCELED.
        assertTrue(shop.state.orders.first { it["orderSheetNumber"].toString() == "200003" }["orderItems"].toString().contains("PAYMENT_CANCELED"))

        // Back on the detail, the order reloads canceled: no cancel button, the refund shown.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null)
        // The restart after the result is what makes the detail load the order again.
        controller.restart().resume()
        awaitMain { detail.binding.refundPaymentAmountView.visibility == View.VISIBLE && detail.binding.cancelTextView.visibility == View.GONE }
    }

    /**
     * A paid order's shipping address: the card's Change opens the pick-a-shipping-address list, and
     * the address picked there becomes the order's on the server, which the reloaded detail shows.
     */
    @Test
    fun aPaidOrdersShippingAddressIsChangedFromItsDetail() {
        // Both added addresses share this phone number and a US address in New York.
        val phone = jsonOf("countryCallingCode" to "1", "number" to "2125550100")
        // Address 7 (Mina) is the default and address 8 (Jae) is the one picked later, so a change
        // to a non-default address is what gets checked.
        listOf(7L to "Mina", 8L to "Jae").forEach { (id, name) ->
            shop.state.addresses["shipping"].list().add(jsonOf("userShippingAddressId" to id, "firstName" to name, "lastName" to "Park",
                "isDefaultAddress" to (id == 7L), "isValidShippingCountry" to true, "phoneNumber" to phone, "address" to jsonOf("countryCode" to "US", "city" to "New York")))
        }
        val seed = shop.state.orders.first { it["orderSheetNumber"].toString() == "200001" }
        val items = (seed["orderItems"] as List<*>).map { LinkedHashMap(it as Map<String, Any?>).apply { put("status", "PAYMENT_COMPLETED") } }
        shop.state.orders.add(LinkedHashMap(seed).apply { put("orderSheetNumber", 200003L); put("orderItems", ArrayList(items)) })
        val detail = openDetail(200003).get()
        layOut(detail.window.decorView, height = 12000)
        var pick: Intent? = null
        // Each try taps Change again and drains every intent started for a result until the
        // address picker shows up.
        awaitMain {
            detail.findViewById<View>(R.id.callToActionTextView).tap()
            pick = generateSequence { shadowOf(detail).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == SelectShippingAddressIntents.SELECT_SHIPPING_ADDRESS }
            pick != null
        }
        // The picker is told which order it is changing.
        assertEquals(200003L, pick!!.getLongExtra("orderSheetNumber", 0))
        pickShippingAddress(detail, pick!!, "Jae")
        // The detail is laid out again on each try until the picked name appears.
        awaitMain { layOut(detail.window.decorView, height = 12000); texts(detail.window.decorView).any { "Jae" in it } }
        // The server's order now points at address 8.
        assertEquals(8L, shop.state.orders.first { it["orderSheetNumber"].toString() == "200003" }["userShippingAddress"].obj()["userShippingAddressId"].long())
    }

    /** A pickup order's rows: its reservation and its receipt each open the in-app browser on the order's page. */
    @Test
    fun aPickupOrdersRowsOpenItsReservationAndReceiptPages() {
        val seed = shop.state.orders.first { it["orderSheetNumber"].toString() == "200002" }
        // A copy of the delivered order 200002 with a reservation address and a receipt address on
        // the test server.
        shop.state.orders.add(LinkedHashMap(seed).apply {
            put("orderSheetNumber", 200004L)
            put("pickupReserveUrl", "${shop.server.url}pickup/200004/reserve")
            put("pickUpCompleteSignUrl", "${shop.server.url}pickup/200004/receipt")
        })
        val detail = openDetail(200004).get()
        // The pickup rows appear only once the order's pickup addresses have loaded.
        awaitMain { detail.binding.secondLayout.visibility == View.VISIBLE && detail.binding.firstLayout.visibility == View.VISIBLE }
        // Each row is paired with the title string it must pass and the last part of the address
        // it must open.
        listOf(detail.binding.secondLayout to (R.string.t_manage_pickup_schedule to "reserve"), detail.binding.firstLayout to (R.string.t_pickup_receipt to "receipt"))
            .forEach { (row, page) ->
                // Tapped again until the detail's load has let go of the screen.
                var web: Intent? = null
                awaitMain {
                    row.tap()
                    // Drains every started intent on each try, so that earlier starts do not hide
                    // the in-app browser's intent.
                    web = generateSequence { shadowOf(detail).nextStartedActivity }.firstOrNull { it.component?.className == WebIntents.WEB_ACTIVITY }
                    web != null
                }
                assertEquals(detail.getString(page.first), web!!.getStringExtra("title"))
                assertEquals("${shop.server.url}pickup/200004/${page.second}", web!!.getStringExtra("url"))
            }
    }

    /** An order with an invoice: the payment card's invoice button opens it in the in-app browser. */
    @Test
    fun anOrdersInvoiceOpensInTheInAppBrowser() {
        // The invoice address is set on the seed itself, which this test's state owns.
        shop.state.orders.first { it["orderSheetNumber"].toString() == "200002" }["invoiceUrl"] = "${shop.server.url}invoice/200002"
        val detail = openDetail(200002).get()
        layOut(detail.window.decorView, height = 12000)
        var web: Intent? = null
        awaitMain {
            // The invoice button is found by its label anywhere in the laid-out detail.
            detail.window.decorView.withText(detail.getString(R.string.order_details_invoice_button)).tap()
            web = generateSequence { shadowOf(detail).nextStartedActivity }.firstOrNull { it.component?.className == WebIntents.WEB_ACTIVITY }
            web != null
        }
        assertEquals("${shop.server.url}invoice/200002", web!!.getStringExtra("url"))
    }

    /** A membership order's cancel: its own screen tells what ends, and the order is canceled once the buyer confirms. */
    @Test
    fun aMembershipOrderIsCanceledOnItsOwnScreen() {
        val seed = shop.state.orders.first { it["orderSheetNumber"].toString() == "200001" }
        // A copy of the seed's first item, made a membership in the MEMBERSHIP section with a
        // quantity of 1.
        val item = LinkedHashMap(seed["orderItems"].let { it as List<*> }.first() as Map<String, Any?>).apply {
            put("saleName", "Official Membership"); put("sectionType", "MEMBERSHIP"); put("status", "PAYMENT_COMPLETED"); put("quantity", 1)
        }
        shop.state.orders.add(LinkedHashMap(seed).apply {
            put("orderSheetNumber", 200004L); put("orderItems", arrayListOf(item))
            // The membership's period, which the cancel screen reads.
            put("membershipInfo", linkedMapOf("officialTitle" to "Official Membership", "startedAt" to "2024-05-02T10:15:00+0900", "endedAt" to "2025-05-01T23:59:59+0900"))
        })
        val detail = openDetail(200004).get()
        detail.binding.cancelTextView.tap()

        val started = shadowOf(detail).nextStartedActivityForResult
        // A membership order's cancel starts its own cancel screen, not the payment cancel screen.
        assertEquals(CancelMembershipActivity::class.java.name, started.intent.component?.className)
        val cancel = Robolectric.buildActivity(CancelMembershipActivity::class.java, started.intent).setup().get()
        awaitMain { (cancel.getPresenter2() as CancelMembershipPresenter).cancelInformation != null }
        val screen = (cancel.getBindingView() as CancelMembershipView).binding as ToolbarActionBindingBase
        assertEquals("Cancel the membership?", screen.titleView.text.toString())
        // The cancel screen shows two blocks once its information has loaded.
        assertEquals(2, screen.containerLayout.childCount)
        // The action button asks for confirmation in a dialog before anything is canceled.
        screen.actionButton.tap()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(dialog)
        dialog.withText(cancel.getString(R.string.t_cancel_membership_i_want_to_cancel)).tap()
        awaitMain { cancel.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).resultCode)
        // The server's copy of 200004 must now hold PAYMENT_CANCELED.
        assertTrue(shop.state.orders.first { it["orderSheetNumber"].toString() == "200004" }["orderItems"].toString().contains("PAYMENT_CANCELED"))
    }

    /** An item on its way: its track opens the delivery tracking with the courier's data from the server, whose number a tap copies. */
    @Test
    fun anItemOnItsWayOpensItsDeliveryTracking() {
        val detail = openDetail(200001).get()
        val rows = detail.binding.orderDetailItemsView.binding.productsLayout
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "First Light (CD)" in texts(it) }.findViewById<View>(R.id.trackTextView).tap()
        val intent = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(DeliveryTrackingActivity::class.java.name, intent.component?.className)
        val tracking = Robolectric.buildActivity(DeliveryTrackingActivity::class.java, intent).setup().get()
        val screen = (tracking.getBindingView() as DeliveryTrackingView).binding as DeliveryTrackingBinding
        // The tracking number comes from the server's courier data, so the screen is read only
        // once it appears.
        awaitMain { screen.invoiceNumberTextView.text.toString() == "VX300011" }
        assertEquals("Valmetro Express", screen.shippingCompanyTextView.text.toString())
        assertEquals(View.VISIBLE, screen.trackingOfDeliveryTextView.visibility)
        assertTrue(tracking.getString(R.string.t_your_order_is_on_the_way) in texts(tracking.window.decorView))
        screen.invoiceNumberTextView.tap()
        // The tap puts the tracking number in the clipboard's first item.
        assertEquals("VX300011", tracking.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(tracking.getString(R.string.t_copied_tracking_number), latestToastText())
    }

    /** A gift (benefit) item on its way: its row's track opens its delivery tracking. */
    @Test
    fun aGiftOnItsWayOpensItsDeliveryTracking() {
        // The seed's item list is changed in place, so order 200001 itself gains the gift item.
        val items = shop.state.orders.first { it["orderSheetNumber"].toString() == "200001" }["orderItems"] as MutableList<Any?>
        // A copy of the first item with its own id, the BENEFIT section and its own tracking
        // number.
        items.add(LinkedHashMap(items.first().obj()).apply {
            put("orderItemId", 300013L); put("saleName", "Photo card (gift)"); put("sectionType", "BENEFIT")
            put("tracking", jsonOf("courierName" to "Valmetro Express", "trackingNumber" to "VX300013"))
        })
        val detail = openDetail(200001).get()
        val rows = detail.binding.orderDetailItemsView.binding.productsLayout
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it is GiftProductView }.findViewById<View>(R.id.trackTextView).tap()
        val intent = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(DeliveryTrackingActivity::class.java.name, intent.component?.className)
        val tracking = Robolectric.buildActivity(DeliveryTrackingActivity::class.java, intent).setup().get()
        // The tracking screen shows the gift's own number, not the CD's.
        awaitMain { ((tracking.getBindingView() as DeliveryTrackingView).binding as DeliveryTrackingBinding).invoiceNumberTextView.text.toString() == "VX300013" }
    }

    /** An order on its way offers an inquiry, which opens the help center's inquiry form in the in-app browser. */
    @Test
    fun anOrderOnItsWayOpensTheInquiryForm() {
        val detail = openDetail(200001).get()
        // An order on its way shows the inquiry row.
        assertEquals(View.VISIBLE, detail.binding.inquiryTextView.visibility)
        var web: Intent? = null
        awaitMain {
            detail.binding.inquiryTextView.tap()
            web = generateSequence { shadowOf(detail).nextStartedActivity }.firstOrNull { it.component?.className == WebIntents.WEB_ACTIVITY }
            web != null
        }
        // The help center's inquiry address on the local server.
        assertEquals("http://127.0.0.1/help/inquiry", web!!.getStringExtra("url"))
    }

    /** An item of another shop than the chosen one: once the buyer agrees to change to that shop, the item's product opens. */
    @Test
    fun anItemOfAnotherShopOpensItsProductOnceTheShopIsChanged() {
        // The order is set to the US shop, which differs from the shop chosen in the app.
        shop.state.orders.first { it["orderSheetNumber"].toString() == "200002" }["shopInfo"] = jsonOf("shop" to "US", "name" to "USA")
        val detail = openDetail(200002).get()
        val row = detail.productRow()
        // Taps again until the shop-change dialog shows.
        awaitMain { row.tap(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layOut(dialog)
        dialog.withText(detail.getString(R.string.t_change)).tap()
        // After the change, the product screen opens for product 1001.
        assertEquals(1001L, detail.openedProduct().getLongExtra("productId", 0))
        // Agreeing changes the globally chosen shop.
        assertEquals(ShopType.US, AppConfig.artistShop.shopType)
        // AppConfig outlives the test, so the shop is set back to GL and "Global" for later tests.
        AppConfig.artistShop.shopType = ShopType.GL
        AppConfig.artistShop.name = "Global"
    }

    /** An item of the chosen shop opens its product at once. */
    @Test
    fun anItemOfTheChosenShopOpensItsProduct() {
        val detail = openDetail(200002).get()
        // With the order's shop already chosen, no dialog comes first.
        detail.productRow().tap()
        assertEquals(1001L, detail.openedProduct().getLongExtra("productId", 0))
    }

    /** A print-on-demand item's image opens its preview (the project's image and notices), whose image opens the gallery on it. */
    @Test
    fun aPodItemsImageOpensItsPreviewWhoseImageOpensTheGallery() {
        // The preview image's address on the test server.
        val image = "${shop.server.url}pod/P-7/preview.png"
        (shop.state.orders.first { it["orderSheetNumber"].toString() == "200002" }["orderItems"] as List<*>).first().obj().apply {
            // Marks the seed's first item as print-on-demand with project P-7 and this preview
            // image.
            put("isPod", true); put("podProjectInfo", jsonOf("projectCode" to "P-7", "projectName" to "My cover", "previewImagePath" to image))
        }
        val detail = openDetail(200002).get()
        var opened: Intent? = null
        awaitMain {
            // Taps the item's image on each try until the preview screen is started.
            detail.productRow().findViewById<View>(R.id.productImageView).tap()
            opened = generateSequence { shadowOf(detail).nextStartedActivity }.firstOrNull { it.component?.className == PodPreviewActivity::class.java.name }
            opened != null
        }
        // The preview gets the item's sale id and project code.
        assertEquals(1001L, opened!!.getLongExtra("saleId", 0))
        assertEquals("P-7", opened!!.getStringExtra("projectCode"))
        // The tap locks the detail: another tap at once opens no second preview.
        detail.productRow().findViewById<View>(R.id.productImageView).tap()
        // Drains every intent started since then and finds no second preview.
        assertTrue(generateSequence { shadowOf(detail).nextStartedActivity }.none { it.component?.className == PodPreviewActivity::class.java.name })
        val preview = Robolectric.buildActivity(PodPreviewActivity::class.java, opened).setup().get()
        val screen = (preview.getBindingView() as PodPreviewFragment).binding as DotDescriptionBinding
        // The preview lists exactly its two notices.
        assertEquals(listOf(preview.getString(R.string.pod_preview_notice_1), preview.getString(R.string.pod_preview_notice_2)), texts(screen.dotDescriptionView))
        screen.imageView.tap()
        val gallery = shadowOf(preview).nextStartedActivityForResult.intent
        assertEquals(ImageListActivity::class.java.name, gallery.component?.className)
        val slider = (Robolectric.buildActivity(ImageListActivity::class.java, gallery).setup().get().getBindingView() as ImageListView).binding
        // The gallery pages through exactly the one preview image.
        assertEquals(listOf(image), (slider.viewPager.adapter as ImageListView.ImagePagerAdapter).imageList)
        // The gallery's result goes to the preview's one-shot result block, which is then cleared.
        shadowOf(preview).receiveResult(gallery, Activity.RESULT_CANCELED, null)
        // Handling the gallery's result clears the preview presenter's resultHandler.
        assertNull(preview.getPresenter2().resultHandler)
        // The toolbar's back icon closes the preview.
        screen.toolbarView.findViewById<View>(R.id.beckImageView).tap()
        assertTrue(preview.isFinishing)
    }

    /**
     * Searches the item views level by level, starting with productsLayout itself; each level is
     * the children of the one before, ifEmpty ends the sequence when a level has none, and the
     * first ProductView found is returned.
     */
    private fun OrderDetailActivity.productRow(): View =
        generateSequence(listOf<View>(binding.orderDetailItemsView.binding.productsLayout)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null }
        }.flatten().first { it is ProductView }

    /**
     * Drains every started intent on each try until one starts the shop's product screen, named by
     * its class name.
     */
    private fun OrderDetailActivity.openedProduct(): Intent {
        var product: Intent? = null
        awaitMain {
            product = generateSequence { shadowOf(this).nextStartedActivity }
                .firstOrNull { it.component?.className == "co.valmetro.weply.screen.shop.detail.ShopDetailActivity" }
            product != null
        }
        return product!!
    }

    /** The view under [this] that shows exactly [text]. */
    private fun View.withText(text: String): View {
        // A TextView matches only when its text equals the given text exactly.
        if (this is TextView && this.text.toString() == text) return this
        // Children are searched depth-first in order. A child that has no match throws, and
        // runCatching moves on to the next child; a match returns from withText through the inline
        // lambdas.
        if (this is ViewGroup) (0 until childCount).forEach { i -> runCatching { return getChildAt(i).withText(text) } }
        // Thrown when neither this view nor anything under it shows the text.
        throw NoSuchElementException(text)
    }
}
