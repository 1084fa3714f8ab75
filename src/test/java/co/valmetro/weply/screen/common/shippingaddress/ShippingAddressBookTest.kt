package co.valmetro.weply.screen.common.shippingaddress

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.MyPageBindingBase
import app.main.MainScreen
import app.my.MyDataView
import app.my.MyFragment
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.worker.ActivityArgs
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
import org.robolectric.android.controller.ActivityController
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
    private fun next(from: Activity): ActivityController<Activity> {
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    @Test
    fun theMyTabMenuOpensTheAddressBookWhichAddsAnAddress() {
        val main = myTab()
        main.findViewById<View>(R.id.shippingAddressTextView).tap()
        val shown = next(main)
        val book = shown.get()
        assertEquals("ShippingAddressListActivity", book.javaClass.simpleName)
        shadowOf(Looper.getMainLooper()).idle()
        book.findViewById<View>(R.id.addTextView).tap()
        val form = next(book).get()
        assertEquals("RegisterShippingActivity", form.javaClass.simpleName)

        // The country field opens the country picker; it answers the United Kingdom, +44.
        form.findViewById<View>(R.id.selectShippingCountryTextView).tap()
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(ActivityArgs.SELECT_COUNTRY_ACTIVITY, picker.intent.component!!.className)
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("selectedCountryCode", "GB").putExtra("countryCallingCode", "44"))
        awaitMain { form.findViewById<View>(R.id.addressOtherView).visibility == View.VISIBLE }
        fun type(parent: Int, id: Int, text: String) = form.findViewById<View>(parent).findViewById<EditText>(id).setText(text)
        type(R.id.nameView, R.id.topNameEditText, "Mina")
        type(R.id.nameView, R.id.bottomNameEditText, "Park")
        type(R.id.addressOtherView, R.id.addressEditText, "1 High Street")
        type(R.id.addressOtherView, R.id.address2EditText, "Flat 2")
        type(R.id.addressOtherView, R.id.cityEditText, "London")
        type(R.id.addressOtherView, R.id.stateEditText, "Greater London")
        type(R.id.addressOtherView, R.id.zipCodeEditText, "SW1A 1AA")
        form.findViewById<EditText>(R.id.phoneNumberEditText).setText("7400123456")
        form.findViewById<View>(R.id.termsTextView).tap()
        form.findViewById<View>(R.id.confirmTextView).tap()
        awaitMain { form.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val saved = (shop.state.addresses["shipping"] as List<Map<String, Any?>>).single()
        assertEquals("Mina", saved["firstName"])
        assertEquals(true, saved["isDefaultAddress"])
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Back in the book, the list is loaded again and shows the new address.
        shadowOf(book).receiveResult(form.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        shown.pause().resume()
        book.findViewById<View>(R.id.shippingAddressRecyclerView).let { list ->
            awaitMain { ((list as RecyclerView).adapter?.itemCount ?: 0) > 0 }
        }
    }
}
