/*
 * Launches the app the way the home screen would, finding the activity class from the manifest's
 * launch intent instead of naming it. It then checks the main screen's four bottom tabs and its
 * exit on two back presses. Tab state is read through the MainScreen's FragmentNavigator: which
 * index is selected, and whether the fragment at an index is added and not hidden.
 */
package co.valmetro.weply.screen.main

import android.app.Activity
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.main.MainScreen
import app.main.nav.FragmentNavigator
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.ExitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher, as the home screen would. */
    private fun launch(): ActivityController<Activity> {
        val context = RuntimeEnvironment.getApplication()
        // Fails the test at once if the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        // setup() only brings the activity to resumed, so work posted during start-up is run here
        // before any check.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun Activity.text(id: Int) = findViewById<android.widget.TextView>(id)!!.text.toString()

    /**
     * An index with no fragment yet counts as not shown, because null never equals true.
     */
    private fun FragmentNavigator.isShown(index: Int) = fragmentAt(index)?.let { it.isAdded && !it.isHidden } == true

    @Test
    fun launcherShowsMainScreenWithFourTabsAndTabsSwitch() {
        val activity = launch().get()
        assertTrue(activity is MainActivity)
        // The label order gives the indexes: Shop 0, Cart 1, My 2, More 3.
        assertEquals(listOf("Shop", "Cart", "My", "More"),
            listOf(R.id.shopTextView, R.id.cartTextView, R.id.myTextView, R.id.moreTextView).map { activity.text(it) })

        val navigator = ((activity as MainActivity).getBindingView() as MainScreen).navigator
        activity.findViewById<View>(R.id.cartTextView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, navigator.selectedIndex)
        assertTrue(navigator.isShown(1))
        assertTrue(activity.findViewById<View>(R.id.cartTextView)!!.isSelected)

        activity.findViewById<View>(R.id.moreTextView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, navigator.selectedIndex)
        assertTrue(navigator.isShown(3))
        // Once another tab is picked, the cart fragment is no longer shown and its label loses the
        // selected state.
        assertFalse(navigator.isShown(1))
        assertFalse(activity.findViewById<View>(R.id.cartTextView)!!.isSelected)
    }

    @Test
    fun backTwiceQuicklyExits() {
        val activity = launch().get()
        // The first press only shows a hint, and the activity keeps running.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tap back button again to exit app", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The second press, with nothing else in between, leaves through ExitActivity rather than
        // only finishing.
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(ExitActivity::class.java.name, started.component!!.className)
    }
}
