/*
 * Runs ShopDetailActivity for a pickup sale seeded before each test, with the device's location
 * supplied through the DeviceLocation shadow. Once the sale has loaded, the detail checks the
 * device's distance from the pickup place. A device far away gets a dialog saying where pickup is
 * possible, and when no location can be had, a failure toast shows.
 */
package co.valmetro.weply.screen.shop.detail

import co.valmetro.weply.R
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.DeviceLocation
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.latestToastText
import testsupport.signOut
import testsupport.openSaleFromCart
import testsupport.deviceAt
import testsupport.pickupSale

/** The pickup distance check a pickup sale's detail runs once loaded, on the device's location. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class ShopDetailPickupTest {
    @get:Rule
    val shop = ShopServerRule()

    @Before
    fun aPickupSale() {
        shop.state.pickupSale()
    }

    @After
    fun tearDown() = signOut()

    /** The detail as the cart's row opens it, signed in. */
    private fun openDetail(): ShopDetailActivity = shop.openSaleFromCart(1001L)

    @Test
    fun aMemberFarFromThePickupIsToldWhereThePickupIsPossible() {
        // Some 330 km away.
        deviceAt(35.1796, 129.0756)
        val detail = openDetail()
        // The expected text is built from the app's own string resource, filled with the place
        // name and the two figures the seeded pickup sale should produce.
        val message = detail.getString(R.string.t_possible_pickup_area, "Riverside Hall", "2.0", "1.2")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && message in dialogTexts() }
    }

    @Test
    fun withoutTheLocationPermissionTheCheckSaysTheLocationFailed() {
        // deviceAt is never called here, so no location is available and the check ends in the
        // failure toast.
        val detail = openDetail()
        awaitMain { latestToastText() == detail.getString(R.string.t_failed_gps) }
    }
}
