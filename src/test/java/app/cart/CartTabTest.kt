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
