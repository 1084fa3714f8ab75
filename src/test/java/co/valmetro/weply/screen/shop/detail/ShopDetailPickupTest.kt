package co.valmetro.weply.screen.shop.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.config.AppConfig
import app.download.ShopType
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.DeviceLocation
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.latestToastText
import testsupport.signIn
import testsupport.signOut

/** The pickup distance check a pickup sale's detail runs once loaded, on the device's location. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class ShopDetailPickupTest {
    @get:Rule
    val shop = ShopServerRule()

    @Before
    fun aPickupSale() {
        shop.state.sale(1001L).putAll(mapOf("sectionType" to "ON_SITE_PICKUP", "pickupInfo" to mapOf(
            "isDistanceLimit" to true, "distanceLimit" to 2000, "locationName" to "Riverside Hall",
            "latitude" to 37.5665, "longitude" to 126.978)))
    }

    @After
    fun tearDown() = signOut()

    /** The device at [latitude], [longitude]. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /** The detail as the cart's row opens it, signed in. */
    private fun openDetail(): ShopDetailActivity {
        signIn()
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity::class.java)
            .putExtra("artistId", 1L).putExtra("productId", 1001L).putExtra("productName", "A sale")
        return Robolectric.buildActivity(ShopDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aMemberFarFromThePickupIsToldWhereThePickupIsPossible() {
        // Some 330 km away.
        deviceAt(35.1796, 129.0756)
        val detail = openDetail()
        val message = detail.getString(R.string.t_possible_pickup_area, "Riverside Hall", "2.0", "1.2")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && message in dialogTexts() }
    }

    @Test
    fun withoutTheLocationPermissionTheCheckSaysTheLocationFailed() {
        val detail = openDetail()
        awaitMain { latestToastText() == detail.getString(R.string.t_failed_gps) }
    }
}
