/*
 * Follows the My tab's shipping address entry into the address book, adds a first address through
 * the register form, and checks two results: the record the stub server stored and the book's list
 * once the form has returned. pickCountry and submitOtherAddress fill and send the form. The saved
 * record is read from the ShopServerRule state, where shipping addresses are kept under the
 * "shipping" key as a list of maps.
 */
package co.valmetro.weply.screen.common.shippingaddress

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.pickCountry
import testsupport.settle
import testsupport.signOut
import testsupport.startedBy
import testsupport.submitOtherAddress
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class ShippingAddressBookTest {
    @get:Rule
    val shop = ShopServerRule()

    /** The account module's stored-session edits finish before the next test. */
    @After
    fun signedOut() {
        settle()
        signOut()
    }

    @Test
    fun theMyTabMenuOpensTheAddressBookWhichAddsAnAddress() {
        val main = MyTab().host
        main.findViewById<View>(R.id.shippingAddressTextView).tap()
        val shown = startedBy(main)
        val book = shown.get()
        // Compared by simple name, so the test does not have to import the activity classes.
        assertEquals("ShippingAddressListActivity", book.javaClass.simpleName)
        // Runs the book's posted work before its add button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        book.findViewById<View>(R.id.addTextView).tap()
        val form = startedBy(book).get()
        assertEquals("RegisterShippingActivity", form.javaClass.simpleName)

        pickCountry(form, R.id.selectShippingCountryTextView, "GB", "44")
        submitOtherAddress(form, "SW1A 1AA")
        awaitMain { form.isFinishing }
        // single() fails the test if the stub stored no address or more than one.
        @Suppress("UNCHECKED_CAST")
        val saved = (shop.state.addresses["shipping"] as List<Map<String, Any?>>).single()
        assertEquals("Mina", saved["firstName"])
        // Because this is the only address, it is stored as the default.
        assertEquals(true, saved["isDefaultAddress"])
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Back in the book, the list is loaded again and shows the new address.
        shadowOf(book).receiveResult(form.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        // The reload happens on resume, so the pause and resume after the result is what makes the
        // list fill.
        shown.pause().resume()
        val list = book.findViewById<RecyclerView>(R.id.shippingAddressRecyclerView)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
    }
}
