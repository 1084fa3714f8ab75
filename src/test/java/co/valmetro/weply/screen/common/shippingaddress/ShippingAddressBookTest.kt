package co.valmetro.weply.screen.common.shippingaddress

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.MyPageBindingBase
import app.main.MainScreen
import app.my.MyDataView
import app.my.MyFragment
import co.valmetro.weply.R
import co.valmetro.weply.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.signIn
import testsupport.settle
import testsupport.signOut
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class ShippingAddressBookTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() = signOut()

    /** The launcher's main screen, signed in, on the My tab. */
    private fun myTab(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
        // Signed in once the account module has read its stored (empty) session at start-up.
        signIn()
        main.findViewById<View>(R.id.myTextView).tap()
        val tab = ((main as MainActivity).getBindingView() as MainScreen).navigator.fragmentAt(2) as MyFragment
        val list = ((tab.getFragmentView() as MyDataView).binding as MyPageBindingBase).listView
        awaitMain { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return main
    }

    /** Starts the activity that [from] last asked for, as the system would. */
    private fun <T : Activity> next(from: Activity): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun theMyTabMenuOpensTheAddressBookWhichAddsAnAddress() {
        val main = myTab()
        main.findViewById<View>(R.id.shippingAddressTextView).tap()
        val book = next<Activity>(main)
        assertEquals("ShippingAddressListActivity", book.javaClass.simpleName)
        shadowOf(Looper.getMainLooper()).idle()
        book.findViewById<View>(R.id.addTextView).tap()
        val form = next<Activity>(book)
        assertEquals("RegisterShippingActivity", form.javaClass.simpleName)
    }
}
