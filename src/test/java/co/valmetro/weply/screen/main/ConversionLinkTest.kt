/*
 * Hands install conversion data to the tracking listener while the main activity is between create
 * and start. It then checks that the main screen routes the attached deep link to the tab it
 * names. A second test checks that an organic report does not count as a referral. A shop is set
 * in AppConfig first, as for a user who has chosen one.
 */
package co.valmetro.weply.screen.main

import app.config.AppConfig
import app.download.ShopType
import app.main.MainScreen
import co.valmetro.weply.entity.AppsflyerConversionData
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ShopServerRule
import testsupport.awaitMain
import tracking.AppsFlyerListener

/** A deferred deep link from AppsFlyer's conversion data is routed by the main screen at its start. */
@RunWith(RobolectricTestRunner::class)
class ConversionLinkTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * A first-launch report whose link opens the cart; only the status changes between the tests.
     */
    private fun conversion(status: String) = mutableMapOf<String, Any>("af_status" to status, "is_first_launch" to true,
        "af_dp" to "exampleapp://shop.example?view=cart")

    @Test
    fun aNonOrganicFirstLaunchOpensTheLinkedTab() {
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        // Only create() runs here, so the report arrives before the activity starts and routes its
        // links.
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).create()
        // While the start-up check runs, the listener AppsFlyer was started with (AppsFlyerTracker) reports the install.
        AppsFlyerListener().onConversionDataSuccess(conversion("Non-organic"))
        val main = controller.start().resume().visible().get()
        // Index 1 is the Cart tab, the second of the four tabs.
        awaitMain { (main.getBindingView() as MainScreen).navigator.selectedIndex == 1 }
    }

    @Test
    fun anOrganicInstallIsNoReferral() {
        // The !! fails the test if the map cannot be turned into conversion data at all.
        assertFalse(AppsflyerConversionData.toConversionData(conversion("Organic"))!!.isValidReferral())
    }
}
