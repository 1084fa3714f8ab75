/*
 * Tests the billing address book reached from the My tab's menu, against the shop server that
 * ShopServerRule runs; the server's state holds the stored addresses. Each test opens the main
 * screen through MyTab, taps the billing entry, and follows each started screen with startedBy.
 * editStored puts exactly one address into the server state before the book loads, then taps that
 * row's edit. This lets the tests check either the edit intent or the record saved afterwards.
 */
package co.valmetro.weply.screen.common.billing_address

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.JsonMap
import stubserver.jsonOf
import stubserver.list
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.pickCountry
import testsupport.settle
import testsupport.signOut
import testsupport.startedBy
import testsupport.submitOtherAddress
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class BillingAddressBookTest {
    @get:Rule
    val shop = ShopServerRule()

    /** The account module's stored-session edits finish before the next test. */
    @After
    fun signedOut() {
        settle()
        signOut()
    }

    @Test
    fun theMyTabMenuOpensTheBillingBookWhichAddsAnAddress() {
        val main = MyTab().host
        main.findViewById<View>(R.id.billingAddressTextView).tap()
        // The book is whichever activity the tap started; the class name check confirms which one
        // it is.
        val book = startedBy(main).get()
        assertEquals("BillingAddressListActivity", book.javaClass.simpleName)
        // Idling lets the book's start-up work run before its add button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        book.findViewById<View>(R.id.addTextView).tap()
        val form = startedBy(book).get()
        assertEquals("RegisterBillingAddressActivity", form.javaClass.simpleName)

        pickCountry(form, R.id.selectBillingCountryTextView, "GB", "44")
        submitOtherAddress(form, "SW1A 1AA")
        awaitMain { form.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val saved = (shop.state.addresses["billing"] as List<Map<String, Any?>>).single()
        assertEquals("London", (saved["address"] as Map<*, *>)["locality"])
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    /** A stored address's edit in the book opens the billing address form on it. */
    @Test
    fun aBookRowsEditOpensTheFormOnItsAddress() {
        val book = editStored(jsonOf("userBillingAddressId" to 5L, "firstName" to "Mina", "lastName" to "Park",
            "isDefaultAddress" to true, "isValidBillingCountry" to true, "phoneNumber" to jsonOf("countryCallingCode" to "44", "number" to "7400123456"),
            "address" to jsonOf("countryCode" to "GB", "city" to "London", "zipCode" to "SW1A 1AA", "address1" to "1 High Street")))
        // The edit starts the form for a result. The test reads that intent rather than building
        // the form.
        val form = shadowOf(book).nextStartedActivityForResult.intent
        // The class short name, the EDIT mode and the passed address's id 5 are compared as one
        // list, so a failure shows all three at once.
        assertEquals(listOf("RegisterBillingAddressActivity", "EDIT", 5L), listOf(form.component!!.shortClassName.substringAfterLast('.'), form.getStringExtra("mode"),
            form.getParcelableExtra<UserBillingAddressParcel>("billingAddress")!!.userBillingAddress.userBillingAddressId))
    }

    /** A stored address of a country without postal codes, edited from the book, is saved again with no ZIP code to give. */
    @Test
    fun anAddressOfACountryWithoutPostalCodesIsSavedFromItsEdit() {
        // The listed country code matches the stored address below, whose postalCode is empty.
        shop.state.appProperties["unsupportedPostalCodeCountries"] = jsonOf("countries" to listOf("IE"))
        val book = editStored(jsonOf("userBillingAddressId" to 5L, "firstName" to "Mina", "lastName" to "Park",
            "isDefaultAddress" to true, "isValidBillingCountry" to true, "phoneNumber" to jsonOf("countryCallingCode" to "353", "number" to "851234567"),
            "address" to jsonOf("countryCode" to "IE", "country" to "Ireland", "thoroughfare" to "1 O'Connell Street", "subThoroughfare" to "Flat 2", "locality" to "Dublin",
                "administrativeArea" to "Dublin", "postalCode" to "")))
        val form = startedBy(book).get()
        val city = form.findViewById<View>(R.id.addressOtherView).findViewById<EditText>(R.id.cityEditText)
        // The form fills its fields from the passed address after it opens, so the test waits for
        // the city before acting.
        awaitMain { city.text.toString() == "Dublin" }
        form.findViewById<View>(R.id.termsTextView).tap()
        val confirm = form.findViewById<View>(R.id.confirmTextView)
        // With the terms tapped and the postal code still empty, confirm must be enabled.
        assertTrue(confirm.isEnabled)
        confirm.tap()
        awaitMain { form.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val saved = (shop.state.addresses["billing"] as List<Map<String, Any?>>).single()
        // The record saved is the same id 5, with its locality kept and its postal code still
        // empty.
        assertEquals(listOf(5L, "Dublin", ""), listOf((saved["userBillingAddressId"] as Number).toLong(),
            (saved["address"] as Map<*, *>)["locality"], (saved["address"] as Map<*, *>)["postalCode"]))
    }

    /** The book, opened from the My tab's menu on the one stored [address], whose row's edit has been tapped. */
    private fun editStored(address: JsonMap): Activity {
        // The address is stored before the My tab opens, so the book's first load already includes
        // it.
        shop.state.addresses["billing"].list().add(address)
        val main = MyTab().host
        main.findViewById<View>(R.id.billingAddressTextView).tap()
        val book = startedBy(main).get()
        val rows = book.findViewById<RecyclerView>(R.id.billingAddressRecyclerView)
        // The rows arrive after the book opens. The wait ends once at least one row exists.
        awaitMain { (rows.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates row views only on layout, so layOut comes before the lookup.
        // findViewById then returns the first, and here only, row's edit view.
        layOut(rows)
        rows.findViewById<View>(R.id.editTextView).tap()
        return book
    }
}
