/*
 * Checks what a pickup sale's order button in the cart tab does, depending on the device's
 * location permission, its location setting and its distance from the pickup place. The
 * DeviceLocation shadow and deviceAt set the device's state before the tab is built. order taps
 * the group's order button, and nextStarted polls for the screen that opens. Each test then checks
 * whether checkout, the permission screen, a distance dialog or the location settings follow.
 */
package app.cart

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import app.cart.shipping.ShippingGroupView
import co.valmetro.weply.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.jsonOf
import testsupport.CartTab
import testsupport.DeviceLocation
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.deviceAt
import testsupport.pickupSale

/** The cart's order of a pickup sale: the location permission, the device's location and the pickup's distance limit. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class CartPickupTest {
    @get:Rule
    val server = ShopServerRule()

    @Before
    fun aPickupSaleInTheCart() {
        // pickupSale seeds the server with the pickup sale; the cart line below points to its sale
        // 1001 and stock 9001.
        server.state.pickupSale()
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 1L))
    }

    private val tab by lazy { CartTab() }
    /**
     * A getter, so the location service is looked up again on each access.
     */
    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The pickup sale's group ordered with its order button; the screen that then opens. */
    private fun order(): ShadowActivity.IntentForResult {
        val list = tab.list
        // Waits until the list has both children and the shipping group at index 1 has bound its
        // sales, so the click lands on a filled group.
        awaitMain { list.childCount == 2 && (list.getChildAt(1) as ShippingGroupView).binding.salesLayout.childCount > 0 }
        (list.getChildAt(1) as ShippingGroupView).binding.paymentTextView.performClick()
        return nextStarted()
    }

    private fun nextStarted(): ShadowActivity.IntentForResult {
        var next: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult takes the intent off the shadow's queue, so the loop keeps
        // the first one that appears; checks for null later in the file rely on nothing else
        // having started.
        awaitMain { next = shadowOf(tab.host).nextStartedActivityForResult; next != null }
        return next!!
    }

    @Test
    fun aMemberNearThePickupGoesOnToCheckout() {
        // Some 50 m from the hall.
        deviceAt(37.5669, 126.978)
        val next = order()
        // Within reach of the pickup place, the order goes straight to checkout.
        assertEquals("co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity", next.intent.component?.className)
    }

    @Test
    fun aMemberFarFromThePickupIsToldWhereThePickupIsPossible() {
        // Some 330 km away.
        deviceAt(35.1796, 129.0756)
        val list = tab.list
        awaitMain { list.childCount == 2 }
        (list.getChildAt(1) as ShippingGroupView).binding.paymentTextView.performClick()
        // The expected text is built from the same string resource and arguments, so it matches
        // whatever the resource's wording is.
        val message = tab.host.getString(R.string.t_possible_pickup_area, "Riverside Hall", "2.0", "1.2")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && message in dialogTexts() }
        // Far away, only the dialog shows and no screen is started.
        assertEquals(null, shadowOf(tab.host).nextStartedActivityForResult)
    }

    @Test
    fun withoutThePermissionItIsAskedForAndOnceGrantedTheOrderGoesOn() {
        deviceAt(37.5669, 126.978, granted = false)
        val refused = order()
        // Without the permission, the order opens the permission screen instead of checkout.
        assertEquals("co.valmetro.weply.screen.common.permission.PermissionManagerActivity", refused.intent.component?.className)
        assertEquals("LOCATION", refused.intent.getStringExtra("permission"))
        // Refused, the order stays in the cart; the order button asks again.
        shadowOf(tab.host).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(null, shadowOf(tab.host).nextStartedActivityForResult)
        val list = tab.list
        (list.getChildAt(1) as ShippingGroupView).binding.paymentTextView.performClick()
        val asked = nextStarted()
        assertEquals("co.valmetro.weply.screen.common.permission.PermissionManagerActivity", asked.intent.component?.className)
        // The permission is granted before the OK result is delivered, so the tab's recheck finds
        // it and goes on to checkout.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(tab.host).receiveResult(asked.intent, Activity.RESULT_OK, null)
        assertEquals("co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity", nextStarted().intent.component?.className)
    }

    @Test
    fun withTheLocationOffTheLocationSettingsAreOffered() {
        deviceAt(37.5669, 126.978)
        // The permission is granted but the LocationManager shadow reports location as off, so the
        // tab asks for the location setting instead.
        shadowOf(manager).setLocationEnabled(false)
        val list = tab.list
        awaitMain { list.childCount == 2 }
        (list.getChildAt(1) as ShippingGroupView).binding.paymentTextView.performClick()
        val ask = tab.host.getString(R.string.t_allow_gps_service)
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && ask in dialogTexts() }
        // Runs pending main-thread work before the dialog's confirm view is looked up and tapped.
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTextView).performClick()
        // Confirming opens the system's location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().intent.action)
    }
}
