/*
 * Drives MainActivity from launch to the point where it starts the service-setting screen for a
 * result, then checks what the activity does with the result it gets back. The shared helper
 * builds the activity from either a plain intent or a deep-link intent. It waits on the main
 * looper until a start-for-result is queued and checks that request's target before returning.
 * Each test then takes that queued request and feeds a result back through the Robolectric shadow.
 * The order matters: the helper only peeks, so the request stays queued for the test to consume
 * with nextStartedActivityForResult.
 */
package co.valmetro.weply.screen.main

import android.app.Activity
import android.net.Uri
import app.main.MainCallbackFunction
import app.main.MainScreen
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.ExitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.awaitMain

/** The start-up check through the shop server replacement, then the service-setting gate (request 10000). */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    /**
     * JUnit runs this rule around every test method, so each test's start-up runs against the shop
     * server replacement.
     */
    @get:Rule
    val shop = ShopServerRule()

    private fun startUntilServiceSetting(deepLink: Uri?): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = if (deepLink == null) MainActivity.createIntent(context) else MainActivity.createDeepLinkIntent(context, deepLink)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Start-up finishes asynchronously, so this polls until the activity has queued a
        // start-for-result. Peeking leaves the request in the queue for the caller to take.
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(MainCallbackFunction.SERVICE_SETTING, shadowOf(activity).peekNextStartedActivityForResult().intent.component!!.className)
        return activity
    }

    @Test
    fun leavingTheServiceSettingWithoutOkExits() {
        val activity = startUntilServiceSetting(null)
        val request = shadowOf(activity).nextStartedActivityForResult
        // RESULT_CANCELED with no data stands for leaving the setting without OK. The activity is
        // then expected to make a plain start of ExitActivity, not a start for result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(ExitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCartLinkOpensTheCartTabOnceTheServiceSettingIsDone() {
        val activity = startUntilServiceSetting(Uri.parse("exampleapp://shop.example?view=cart&refresh=true"))
        val request = shadowOf(activity).nextStartedActivityForResult
        // The cart link's tab selection is only checked after this OK result, so the link must
        // have been held through the setting screen.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        val screen = activity.getBindingView() as MainScreen
        // The cart tab is index 1 of the navigator, and the switch happens asynchronously, so it
        // is awaited rather than asserted at once.
        awaitMain { screen.navigator.selectedIndex == 1 }
        assertTrue(activity.findViewById<android.view.View>(R.id.cartTextView)!!.isSelected)
        // The splash layout is hidden on its own schedule after the tab switch, hence a second
        // wait.
        awaitMain { activity.findViewById<android.view.View>(R.id.splashLayout)!!.visibility == android.view.View.GONE }
    }
}
