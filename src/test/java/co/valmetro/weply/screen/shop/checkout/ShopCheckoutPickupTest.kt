/*
 * Robolectric tests of the pay step for a pickup sale that may be ordered only near its hall. The
 * DeviceLocation shadow fakes the device's position, and Google's location package is instrumented
 * so the shadow can apply. Each test seeds a pickup sale with a sender but no address and grants
 * fine location. It then places the device near the hall, opens the checkout with all cash used
 * and the terms agreed, and taps pay. The pay step asks for agreement to location use before the
 * position is judged, so moving the device between pay taps changes the outcome.
 */
package co.valmetro.weply.screen.shop.checkout

import android.Manifest
import android.view.View
import app.databinding.CheckoutBinding
import app.shop.checkout.ShopCheckoutView
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.jsonOf
import stubserver.list
import testsupport.DeviceLocation
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.signOut
import testsupport.addDefaultSenderAndAddress
import testsupport.signInToGlobalShop
import testsupport.openCheckout
import testsupport.checkoutBinding
import testsupport.deviceAt
import testsupport.pickupSale

/** The checkout's pay step for a pickup with a distance limit: the location use agreed to, then the device's location checked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class ShopCheckoutPickupTest {
    @get:Rule
    val server = ShopServerRule()

    @Before
    fun aPickupSaleInTheCart() {
        signInToGlobalShop()
        // The pickup sale is seeded before the cart line that refers to sale 1001.
        server.state.pickupSale()
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 1L))
        // address = false adds the sender only, with no shipping address.
        server.addDefaultSenderAndAddress(address = false)
        server.state.cash["ownedCash"] = 100.0
        // Fine location is granted up front, so the app's permission check passes without a system
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Some 50 m from the hall.
        deviceAt(37.5669, 126.978)
    }

    /**
     * Every checkout opened, so that teardown can take it out of the shared activity stack.
     */
    private val opened = ArrayList<ShopCheckoutActivity>()

    @After
    fun signedOut() {
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    /** The cart's order button (whose pickup check passes), then the checkout its intent opens, loaded and paid in cash. */
    private fun checkout(): ShopCheckoutActivity {
        val activity = openCheckout(opened)
        val binding = activity.checkoutBinding
        // All cash is used (100.0 owned), so paying needs no other method.
        binding.cashView.binding.applyTextView.performClick()
        binding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        return activity
    }

    private fun ShopCheckoutActivity.pay() {
        // Drains the intents started so far, so the waits after paying see only the next screen.
        while (shadowOf(this).nextStartedActivity != null) Unit
        ((getBindingView() as ShopCheckoutView).binding as CheckoutBinding).cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
    }

    /** The location use agreed to in the pay step's question. */
    private fun ShopCheckoutActivity.agreeToTheLocationUse() {
        val question = getString(R.string.t_agreed_location)
        // Waits until the latest dialog is showing and holds the question, then idles the main
        // looper so its pending work runs before the confirm tap.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && question in dialogTexts() }
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTextView).performClick()
    }

    @Test
    fun aPickupNearThePickupIsOrderedOnceTheLocationUseIsAgreedTo() {
        val activity = checkout()
        activity.pay()
        activity.agreeToTheLocationUse()
        var next: android.content.Intent? = null
        awaitMain { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(ThankYouActivity::class.java.name, next!!.component!!.className)
        // Agreeing reaches the server as the user's isLocationEnabled flag.
        assertEquals(true, server.state.user["isLocationEnabled"])
        // The thank-you screen's orderSheetNumber extra matches the last order the server
        // recorded.
        assertEquals(next!!.getLongExtra("orderSheetNumber", 0), server.state.orders.last()["orderSheetNumber"])
    }

    @Test
    fun aMemberWhoHasMovedAwayIsToldWhereThePickupIsPossibleAndBackNearIsNotAskedAgain() {
        // The order count before paying, so the test can show that the refused pay step placed
        // nothing.
        val orders = server.state.orders.size
        val activity = checkout()
        // Some 330 km away by the time of paying.
        deviceAt(35.1796, 129.0756)
        activity.pay()
        activity.agreeToTheLocationUse()
        // The expected message is formatted with the hall's name and the two values "2.0" and
        // "1.2".
        val message = activity.getString(R.string.t_possible_pickup_area, "Riverside Hall", "2.0", "1.2")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && message in dialogTexts() }
        assertEquals(orders, server.state.orders.size)
        // Back near the hall: the location use agreed to is kept, so the pay step asks no more.
        ShadowDialog.getLatestDialog().dismiss()
        deviceAt(37.5669, 126.978)
        // Paying again skips agreeToTheLocationUse; one order more than at the start shows that
        // only this second tap placed an order.
        activity.pay()
        var next: android.content.Intent? = null
        awaitMain { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(ThankYouActivity::class.java.name, next!!.component!!.className)
        assertEquals(orders + 1, server.state.orders.size)
    }
}
