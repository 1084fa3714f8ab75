package co.valmetro.weply.screen.common.billing_address

import android.app.Activity
import android.os.Looper
import android.view.View
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.myTab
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
        val main = myTab()
        main.findViewById<View>(R.id.billingAddressTextView).tap()
        val book = startedBy(main).get()
        assertEquals("BillingAddressListActivity", book.javaClass.simpleName)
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
}
