/*
 * Tests the edge paths of the notification list and detail screens: a signed-out change, a save
 * with no change, a save that fails while the shop server is stopped, and a deep link. Helpers
 * build the list activity, optionally with a deepLink extra, and wait for its two artist rows.
 * They then tap one row and build the detail activity from the queued intent, so each test drives
 * the real start-for-result hand-off. The shop server's state records what reached it, and a null
 * notificationSettings there shows no save was sent.
 */
package co.valmetro.weply.screen.more

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.NotificationDetailBinding
import app.notification2.NotificationTypeView
import app.notificationdetail.NotificationSettingDetailActivity
import co.valmetro.weply.R
import co.valmetro.weply.entity.parcel.NotificationParcel
import co.valmetro.weply.screen.more.notification.NotificationActivity
import co.valmetro.weply.screen.more.notification.detail.NotificationDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.openLink
import testsupport.startedScreen
import testsupport.dialogTexts
import testsupport.settle
import testsupport.signIn
import testsupport.signOut
import testsupport.tap
import java.time.Duration

/** The notification screens' rules: signed out, an unchanged save, a failed save, and the links that open them. */
@RunWith(RobolectricTestRunner::class)
class NotificationRulesTest {
    @get:Rule
    val shop = ShopServerRule()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test so that a sign-in made by one test does not leave the next test signed
     * in.
     */
    @After
    fun signedOut() = signOut()

    /** The list as the More tab's row opens it, [link] as a notification's link hands it on. */
    private fun list(link: Uri? = null): ActivityController<NotificationActivity> {
        // The link rides as the deepLink extra on the normal list intent, the way a notification's
        // link is handed on.
        val intent = NotificationActivity.createIntent(app).apply { link?.let { putExtra("deepLink", it) } }
        return Robolectric.buildActivity(NotificationActivity::class.java, intent).setup()
    }

    private fun rows(list: Activity) = list.findViewById<LinearLayout>(R.id.notificationsLayout)

    private fun detailOf(list: Activity, row: Int): Pair<android.content.Intent, NotificationDetailActivity> {
        // The list loads its two artist rows asynchronously; tapping before they exist would miss
        // the row.
        awaitMain { rows(list).childCount == 2 }
        rows(list).getChildAt(row).tap()
        // The intent is returned along with the built detail, because it is needed later to hand
        // the detail's result back to the list.
        val intent = shadowOf(list).nextStartedActivityForResult.intent
        return intent to Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup().get()
    }

    private fun binding(detail: NotificationDetailActivity) =
        (detail.getBindingView() as NotificationSettingDetailActivity).binding as NotificationDetailBinding

    @Test
    fun signedOutTheEmailSwitchesAreOffLimitsAndAChangeIsKeptOnTheDeviceOnly() {
        val listScreen = list()
        val (intent, detail) = detailOf(listScreen.get(), 1)
        val global = (binding(detail).notificationList.getChildAt(0) as NotificationTypeView).binding
        assertEquals("Blue Harbor Global", global.descriptionView.text.toString())
        // Signed out, the e-mail switch (editView) is disabled while the push switch stays
        // enabled.
        assertFalse(global.editView.isEnabled)
        assertTrue(global.switchView.isEnabled)

        global.switchView.tap()
        // Advances the main looper five seconds so that the detail screen accepts its next action,
        // the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        binding(detail).saveButton.tap()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().any { it.contains("Blue Harbor Global") } }
        // Signed out, the summary reports push only, and nothing goes to the server.
        assertTrue(dialogTexts().joinToString("\n").contains("Blue Harbor Global\n" + app.getString(R.string.t_push_aggree_push_yes)))
        // A null value means no save request reached the shop server.
        assertNull(shop.state.notificationSettings)

        ShadowDialog.getLatestDialog().dismiss()
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The list is paused around receiveResult and then resumed, as after a real return from
        // the detail, so it picks up the result on resume.
        listScreen.pause()
        shadowOf(listScreen.get()).receiveResult(intent, Activity.RESULT_OK, null)
        listScreen.resume()
        fun status(row: Int) = rows(listScreen.get()).getChildAt(row).findViewById<TextView>(R.id.statusTextView).text.toString()
        // The push change for row 1's artist makes that row partially enabled while row 0 stays
        // all disabled, which shows the change was kept on the device.
        awaitMain { status(1) == app.getString(R.string.t_notification_settings_status_partially_enabled) }
        assertEquals(app.getString(R.string.t_notification_settings_status_all_disabled), status(0))
    }

    @Test
    fun aSaveWithNothingChangedClosesWithoutSaving() {
        val (_, detail) = detailOf(list().get(), 0)
        binding(detail).saveButton.tap()
        // With nothing changed, save finishes the detail at once with RESULT_CANCELED and sends no
        // request.
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).resultCode)
        assertNull(shop.state.notificationSettings)
    }

    @Test
    fun aSaveThatFailedIsSentAgainWhenSavedAgain() {
        signIn()
        val (_, detail) = detailOf(list().get(), 0)
        (binding(detail).notificationList.getChildAt(0) as NotificationTypeView).binding.switchView.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The shop server is out of reach: the save fails, its error shows and the screen stays.
        val port = shop.server.port
        shop.server.stop()
        binding(detail).saveButton.tap()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // After the error dialog is dismissed the detail stays open, which is what lets the change
        // be saved again.
        assertFalse(detail.isFinishing)

        // Back in reach, the same change is saved again, not taken as unchanged.
        shop.server.start(port)
        // Waits out the five-second action lock started by the failed save before tapping save
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        binding(detail).saveButton.tap()
        // The detail does not finish at once, so the change still counts as unsaved after the
        // failure, unlike the unchanged save above.
        assertFalse(detail.isFinishing)
        awaitMain { shop.state.notificationSettings != null && ShadowDialog.getLatestDialog()?.isShowing == true }
        // Picks artist 1's entry from what the server received, then its shops; shop 0 is the one
        // whose push switch was tapped.
        val saved = shop.state.notificationSettings!!.map { it.obj() }.first { it["artistId"].long() == 1L }["shops"].list().map { it.obj() }
        assertEquals(listOf("PUSH"), saved[0]["enabledNotificationTypes"])
    }

    @Test
    fun aLinkOpensTheArtistsSwitchesOnceTheListIsLoadedAndAnotherViewClosesTheList() {
        // A notification's link, as the system hands it to the app: the main screen opens the list with it.
        val main = openLink("exampleapp://shop.example?view=notificationSettingsDetail&artistId=2")
        // The main screen hands the link on by starting the list, and the list is built from that
        // started intent.
        val list = Robolectric.buildActivity(NotificationActivity::class.java, main.startedScreen(NotificationActivity::class.java)).setup().get()
        // Once its rows load, the list starts the detail by itself for the artistId carried in the
        // link.
        awaitMain { shadowOf(list).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(NotificationDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(2L, opened.getParcelableExtra<NotificationParcel>("notification")!!.notification.artistId)

        // Handed another view (which the main screen keeps for its tabs), the list closes.
        val other = list(Uri.parse("weply://open?view=shop")).get()
        // A link naming another view makes the list finish at once with result code -10002,
        // leaving that view to the main screen.
        assertTrue(other.isFinishing)
        assertEquals(-10002, shadowOf(other).resultCode)
    }
}
