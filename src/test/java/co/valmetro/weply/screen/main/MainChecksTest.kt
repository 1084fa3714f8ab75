/*
 * Runs the main screen's start-up checks against the stub shop server, with a shop set in
 * AppConfig before each test. The checks cover maintenance, required and optional updates, no
 * network and the app sunset popup. Each test seeds shop.state before the activity is built,
 * because the checks read it during start-up. The test then waits on the main looper for the
 * dialog or started activity that the check produces. Dialog texts are compared in display order
 * through dialogTexts, and while the splash layout stays visible the tabs have not opened.
 */
package co.valmetro.weply.screen.main

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.config.AppConfig
import app.download.ShopType
import app.main.MainScreen
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.common.ExitActivity
import co.valmetro.weply.screen.common.maintenance.MaintenanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.jsonOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts

/** The start-up checks of the main screen against the shop server replacement, for a user whose shop is chosen. */
@RunWith(RobolectricTestRunner::class)
class MainChecksTest {
    @get:Rule
    val shop = ShopServerRule()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun chooseShop() {
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()

    private fun MainActivity.isShown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Stops the server and the device's network; the block returned brings both back. */
    private fun offline(): () -> Unit {
        // The port is read before the stop, so the server brought back later answers at the same
        // address the app already uses.
        val port = shop.server.port
        shop.server.stop()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so the returned block can put it back.
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        return { shop.server = StubServer().start(port); shadowOf(manager).setActiveNetworkInfo(network) }
    }

    private fun versions(min: String, optional: String) {
        // latestVersion is set to the optional version. These tests expect the app's own version
        // to be at least 1.0 but below 1.0.1. So min "1.0.1" forces an update, while min "1.0"
        // with optional "1.0.1" only offers one.
        shop.state.appProperties["maintenance"] = jsonOf("android" to jsonOf("version" to jsonOf(
            "minVersion" to min, "optionalUpdateVersion" to optional, "latestVersion" to optional)))
    }

    @Test
    fun theStartOpensTheFirstTabAndABadgeWithANewNoticeMarksMy() {
        val activity = start()
        val screen = activity.getBindingView() as MainScreen
        // The splash layout goes away once the checks pass and the tabs open.
        awaitMain { !activity.isShown(R.id.splashLayout) }
        assertEquals(0, screen.navigator.selectedIndex)
        // The shop home (tab 0) loads the badge and hands it to the main screen.
        awaitMain { activity.isShown(R.id.myNewImageView) }
    }

    @Test
    fun maintenanceOpensItsScreenWhichShowsTheMessageAndExitsOnBack() {
        shop.state.maintenanceMessage = "Back at ten."
        val main = start()
        // Maintenance is reported by starting another screen, so the test waits until an activity
        // has been started.
        awaitMain { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, intent.component!!.className)

        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup().get()
        val webView = maintenance.findViewById<WebView>(R.id.webView)
        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        // The maintenance page is loaded from the server's "maintenance/" path.
        assertEquals(shop.server.url + "maintenance/", shadowOf(webView).lastLoadedUrl)
        // The page does not load: the screen shows the message it was opened with.
        shadowOf(webView).webViewClient.onReceivedError(webView, null, null)
        assertEquals("Back at ten.", maintenance.findViewById<TextView>(R.id.messageTextView).text.toString())

        maintenance.onBackPressed()
        // Back on the maintenance screen leaves the app through ExitActivity.
        assertEquals(ExitActivity::class.java.name, shadowOf(maintenance).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAppBelowTheMinimumVersionMustUpdateBeforeTheTabsAndIsCheckedAgainOnReturnWhereOfflineItOffersToTryAgain() {
        versions(min = "1.0.1", optional = "1.0.1")
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        val activity = controller.get()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf(app.getString(R.string.start_update_required), app.getString(R.string.start_update)), dialogTexts())
        assertTrue(activity.isShown(R.id.splashLayout))
        // -1 means no tab has been selected, so the required update blocks the tabs.
        assertEquals(-1, (activity.getBindingView() as MainScreen).navigator.selectedIndex)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTextView).performClick()
        // The update button hands a view intent to the device, which leads to the store.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        // Back from the store offline: the screen offers to try again.
        val online = offline()
        // Dialogs shown so far are counted, so the wait below only counts the ones the resume
        // adds.
        val shown = ShadowDialog.getShownDialogs().size
        controller.pause().resume()
        // The resume offers to try again at once, and again when the check it starts has failed offline: only then does the network come back.
        awaitMain { ShadowDialog.getShownDialogs().size == shown + 2 }
        // The latest dialog is the retry dialog shown after the failed check, with cancel and
        // try-again buttons.
        assertEquals(listOf(app.getString(R.string.t_please_check_your_network_connection_or_try_again),
            app.getString(R.string.t_cancel), app.getString(R.string.t_try_again)), dialogTexts())

        // Online with the required version, trying again runs the check and the tabs open.
        online()
        // Lowered before the retry, so the check that the retry starts passes and the tabs open.
        versions(min = "1.0", optional = "1.0")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTextView).performClick()
        awaitMain { !activity.isShown(R.id.splashLayout) }
        // A passing check closes the retry dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, (activity.getBindingView() as MainScreen).navigator.selectedIndex)
    }

    @Test
    fun anOfflineStartShowsTheNetworkMessageWhoseOkClosesTheScreen() {
        offline()
        val activity = start()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // At start-up with no network, the dialog only has an OK button, and tapping it closes the
        // main screen rather than retrying.
        assertEquals(listOf(app.getString(R.string.t_please_check_your_network_connection_or_try_again), app.getString(R.string.t_ok)), dialogTexts())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.isFinishing }
    }

    @Test
    fun anAppBelowTheOptionalVersionMayUpdateLater() {
        versions(min = "1.0", optional = "1.0.1")
        val activity = start()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // An optional update shows a later button next to update.
        assertEquals(listOf(app.getString(R.string.start_update_optional), app.getString(R.string.start_later), app.getString(R.string.start_update)), dialogTexts())
        // Tapping later skips the update and lets the start-up go on to the tabs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelTextView).performClick()
        awaitMain { !activity.isShown(R.id.splashLayout) }
        assertEquals(0, (activity.getBindingView() as MainScreen).navigator.selectedIndex)
    }

    private fun sunset() {
        // The popup texts sit under a language key, "EN" here, next to the sunset flag.
        shop.state.appProperties["appSunsetPopup"] = jsonOf("appSunset" to true, "contents" to jsonOf("EN" to jsonOf(
            "title" to "Moving on", "body" to "This app closes soon.",
            "closedButton" to jsonOf("text" to "Close"),
            "shortcutButton" to jsonOf("text" to "Open the new app", "link" to "https://example.com/new"))))
    }

    @Test
    fun theAppSunsetPopupShowsTheServersTextsAndItsCloseGoesOnToTheTabs() {
        sunset()
        val activity = start()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Order shown: title, body, close button, link button.
        assertEquals(listOf("Moving on", "This app closes soon.", "Close", "Open the new app"), dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelTextView).performClick()
        awaitMain { !activity.isShown(R.id.splashLayout) }
        assertEquals(0, (activity.getBindingView() as MainScreen).navigator.selectedIndex)
    }

    /** The sunset popup's link (the dialog ClickDispatcher's kind 17) opens its page and closes the app. */
    @Test
    fun theAppSunsetPopupsLinkOpensItsPageAndClosesTheApp() {
        sunset()
        val activity = start()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Takes away every activity started so far, so the two read after the click are only the
        // ones the link starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTextView).performClick()
        // Both the page and the exit are started, in no fixed order, so they are compared as a
        // set. An intent without a component is written as its action and link.
        val started = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(setOf("${Intent.ACTION_VIEW} https://example.com/new", ExitActivity::class.java.name),
            started.map { it.component?.className ?: "${it.action} ${it.dataString}" }.toSet())
    }
}
