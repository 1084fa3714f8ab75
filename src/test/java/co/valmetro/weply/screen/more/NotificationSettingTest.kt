/*
 * Follows one signed-in change from the More tab's notification row, through the artist list and
 * one artist's shop switches, to the shop server and back. It seeds AppConfig and the shops'
 * currencies, signs in and opens the More tab. It then builds each next activity from the intent
 * queued by the one before, so the start-for-result chain runs as in the app. After the save, the
 * request held in the shop server's state is checked shop by shop. Finally the list is given the
 * detail's OK result to confirm it shows the changed status.
 */
package co.valmetro.weply.screen.more

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.async.jobs.ShippingSingles
import app.config.AppConfig
import app.databinding.NotificationDetailBinding
import app.databinding.SettingsInfoBindingBase
import app.download.ShopType
import app.language2.EvleraLanguage
import app.main.MainScreen
import app.notification2.NotificationTypeView
import app.notificationdetail.NotificationSettingDetailActivity
import co.valmetro.evlera.widget.TouchEnabledSwitchView
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.more.notification.NotificationActivity
import co.valmetro.weply.screen.more.notification.detail.NotificationDetailActivity
import currency.CurrencyType
import more.MoreFragment
import more.MoreView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.openMainTab
import testsupport.settle
import testsupport.signIn
import testsupport.signOut
import testsupport.tap

/**
 * The notification settings from the More tab's row: one row per artist with the state of the
 * settings kept on the device (none yet: all off), and an artist's shops with their e-mail and
 * push switches, whose change a signed-in user saves on the server too; the list then reloads.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() = signOut()

    @Test
    fun aShopsPushSwitchTurnedOnIsSavedOnTheServer() {
        AppConfig.update(EvleraLanguage.ENGLISH, CurrencyType.USD, artist = Artist().apply { id = 1; shortName = "AURORA" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        // Signed in, the change is sent to the server as well as being kept on the device.
        signIn()
        val app = RuntimeEnvironment.getApplication()
        settle()
        ShippingSingles.fetchShopsWithBaseCurrency(JSONObject().put("GL", "USD")).blockingGet()
        val host = openMainTab(R.id.moreTextView).get()
        // Index 3 of the navigator holds the More tab's fragment, whose view carries the settings
        // rows.
        val more = ((host.getBindingView() as MainScreen).navigator.fragmentAt(3) as MoreFragment).getFragmentView() as MoreView
        ((more.binding as SettingsInfoBindingBase).notificationView).tap()

        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(NotificationActivity::class.java.name, request.intent.component!!.className)
        val listScreen = Robolectric.buildActivity(NotificationActivity::class.java, request.intent).setup()
        val list = listScreen.get()
        val rows = list.findViewById<LinearLayout>(R.id.notificationsLayout)
        fun row(i: Int, id: Int) = rows.getChildAt(i).findViewById<TextView>(id).text.toString()
        // Rows appear asynchronously, so the test waits for both artists before reading names or
        // statuses.
        awaitMain { rows.childCount == 2 }
        assertEquals(listOf("Aurora Lane", "Blue Harbor"), (0 until 2).map { row(it, R.id.artistTextView) })
        // No settings are stored on the device yet, so the first artist's status reads all
        // disabled.
        assertEquals(app.getString(R.string.t_notification_settings_status_all_disabled), row(0, R.id.statusTextView))

        rows.getChildAt(0).tap()
        val detailRequest = shadowOf(list).nextStartedActivityForResult
        assertEquals(NotificationDetailActivity::class.java.name, detailRequest.intent.component!!.className)
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, detailRequest.intent).setup().get()
        val shops = ((detail.getBindingView() as NotificationSettingDetailActivity).binding as NotificationDetailBinding).notificationList
        // The detail holds one switch row per shop of the artist, and the first is its global
        // shop.
        assertEquals(2, shops.childCount)
        val global = (shops.getChildAt(0) as NotificationTypeView).binding
        assertEquals("Aurora Lane Global", global.descriptionView.text.toString())
        val push = global.switchView as TouchEnabledSwitchView
        // Both switches start off: switchView is push, editView is e-mail.
        assertTrue(!push.isChecked && !(global.editView as TouchEnabledSwitchView).isChecked)
        push.tap()
        // The screen takes one action per 5 seconds (its lock's delayed release).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        ((detail.getBindingView() as NotificationSettingDetailActivity).binding as NotificationDetailBinding).saveButton.tap()

        // The server keeps the change of the one shop; the other shop stays off.
        val summary = "Aurora Lane Global\n" + app.getString(R.string.t_push_aggree_push_yes)
        // Three conditions are awaited together: the request reached the server, the summary
        // dialog is showing, and its text names the shop with push on.
        awaitMain { shop.state.notificationSettings != null && ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().joinToString("\n").contains(summary) }
        val saved = shop.state.notificationSettings!!.map { it.obj() }.first { it["artistId"].long() == 1L }["shops"].list().map { it.obj() }
        // Only the tapped shop's push moves to enabled; its e-mail stays listed as disabled, and
        // the second shop has nothing enabled.
        assertEquals(listOf("PUSH"), saved[0]["enabledNotificationTypes"])
        assertEquals(listOf("EMAIL"), saved[0]["disabledNotificationTypes"])
        assertEquals(listOf<Any>(), saved[1]["enabledNotificationTypes"])

        // Closing the summary ends the screen with OK, and the list loads again.
        ShadowDialog.getLatestDialog().dismiss()
        // Dismissing the summary is what finishes the detail, and settle lets that run before the
        // checks.
        settle()
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // Pausing and then resuming around the result mimics the list returning to the front,
        // after which its status text changes.
        listScreen.pause()
        shadowOf(list).receiveResult(detailRequest.intent, Activity.RESULT_OK, null)
        listScreen.resume()
        // Row 0 now reads partially enabled, with push on and e-mail off, while row 1's artist is
        // unchanged.
        awaitMain { row(0, R.id.statusTextView) == app.getString(R.string.t_notification_settings_status_partially_enabled) }
        assertEquals(app.getString(R.string.t_notification_settings_status_all_disabled), row(1, R.id.statusTextView))
    }
}
