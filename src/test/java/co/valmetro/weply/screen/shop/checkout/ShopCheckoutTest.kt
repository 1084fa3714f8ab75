package co.valmetro.weply.screen.shop.checkout

import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.CartFragment
import app.cart.shipping.ShippingGroupView
import app.config.AppConfig
import app.databinding.CheckoutBinding
import app.download.ShopType
import app.shop.checkout.ShopCheckoutView
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubserver.jsonOf
import stubserver.list
import testsupport.ShopServerRule
import testsupport.TabHost
import testsupport.awaitMain
import testsupport.signIn
import testsupport.signOut

/** The checkout as the cart tab's order button opens it, on the shop server's order sheet. */
@RunWith(RobolectricTestRunner::class)
class ShopCheckoutTest {
    @get:Rule
    val server = ShopServerRule()

    @Before
    fun cartAndAddressBook() {
        AppConfig.artist.id = 1
        AppConfig.artistShop.shopType = ShopType.GL
        AppConfig.artistShop.name = "Global"
        signIn()
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 2L))
        server.state.cart.add(jsonOf("cartItemId" to 2L, "saleId" to 1002L, "saleStockId" to 9011L, "quantity" to 1L))
        val phone = jsonOf("countryCallingCode" to "1", "number" to "2125550100")
        server.state.addresses["shipping"].list().add(jsonOf(
            "userShippingAddressId" to 7L, "firstName" to "Mina", "lastName" to "Park", "isDefaultAddress" to true,
            "isValidShippingCountry" to true, "phoneNumber" to phone,
            "address" to jsonOf("countryCode" to "US", "city" to "New York", "zipCode" to "10001", "address1" to "1 Main St")
        ))
        server.state.addresses["senders"].list().add(jsonOf(
            "userSyvaZaId" to 3L, "firstName" to "Mina", "lastName" to "Park", "email" to "mina@example.com",
            "isDefaultSender" to true, "phoneNumber" to phone
        ))
    }

    private var opened: ShopCheckoutActivity? = null

    /** The checkout stays in the app's activity stack, which a later deep link would find. */
    @After
    fun signedOut() {
        opened?.let { app.config.ActivityStack.activities.remove(it) }
        signOut()
    }

    /** The cart tab's order button, then the checkout its intent opens, loaded. */
    private fun checkout(): ShopCheckoutActivity {
        val host = TabHost.show(CartFragment())
        val list: RecyclerView = host.get().findViewById(R.id.shippingGroupRecyclerView)
        awaitMain { list.childCount == 2 && (list.getChildAt(1) as ShippingGroupView).binding.salesLayout.childCount > 0 }
        (list.getChildAt(1) as ShippingGroupView).binding.paymentTextView.performClick()
        var next: ShadowActivity.IntentForResult? = null
        awaitMain { next = shadowOf(host.get()).nextStartedActivityForResult; next != null }
        val activity = Robolectric.buildActivity(ShopCheckoutActivity::class.java, next!!.intent).setup().get()
        opened = activity
        awaitMain { (activity.getPresenter2() as ShopCheckoutPresenter).orderCheckout != null && !activity.getPresenter2().isLocked() }
        return activity
    }

    private val ShopCheckoutActivity.binding get() = (getBindingView() as ShopCheckoutView).binding as CheckoutBinding

    @Test
    fun theOrderButtonOpensTheCheckoutOnTheServersOrderSheet() {
        val activity = checkout()
        val sheet = (activity.getPresenter2() as ShopCheckoutPresenter).orderCheckout!!
        assertEquals("First Light (CD)", sheet.saleList[0].saleName)
        assertEquals(sheet.userShippingAddress!!.getName(AppConfig.evleraLanguage), activity.binding.shippingAddressView.userName)
        assertEquals(7L, sheet.userShippingAddress!!.userShippingAddressId)
    }
}
