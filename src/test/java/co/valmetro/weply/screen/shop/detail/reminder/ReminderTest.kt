/*
 * Tests ReminderActivity, the restock reminder screen. The test reaches it two ways: through the
 * home's sale tap and a sold-out detail's footer, or straight from reminderIntent. Its
 * PushSettingsBinding shows push and email switches read from the stub sale's saved reminder.
 * Confirm posts both flags, which the stub stores under the sale's reminder key, then finishes
 * with RESULT_OK. The product name comes from the server's sale, not from the extra, so waiting on
 * it means the load is done. A zero product id finishes at once; an id the stub does not know
 * leaves the screen open with the server's message in a dialog.
 */
package co.valmetro.weply.screen.shop.detail.reminder

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig
import app.databinding.PushSettingsBinding
import app.databinding.ShopDetailBinding
import app.databinding.ShopHomeBinding
import app.download.ShopType
import app.main.MainScreen
import app.shop.ShopDataFragment
import app.shop.ShopFragment
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity
import m8.ReminderViewFactory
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
import shop.detail.callbacks.ShopDetailView
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.signIn
import testsupport.signOut
import testsupport.texts

/** The restock reminder a sold-out sale's detail offers in its footer. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun tearDown() = signOut()

    /**
     * Builds and sets up the activity and hands back its binding through ReminderViewFactory.
     */
    private fun openReminder(intent: Intent): Pair<ReminderActivity, PushSettingsBinding> {
        val reminder = Robolectric.buildActivity(ReminderActivity::class.java, intent).setup().get()
        return reminder to (reminder.getBindingView() as ReminderViewFactory).binding
    }

    /**
     * The extra's name matches the stub sale's, so the waits only pass once the server's sale has
     * loaded.
     */
    private fun reminderIntent(saleId: Long) = Intent(RuntimeEnvironment.getApplication(), ReminderActivity::class.java)
        .putExtra("productId", saleId).putExtra("productName", "First Light (CD)").putExtra("imageUrl", "")

    @Test
    fun aSoldOutSalesFooterOpensTheReminderWhoseConfirmSetsItOnTheServer() {
        val sale = shop.state.sale(1001L)
        // Zero stock plus isRestockAlarmSetting makes the detail's footer offer restock alerts
        // instead of buying.
        for (option in sale["options"] as List<*>) (option as MutableMap<String, Any?>)["stock"] = 0L
        sale["isRestockAlarmSetting"] = true
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val navigator = (main.getBindingView() as MainScreen).navigator
        awaitMain { navigator.fragmentAt(0) is ShopFragment }
        val homeBinding = ((navigator.fragmentAt(0) as ShopFragment).getFragmentView() as ShopDataFragment).getBinding() as ShopHomeBinding
        awaitMain { layOut(homeBinding.root); "First Light (CD)" in texts(homeBinding.categoryViewPager) }
        // Climbs from the title to the nearest ancestor that takes the tap.
        var title: View = findText(homeBinding.categoryViewPager, "First Light (CD)")
        while (!title.hasOnClickListeners()) title = title.parent as View
        title.performClick()
        signIn()
        // The detail is built from the intent the home recorded, after sign-in, so it loads as a
        // member's screen.
        val detail = Robolectric.buildActivity(ShopDetailActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val detailBinding = (detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding
        awaitMain { detailBinding.footerRightTextView.text.toString() == detail.getString(R.string.t_get_restock_alerts) }
        assertEquals(View.VISIBLE, detailBinding.footerRightTextView.visibility)

        detailBinding.footerRightTextView.performClick()
        val started = shadowOf(detail).nextStartedActivityForResult
        assertEquals(ReminderActivity::class.java.name, started.intent.component!!.className)
        val (reminder, binding) = openReminder(started.intent)
        awaitMain { binding.productNameTextView.text.toString() == "First Light (CD)" }
        // Without a saved reminder push starts off. With notifications on by default, the push
        // explanation stays hidden.
        assertEquals(false, binding.pushTextView.isSelected)
        assertEquals(View.GONE, binding.appPushDescriptionTextView.visibility)

        binding.pushTextView.performClick()
        binding.emailTextView.performClick()
        binding.confirmTextView.performClick()
        awaitMain { reminder.isFinishing }
        // The stub stored both flags exactly as the switches left them.
        assertEquals(mapOf("isPushNotificationEnabled" to true, "isEmailNotificationEnabled" to true), sale["reminder"])
        assertEquals(Activity.RESULT_OK, shadowOf(reminder).resultCode)
    }

    @Test
    fun theSavedReminderIsShownAndWhileNotificationsAreOffThePushSwitchIsOffLimits() {
        shop.state.sale(1001L)["reminder"] = mutableMapOf("isPushNotificationEnabled" to false, "isEmailNotificationEnabled" to true)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Turns app notifications off in the shadow NotificationManager before the screen opens.
        shadowOf(manager).setNotificationsEnabled(false)
        val (_, binding) = openReminder(reminderIntent(1001L))
        awaitMain { binding.productNameTextView.text.toString() == "First Light (CD)" }
        assertEquals(true, binding.emailTextView.isSelected)
        assertEquals(false, binding.pushTextView.isSelected)
        // With notifications off the explanation and its underline show, and the push switch
        // cannot be tapped.
        assertEquals(View.VISIBLE, binding.appPushDescriptionTextView.visibility)
        assertEquals(View.VISIBLE, binding.appPushDescriptionUnderLineView.visibility)
        assertEquals(false, binding.pushTextView.isEnabled)
    }

    @Test
    fun withoutASaleItClosesAndASaleTheServerDoesNotKnowShowsItsMessage() {
        // A productId of 0 makes the screen finish during setup.
        assertTrue(openReminder(reminderIntent(0L)).first.isFinishing)

        val (reminder, binding) = openReminder(reminderIntent(4040L))
        val view = reminder.getBindingView() as ReminderViewFactory
        awaitMain { view.dialog?.isShowing == true }
        // The dialog carries the stub server's message; the message argument prints the dialog's
        // texts on failure.
        assertTrue(texts(view.dialog!!.window!!.decorView).toString(), "No sale 4040" in texts(view.dialog!!.window!!.decorView))
        // The extra's name is not shown, and the screen stays open behind the dialog.
        assertTrue(binding.productNameTextView.text.toString() != "First Light (CD)")
        assertEquals(false, reminder.isFinishing)
    }

    private fun findText(root: View, text: String): View {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Returns the matching TextView itself without climbing; a missing text throws.
        return find(root)!!
    }
}
