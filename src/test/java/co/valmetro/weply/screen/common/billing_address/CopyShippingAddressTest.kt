/*
 * Runs the billing address form's copy-from-shipping flow under Robolectric against the shop
 * server that the rule holds. openCopyList seeds one shipping address with id 7. It then walks
 * from My tab to the billing address book and its add form, taps the copy link, builds the list
 * screen from the captured intent and lays out its rows. Both tests start from the triple it
 * returns. One test picks the row, confirms, and feeds the list's result back to the form to check
 * the name and phone fields; the other taps the row's edit and checks the intent it starts.
 */
package co.valmetro.weply.screen.common.billing_address

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import stubserver.list
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.settle
import testsupport.signOut
import testsupport.startedBy
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class CopyShippingAddressTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() {
        settle()
        signOut()
    }

    /** The member's shipping address, and the list the billing book's form opens to copy one, with its rows laid out. */
    private fun openCopyList(): Triple<android.app.Activity, org.robolectric.shadows.ShadowActivity.IntentForResult, android.app.Activity> {
        // The seeded address has both isValidShippingCountry and isBillingAddressUseAvailable set
        // to true. Its id 7, first name "Mina" and phone number "7400123456" are the values the
        // two tests later assert.
        shop.state.addresses["shipping"].list().add(jsonOf(
            "userShippingAddressId" to 7L, "firstName" to "Mina", "lastName" to "Park", "isDefaultAddress" to true,
            "isValidShippingCountry" to true, "isBillingAddressUseAvailable" to true,
            "phoneNumber" to jsonOf("countryCallingCode" to "44", "number" to "7400123456"),
            "address" to jsonOf("countryCode" to "GB", "country" to "United Kingdom", "city" to "London", "zipCode" to "SW1A 1AA", "address1" to "1 High Street")
        ))
        val main = MyTab().host
        main.findViewById<View>(R.id.billingAddressTextView).tap()
        val book = startedBy(main).get()
        // Idling the main looper lets the book's posted work run before its add button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        book.findViewById<View>(R.id.addTextView).tap()
        val form = startedBy(book).get()

        form.findViewById<View>(R.id.selectShippingAddressTextView).tap()
        // The form starts the list for a result, so this captured IntentForResult is the request
        // that receiveResult later has to match.
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals("SelectShippingAddressListActivity", pick.intent.component!!.shortClassName.substringAfterLast('.'))
        // Robolectric records started activities without launching them. Building the class named
        // in the captured intent, with that same intent, creates the list screen with the extras
        // the form put in.
        val list = Robolectric.buildActivity(Class.forName(pick.intent.component!!.className).asSubclass(android.app.Activity::class.java), pick.intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.shippingAddressRecyclerView)
        // The condition expects exactly one adapter item, matching the single seeded address.
        awaitMain { (rows.adapter?.itemCount ?: 0) == 1 }
        // A RecyclerView creates child views only when it is laid out. Measuring it at exactly
        // 1080 wide and at most 4000 tall, then laying it out, makes getChildAt(0) return the row
        // instead of null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 4000)
        return Triple(form, pick, list)
    }

    @Test
    fun theBillingFormCopiesAShippingAddressPickedFromTheList() {
        val (form, pick, list) = openCopyList()
        list.findViewById<RecyclerView>(R.id.shippingAddressRecyclerView).getChildAt(0).tap()
        val confirm = list.findViewById<View>(R.id.confirmTextView)
        // Confirm is checked as enabled after the row tap and before confirm itself is tapped.
        assertTrue(confirm.isEnabled)
        confirm.tap()
        assertTrue(list.isFinishing)

        // The list's result code and intent go back to the form under the original request intent,
        // as happens on a real return. settle follows so the form can apply the result before its
        // fields are read.
        shadowOf(form).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        settle()
        // The first name lands in topNameEditText inside nameView. The phone field gets only the
        // number, without the calling code 44.
        assertEquals("Mina", form.findViewById<View>(R.id.nameView).findViewById<EditText>(R.id.topNameEditText).text.toString())
        assertEquals("7400123456", form.findViewById<EditText>(R.id.phoneNumberEditText).text.toString())
    }

    /** A row's edit in the copy list opens the shipping address form on that address. */
    @Test
    fun aCopyListRowsEditOpensTheShippingFormOnItsAddress() {
        val (_, _, list) = openCopyList()
        // The edit view sits inside the first laid-out row, so it only exists after the layout
        // done in openCopyList.
        list.findViewById<RecyclerView>(R.id.shippingAddressRecyclerView).getChildAt(0).findViewById<View>(R.id.editTextView).tap()
        val edit = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals("RegisterShippingActivity", edit.component!!.shortClassName.substringAfterLast('.'))
        // The "shippingAddress" parcel has to carry the row's own address, identified by the id 7
        // seeded above.
        assertEquals(7L, edit.getParcelableExtra<co.valmetro.weply.entity.parcel.UserShippingAddressParcel>("shippingAddress")!!.userShippingAddress.userShippingAddressId)
    }
}
