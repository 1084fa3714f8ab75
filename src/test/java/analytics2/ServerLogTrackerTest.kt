/*
 * Checks that one event sent through AnalyticsDispatcher reaches the shop server's log as a single
 * JSON record. The record must carry category "shop" and no label or value. Its event_property
 * must hold the artist id from AppConfig, the sale id and the title from the sale details, and
 * user_key as the text "NULL".
 */
package analytics2

import app.analytics.SaleDetails
import app.config.AppConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ShopServerRule
import testsupport.awaitMain

/** The server-log tracker that the app registers at start-up sends each event to the shop server's log. */
@RunWith(RobolectricTestRunner::class)
class ServerLogTrackerTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun anEventReachesTheServerLogWithTheAppsArtistWhereTheSaleNamesNone() {
        // AppConfig.artist is shared app state, and the log's label_artist_id must echo this value
        // as "42", because the SaleDetails below set no artist.
        AppConfig.artist.id = 42
        // The null and blank arguments here are why the record is expected to carry neither
        // event_label nor event_value.
        AnalyticsDispatcher.execute(TrackingScreen.SHOP, EventAction.CLICK, null, " ",
            SaleDetails(saleId = "7", staticProperty = mapOf("screen_name" to "shop", "title" to "x")))
        // Sending is asynchronous, so the test waits on the main looper until the server has
        // stored a log line.
        awaitMain { shop.state.logs.isNotEmpty() }

        // single() also fails if more than one record arrived, so exactly one event must be
        // logged.
        val log = JSONObject(shop.state.logs.single())
        assertEquals("shop", log.getString("event_category"))
        assertFalse(log.has("event_label") || log.has("event_value"))
        val property = log.getJSONObject("event_property")
        assertEquals(listOf("42", "7", "NULL", "x"), listOf("label_artist_id", "sale_id", "user_key", "title").map { property.getString(it) })
    }
}
