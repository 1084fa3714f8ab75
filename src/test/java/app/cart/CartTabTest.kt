package app.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.CartFragment
import app.cart.shipping.ShippingGroupSaleOptionView
import app.cart.shipping.ShippingGroupSaleView
import app.cart.shipping.ShippingGroupView
import app.config.AppConfig
import app.download.ShopType
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.jsonOf
import stubserver.list
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.TabHost
import testsupport.awaitMain
import testsupport.signIn
import testsupport.signOut

@RunWith(RobolectricTestRunner::class)
class CartTabTest {
    @get:Rule
    val server = ShopServerRule()

    @Before
    fun chosenShop() {
        AppConfig.artist.id = 1
        AppConfig.artistShop.shopType = ShopType.GL
        AppConfig.artistShop.name = "Global"
        signIn()
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 2L))
        server.state.cart.add(jsonOf("cartItemId" to 2L, "saleId" to 1002L, "saleStockId" to 9011L, "quantity" to 1L))
    }

    @After
    fun signedOut() = signOut()

    private val host by lazy { TabHost.show(CartFragment()) }
    private val list: RecyclerView get() = host.get().findViewById(R.id.shippingGroupRecyclerView)
    private val presenter get() = ((host.get().supportFragmentManager.findFragmentByTag("tab") as CartFragment).getFragmentView() as app.cart.actions.CartFragmentView).getPresenter() as co.valmetro.weply.screen.cart.CartFragmentPresenter
    private val group: ShippingGroupView get() = list.getChildAt(1) as ShippingGroupView
    private fun sale(index: Int) = group.binding.salesLayout.getChildAt(index) as ShippingGroupSaleView
    private fun option(index: Int) = sale(index).binding.optionsLayout.getChildAt(0) as ShippingGroupSaleOptionView

    private fun shown() = awaitMain { list.childCount == 2 && (list.getChildAt(1) as ShippingGroupView).binding.salesLayout.childCount > 0 }

    private fun confirmDialog() {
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
        awaitMain { presenter.cartViewModel.badgeData.value?.cartItemCount == 2 }
    }

    @Test
    fun aChangedQuantityIsSentWhenTheCartIsLeft() {
        shown()
        option(0).binding.plusImageView.performClick()
        assertEquals("$110.50", group.binding.totalPriceTextView.text.toString())
        host.pause()
        awaitMain { server.state.cart.first { it["cartItemId"] == 1L }["quantity"] == 3L }
    }

    @Test
    fun aTypedQuantityIsTakenAndSentWhenTheCartIsLeft() {
        shown()
        val field = option(0).binding.quantityEditText
        field.requestFocus()
        field.setText("4")
        assertEquals("$129.00", group.binding.totalPriceTextView.text.toString())
        host.pause()
        awaitMain { server.state.cart.first { it["cartItemId"] == 1L }["quantity"] == 4L }
    }

    @Test
    fun unselectedSalesLeaveTheTotalAndSelectAllBringsThemBack() {
        shown()
        sale(1).binding.checkTextView.performClick()
        assertEquals("$37.00", group.binding.totalPriceTextView.text.toString())
        group.binding.selectAllTextView.performClick()
        assertEquals("$92.00", group.binding.totalPriceTextView.text.toString())
        group.binding.selectAllTextView.performClick()
        assertEquals("$0.00", group.binding.totalPriceTextView.text.toString())
    }

    @Test
    fun aSaleIsDeletedOnceConfirmed() {
        shown()
        sale(0).binding.deleteImageView.performClick()
        confirmDialog()
        awaitMain { server.state.cart.size == 1 && group.binding.salesLayout.childCount == 1 }
        assertEquals("Tour Hoodie", sale(0).binding.nameTextView.text.toString())
    }

    @Test
    fun soldOutItemsAreRemovedOnceConfirmed() {
        server.state.cart.add(jsonOf("cartItemId" to 3L, "saleId" to 1001L, "saleStockId" to 9002L, "quantity" to 1L))
        shown()
        host.get().findViewById<View>(R.id.deleteAllSoldOutTextView).performClick()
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
        awaitMain { next = org.robolectric.Shadows.shadowOf(host.get()).nextStartedActivityForResult; next != null }
        val started = next!!
        assertEquals("co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity", started.intent.component?.className)
        val items = started.intent.getParcelableArrayListExtra<co.valmetro.weply.entity.parcel.CheckoutItemParcel>("checkoutItemList")!!
        assertEquals(listOf(listOf(9001L) to 2, listOf(9011L) to 1), items.map { it.checkoutItem.saleStockIds to it.checkoutItem.quantity })
    }

    @Test
    fun aPrintOnDemandSaleOpensItsEditorWhoseDoneBringsBackTheCartRefetched() {
        server.state.sale(1001L)["podProjectInfo"] = jsonOf("projectCode" to "P-7", "editorWebPageUrl" to server.server.url + "pod/editor")
        server.state.sale(1001L)["options"].list().map { it.obj() }.first { it["saleStockId"] == 9001L }["podOptionSellCode"] = "SELL-A"
        shown()
        sale(0).binding.editPodTextView.performClick()
        var next: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        awaitMain { next = org.robolectric.Shadows.shadowOf(host.get()).nextStartedActivityForResult; next != null }
        val url = android.net.Uri.parse(next!!.intent.getStringExtra("lanveTroUrl"))
        assertEquals("P-7", url.getQueryParameter("projectCode"))
        assertEquals("""[{"prodOptionSellCode":"SELL-A","projectCount":2}]""", url.getQueryParameter("prodOptionSellCodeList"))
        assertEquals("1001", url.getQueryParameter("custNo"))

        val editor = org.robolectric.Robolectric.buildActivity(co.valmetro.weply.screen.pod_editor.LanveTroActivity::class.java, next!!.intent).setup().get()
        val webView = editor.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
        assertEquals(url.toString(), org.robolectric.Shadows.shadowOf(webView).lastLoadedUrl)
        val bridge = org.robolectric.Shadows.shadowOf(webView).getJavascriptInterface("webkit") as app.lanvetro.LanveTroJsBridge
        assertEquals("""{"saleItems":[{"quantity":0,"saleStockId":9001}]}""", bridge.getSaleItemList())
        server.state.cart.removeIf { it["cartItemId"] == 2L }
        bridge.goCart()
        assertEquals(true, editor.isFinishing)
        org.robolectric.Shadows.shadowOf(host.get()).receiveResult(next!!.intent, org.robolectric.Shadows.shadowOf(editor).resultCode, null)
        awaitMain { group.binding.salesLayout.childCount == 1 }
    }

    @Test
    fun anEmptyCartsShopNowOpensTheChosenShop() {
        server.state.cart.clear()
        awaitMain { host.get().findViewById<android.widget.TextView>(R.id.moveTextView).isShown }
        host.get().findViewById<View>(R.id.moveTextView).performClick()
        val intent = org.robolectric.Shadows.shadowOf(host.get()).nextStartedActivity
        assertEquals("co.valmetro.weply.screen.main.MainActivity", intent.component?.className)
        assertEquals("appshop://shop.example?view=shop&artistId=1&shop=GL", intent.getParcelableExtra<android.net.Uri>("deepLink").toString())
    }

    @Test
    fun aSignedOutUsersLogInSignsInThroughTheAccountModuleAndComesBackToTheCart() {
        signOut()
        testsupport.AccountTestServer.initSdk(org.robolectric.RuntimeEnvironment.getApplication())
        testsupport.AccountTestServer.seedAccount("mina@example.com", "pass-word1")
        awaitMain { host.get().findViewById<android.widget.TextView>(R.id.moveTextView).text == host.get().getString(R.string.t_log_in_or_sign_up) }
        host.get().findViewById<View>(R.id.moveTextView).performClick()
        testsupport.signInThroughModule(host.get(), "mina@example.com", "pass-word1")
        awaitMain { presenter.cartViewModel.tabSelection.value == kotlin.Pair(1, true) }
    }

    @Test
    fun aSignedOutUserIsAskedToSignIn() {
        signOut()
        host.get()
        awaitMain { host.get().findViewById<android.widget.TextView>(R.id.descriptionTextView).text.isNotEmpty() }
        assertEquals(
            host.get().getString(R.string.t_please_log_in_to_see_whats_inside_your_cart),
            host.get().findViewById<android.widget.TextView>(R.id.descriptionTextView).text.toString()
        )
    }
}
