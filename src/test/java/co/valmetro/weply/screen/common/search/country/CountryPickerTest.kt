/*
 * Drives the shipping country picker under Robolectric in two ways: through the real navigation
 * from the My tab into the address book and its add form, and opened directly with a country
 * already set. The first test takes the form's request for a result and builds the picker from
 * that request's intent. It then searches, picks and confirms, and hands the picker's result
 * intent back to the form, so the form's own result handling fills its country field. Each test
 * runs against the ShopServerRule stub, and the After hook signs out once queued work has settled.
 */
package co.valmetro.weply.screen.common.search.country

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.worker.ActivityArgs
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.texts
import testsupport.awaitMain
import testsupport.layOut
import testsupport.rowWithText
import testsupport.settle
import testsupport.signOut
import testsupport.startedBy
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() {
        // Queued main-thread work finishes before the sign-out, so nothing the test started runs
        // against a cleared session.
        settle()
        signOut()
    }

    /** The address form's country field opens the picker; a country found by name comes back to the form. */
    @Test
    fun theAddressFormPicksACountryFoundByName() {
        val main = MyTab().host
        main.findViewById<View>(R.id.shippingAddressTextView).tap()
        val book = startedBy(main).get()
        // Lets the address book's posted start-up work run before its add button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        book.findViewById<View>(R.id.addTextView).tap()
        val form = startedBy(book).get()

        form.findViewById<View>(R.id.selectShippingCountryTextView).tap()
        // The captured request is reused when the result is handed back, because Robolectric
        // matches a result to its request by that intent.
        val request = shadowOf(form).nextStartedActivityForResult
        // Built from the form's own intent, the picker gets the same extras the form sent.
        val picker = Robolectric.buildActivity(SelectShippingCountryActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.countryRecyclerView)
        // The full list: every country with its calling code, under letter sections.
        awaitMain { (list.adapter?.itemCount ?: 0) > 200 }

        // Search by name, then pick the one result and confirm.
        picker.findViewById<View>(R.id.menuItemImageView).tap()
        // The query is a lowercase fragment of the name, yet the count must drop to exactly 1, so
        // the letter section rows are gone from the results too.
        picker.findViewById<EditText>(R.id.searchCountryEditText).setText("united king")
        awaitMain { list.adapter?.itemCount == 1 }
        // The RecyclerView only has child rows once it is laid out, and rowWithText searches those
        // children.
        layOut(list)
        list.rowWithText("United Kingdom").tap()
        picker.findViewById<View>(R.id.confirmTextView).tap()
        assertEquals(true, picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        // The result carries the country code and a calling code without a plus sign.
        assertEquals("GB", result.getStringExtra("selectedCountryCode"))
        assertEquals("44", result.getStringExtra("countryCallingCode"))

        // Delivered as RESULT_OK, the result makes the form show the name rather than the code,
        // and it switches to its other-country address layout.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result)
        awaitMain { form.findViewById<TextView>(R.id.selectShippingCountryTextView).text.toString() == "United Kingdom" }
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.addressOtherView).visibility)
    }

    /** Opened on the form's country, the picker pins it above the list and confirms it as it is. */
    @Test
    fun theFormsCountryIsPinnedAndConfirmedAsItIs() {
        // Opens the picker with the country code and calling code preset, as the form passes them.
        val intent = ActivityArgs.buildCountrySearchIntent(RuntimeEnvironment.getApplication(), "GB", "44", null)
        val picker = Robolectric.buildActivity(SelectShippingCountryActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.countryRecyclerView)
        awaitMain { (list.adapter?.itemCount ?: 0) > 200 }
        layOut(list)
        // The pinned country is the second child row, and its calling code is shown with a plus
        // sign added to the bare "44" that was passed in.
        assertEquals(listOf("United Kingdom", "+44"), texts(list.getChildAt(1)))
        picker.findViewById<View>(R.id.confirmTextView).tap()
        // Confirming without a tap hands back the preset country unchanged.
        assertEquals("GB", shadowOf(picker).resultIntent.getStringExtra("selectedCountryCode"))
    }
}
