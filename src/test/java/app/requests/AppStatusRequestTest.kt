/*
 * Sets the maintenance and sunset properties in the shop server's state, fetches the app status
 * through the gateway, and checks the update that each installed version gets and the sunset
 * popup's content.
 */
package app.requests

import api.ApiGateway
import app.requests.AppStatus.Update
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.jsonOf
import testsupport.ShopServerRule

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStatusRequestTest {
    @get:Rule
    val shop = ShopServerRule()

    @Suppress("UNCHECKED_CAST")
    private fun status() = (ApiGateway.call(AppStatusRequest.instance) as Single<AppStatus>).blockingGet()

    @Test
    fun theVersionFieldsDecideTheUpdateOnEachSide() {
        shop.state.appProperties["maintenance"] = jsonOf("android" to jsonOf("version" to jsonOf(
            "minVersion" to "2.0.0", "optionalUpdateVersion" to "2.3.0", "latestVersion" to "2.3.1")))
        val status = status()
        // With min 2.0.0, optional 2.3.0 and latest 2.3.1, version parts are compared as numbers:
        // 2.2.10 is below 2.3.0 (OPTIONAL), and 2.10.0 is above 2.3.1 (NONE), which a text
        // comparison would reverse. 2.3.0 itself gets NONE even though 2.3.1 is newer.
        assertEquals(Update.FORCED, status.updateFor("1.9.9"))
        assertEquals(Update.OPTIONAL, status.updateFor("2.0"))
        assertEquals(Update.OPTIONAL, status.updateFor("2.2.10"))
        assertEquals(Update.NONE, status.updateFor("2.3.0"))
        assertEquals(Update.NONE, status.updateFor("2.10.0"))
    }

    @Test
    fun theSunsetPopupComesWithItsLinkByLanguage() {
        shop.state.appProperties["appSunsetPopup"] = jsonOf("appSunset" to true, "contents" to jsonOf("EN" to jsonOf(
            "title" to "Goodbye", "body" to "This app closes.", "closedButton" to jsonOf("text" to "Close"),
            "shortcutButton" to jsonOf("text" to "Open", "link" to "https://shop.invalid/new"))))
        val sunset = status().sunset
        assertTrue(sunset.appSunset)
        // The content is keyed "EN" in the property but found under "en", so the language keys are
        // lowercased.
        assertEquals("https://shop.invalid/new", sunset.contentMap!!["en"]!!.linkButton.link)
        // With no maintenance versions set, even 1.0.0 gets no update.
        assertEquals(Update.NONE, status().updateFor("1.0.0"))
    }
}
