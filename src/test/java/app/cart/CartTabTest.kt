/*
 * Checks the cart tab against the shop server, with two cart lines seeded before each test. The
 * tests cover how sales show in their shipping group and how quantity changes and selection move
 * the total. They also check that the changed quantity reaches the server when the tab pauses, and
 * cover deletion, stock errors, checkout, the print-on-demand editor round trip, the empty and
 * signed-out states, pull-to-refresh and another shop's group. Views are read through the tab's
 * list, whose child at index 1 is the shipping group, and totals are compared as displayed
 * strings.
 */
package app.cart

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.async.jobs.BackgroundTask
import app.cart.shipping.ShippingGroupSaleOptionView
import app.cart.shipping.ShippingGroupSaleView
import app.cart.shipping.ShippingGroupView
import app.download.ShopType
import co.valmetro.weply.R
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.repository.local.db.AppDatabase
import co.valmetro.weply.screen.main.MainActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.jsonOf
import stubserver.list
import stubserver.obj
import testsupport.CartTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.startedScreen
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class CartTabTest {
    @get:Rule
    val server = ShopServerRule()

    @Before
    fun twoSalesInTheCart() {
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 2L))
        server.state.cart.add(jsonOf("cartItemId" to 2L, "saleId" to 1002L, "saleStockId" to 9011L, "quantity" to 1L))
    }

    private val tab by lazy { CartTab() }
    private val host get() = tab.host
    /**
     * A getter rather than a stored value, so each access reads the group view currently at index
     * 1.
     */
    private val group: ShippingGroupView get() = tab.list.getChildAt(1) as ShippingGroupView
    private fun sale(index: Int) = group.binding.salesLayout.getChildAt(index) as ShippingGroupSaleView
    private fun option(index: Int) = sale(index).binding.optionsLayout.getChildAt(0) as ShippingGroupSaleOptionView

    /**
     * Waits until the group exists and has bound at least one sale, since the cart loads
     * asynchronously.
     */
    private fun shown() = awaitMain { tab.list.childCount == 2 && (tab.list.getChildAt(1) as ShippingGroupView).binding.salesLayout.childCount > 0 }

    private fun confirmDialog() {
        // Idling first lets the dialog finish showing before its confirm view is looked up.
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTextView).performClick()
    }
    @Test
    fun theCartShowsItsItemsByShippingGroupWithTheirTotal() {
        shown()
        assertEquals(2, group.binding.salesLayout.childCount)
        assertEquals("First Light (CD)", sale(0).binding.nameTextView.text.toString())
        assertEquals("$92.00", group.binding.totalPriceTextView.text.toString())
        // The account's badge, loaded with the cart, carries the cart's count for the tab bar.
        awaitMain { tab.presenter.cartViewModel.badgeData.value?.cartItemCount == 2 }
    }

    @Test
    fun aChangedQuantityIsSentWhenTheCartIsLeft() {
        shown()
        option(0).binding.plusImageView.performClick()
        assertEquals("$110.50", group.binding.totalPriceTextView.text.toString())
        // The new quantity is only awaited on the server after the controller pauses the tab.
        tab.controller.pause()
        awaitMain { server.state.cart.first { it["cartItemId"] == 1L }["quantity"] == 3L }
    }

    @Test
    fun aTypedQuantityIsTakenAndSentWhenTheCartIsLeft() {
        shown()
        val field = option(0).binding.quantityEditText
        field.requestFocus()
        field.setText("4")
        // The typed 4 gives 4 × 18.50 + 55 = 129.00.
        assertEquals("$129.00", group.binding.totalPriceTextView.text.toString())
        tab.controller.pause()
        awaitMain { server.state.cart.first { it["cartItemId"] == 1L }["quantity"] == 4L }
    }

    @Test
    fun unselectedSalesLeaveTheTotalAndSelectAllBringsThemBack() {
        shown()
        sale(1).binding.checkTextView.performClick()
        assertEquals("$37.00", group.binding.totalPriceTextView.text.toString())
        // Select all toggles: the first tap checks every sale again (92.00), and the second
        // unchecks them all (0.00).
        group.binding.selectAllTextView.performClick()
        assertEquals("$92.00", group.binding.totalPriceTextView.text.toString())
        group.binding.selectAllTextView.performClick()
        assertEquals("$0.00", group.binding.totalPriceTextView.text.toString())
    }

    @Test
    fun aSaleIsDeletedOnceConfirmed() {
        shown()
        // Deleting asks first; only after confirmation do the server's cart and the group both
        // drop to one sale.
        sale(0).binding.deleteImageView.performClick()
        confirmDialog()
        awaitMain { server.state.cart.size == 1 && group.binding.salesLayout.childCount == 1 }
        assertEquals("Tour Hoodie", sale(0).binding.nameTextView.text.toString())
    }

    @Test
    fun soldOutItemsAreRemovedOnceConfirmed() {
        // With a third line on stock 9002 of sale 1001, confirming the sold-out removal leaves two
        // lines, so exactly one line is removed.
        server.state.cart.add(jsonOf("cartItemId" to 3L, "saleId" to 1001L, "saleStockId" to 9002L, "quantity" to 1L))
        shown()
        tab.binding.deleteAllSoldOutTextView.performClick()
        confirmDialog()
        awaitMain { server.state.cart.size == 2 && group.binding.salesLayout.childCount == 2 }
    }

    @Test
    fun orderingMoreThanTheStockShowsTheServersMessage() {
        server.state.cart.first { it["cartItemId"] == 2L }["quantity"] = 9L
        shown()
        group.binding.paymentTextView.performClick()
        awaitMain { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals("Not enough stock of M", message?.text?.toString())
    }

    @Test
    fun theOrderButtonOpensCheckoutWithTheGroupsItemsOnceTheStockIsThere() {
        shown()
        group.binding.paymentTextView.performClick()
        var next: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        awaitMain { next = org.robolectric.Shadows.shadowOf(host).nextStartedActivityForResult; next != null }
        val started = next!!
        assertEquals("co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity", started.intent.component?.className)
        val items = started.intent.getParcelableArrayListExtra<co.valmetro.weply.entity.parcel.CheckoutItemParcel>("checkoutItemList")!!
        // The checkout intent carries one CheckoutItemParcel per cart line, in cart order, each
        // with its stock ids and quantity.
        assertEquals(listOf(listOf(9001L) to 2, listOf(9011L) to 1), items.map { it.checkoutItem.saleStockIds to it.checkoutItem.quantity })
    }

    @Test
    fun aPrintOnDemandSaleOpensItsEditorWhoseDoneBringsBackTheCartRefetched() {
        // Giving sale 1001 podProjectInfo makes its row show the editor link, and the editor page
        // is served by the same server.
        server.state.sale(1001L)["podProjectInfo"] = jsonOf("projectCode" to "P-7", "editorWebPageUrl" to server.server.url + "pod/editor")
        // The sell code set on option 9001 is expected back in the editor URL's
        // prodOptionSellCodeList.
        server.state.sale(1001L)["options"].list().map { it.obj() }.first { it["saleStockId"] == 9001L }["podOptionSellCode"] = "SELL-A"
        shown()
        sale(0).binding.editPodTextView.performClick()
        var next: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        awaitMain { next = org.robolectric.Shadows.shadowOf(host).nextStartedActivityForResult; next != null }
        val url = android.net.Uri.parse(next!!.intent.getStringExtra("lanveTroUrl"))
        assertEquals("P-7", url.getQueryParameter("projectCode"))
        assertEquals("""[{"prodOptionSellCode":"SELL-A","projectCount":2}]""", url.getQueryParameter("prodOptionSellCodeList"))
        assertEquals("1001", url.getQueryParameter("custNo"))

        // The editor is started with the same intent the cart launched, so it loads exactly that
        // URL in its WebView.
        val editor = org.robolectric.Robolectric.buildActivity(co.valmetro.weply.screen.pod_editor.LanveTroActivity::class.java, next!!.intent).setup().get()
        val webView = editor.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
        assertEquals(url.toString(), org.robolectric.Shadows.shadowOf(webView).lastLoadedUrl)
        val bridge = org.robolectric.Shadows.shadowOf(webView).getJavascriptInterface("webkit") as app.lanvetro.LanveTroJsBridge
        assertEquals("""{"saleItems":[{"quantity":0,"saleStockId":9001}]}""", bridge.getSaleItemList())
        server.state.cart.removeIf { it["cartItemId"] == 2L }
        bridge.goCart()
        assertEquals(true, editor.isFinishing)
        // Handing the editor's result code to the host is what makes the cart load again and show
        // one sale.
        org.robolectric.Shadows.shadowOf(host).receiveResult(next!!.intent, org.robolectric.Shadows.shadowOf(editor).resultCode, null)
        awaitMain { group.binding.salesLayout.childCount == 1 }
    }

    @Test
    fun anEmptyCartsShopNowOpensTheChosenShop() {
        // Cleared before the tab is first built, so it opens in its empty state.
        server.state.cart.clear()
        awaitMain { tab.binding.moveTextView.isShown }
        tab.binding.moveTextView.performClick()
        val intent = host.startedScreen(MainActivity::class.java)
        assertEquals("appshop://shop.example?view=shop&artistId=1&shop=GL", intent.getParcelableExtra<android.net.Uri>("deepLink").toString())
    }

    @Test
    fun anEmptyCartShowsTheProductsViewedInTheChosenShop() {
        server.state.cart.clear()
        // Viewed as the product detail stores a view: BackgroundTask 1 on the io scheduler.
        val product = RecentlyProduct().apply { artistId = 1; saleId = 1002L; shop = ShopType.GL; name = "Tour Hoodie"; imageUrl = "" }
        // blockingGet waits until the viewed product is stored, before the tab is first built and
        // reads it.
        Single.fromCallable(BackgroundTask(1, product, AppDatabase.getInstance(RuntimeEnvironment.getApplication()))).subscribeOn(Schedulers.io()).blockingGet()
        val list = tab.binding.recentlyRecyclerView
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, tab.binding.recentlyGroup.visibility)
        // Laying out the RecyclerView creates its item views, so their texts can be read.
        layOut(list)
        // Filtering on the name means other texts in the rows don't affect the check.
        assertEquals(listOf("Tour Hoodie"), texts(list).filter { it == "Tour Hoodie" })
    }

    @Test
    fun aSignedOutUsersLogInSignsInThroughTheAccountModuleAndComesBackToTheCart() {
        // The account module's SDK and a seeded account must exist before the signed-out tab's
        // login hands over to it.
        testsupport.AccountTestServer.initSdk(org.robolectric.RuntimeEnvironment.getApplication())
        testsupport.AccountTestServer.seedAccount("mina@example.com", "pass-word1")
        // A local tab built signed out, in place of the lazy property.
        val tab = CartTab(signedIn = false)
        awaitMain { tab.binding.moveTextView.text == tab.host.getString(R.string.t_log_in_or_sign_up) }
        tab.binding.moveTextView.performClick()
        testsupport.signInThroughModule(tab.host, "mina@example.com", "pass-word1")
        // Once signed in, the tab shows the seeded cart with both sales.
        awaitMain { tab.list.childCount == 2 && (tab.list.getChildAt(1) as ShippingGroupView).binding.salesLayout.childCount == 2 }
    }

    @Test
    fun aSignedOutUserIsAskedToSignIn() {
        val tab = CartTab(signedIn = false)
        awaitMain { tab.binding.descriptionTextView.text.isNotEmpty() }
        assertEquals(tab.host.getString(R.string.t_please_log_in_to_see_whats_inside_your_cart), tab.binding.descriptionTextView.text.toString())
    }

    @Test
    fun pullingTheCartDownLoadsTheCartChangedOnTheServerMeanwhile() {
        shown()
        server.state.cart.removeIf { it["cartItemId"] == 2L }
        val refresh = tab.binding.swipeRefreshLayout
        // Set to true first, so waiting for it to turn false shows the refresh has finished.
        refresh.isRefreshing = true
        // Reads SwipeRefreshLayout's private mListener through reflection and calls onRefresh
        // directly, as a pull gesture would.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitMain { group.binding.salesLayout.childCount == 1 && !refresh.isRefreshing }
        assertEquals("First Light (CD)", sale(0).binding.nameTextView.text.toString())
    }

    @Test
    fun anotherShopsGroupCannotBeOrderedAndAsksToChangeTheShop() {
        server.state.cart.clear()
        // A sale of the "US" shop, added as the only cart line, forms a group the current shop
        // cannot order.
        server.state.sales.add(jsonOf("saleId" to 1004L, "artistId" to 1L, "shop" to "US", "name" to "US Poster", "status" to "SALE", "salePrice" to 20.0,
            "options" to listOf(jsonOf("saleStockId" to 9031L, "saleOptionName" to "A2", "stock" to 5L))))
        server.state.cart.add(jsonOf("cartItemId" to 3L, "saleId" to 1004L, "saleStockId" to 9031L, "quantity" to 1L))
        shown()
        // The group's order button is disabled, and a visible text asks to change the shop.
        assertEquals(false, group.binding.paymentTextView.isEnabled)
        assertEquals("Please change the shop to USA to make your order", group.binding.invalidShippingCountryTextView.text.toString())
        assertEquals(View.VISIBLE, group.binding.invalidShippingCountryTextView.visibility)
    }
}
