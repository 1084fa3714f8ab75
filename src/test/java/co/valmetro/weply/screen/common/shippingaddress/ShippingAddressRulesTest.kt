/*
 * Checks the address form's rules on a RegisterShippingActivity built directly from its
 * createIntent, without the navigation that leads to it. The stub server's app properties say
 * which countries take no postal code. pickCountry sets the country and waits for the form's
 * settings, and submitOtherAddress fills and sends the other-country layout. Each outcome is read
 * from the form's views and from the stub's stored shipping list.
 */
package co.valmetro.weply.screen.common.shippingaddress

import android.view.View
import android.widget.EditText
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.jsonOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.pickCountry
import testsupport.submitOtherAddress

@RunWith(RobolectricTestRunner::class)
class ShippingAddressRulesTest {
    @get:Rule
    val shop = ShopServerRule()

    /** The form for a first address, as the address book opens it (pickCountry waits for its settings). */
    private fun form(): RegisterShippingActivity {
        val intent = RegisterShippingActivity.createIntent(RuntimeEnvironment.getApplication(), true, false)
        return Robolectric.buildActivity(RegisterShippingActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCountryWithoutPostalCodesSavesNone() {
        // Set before the form is built, so the settings the form loads while picking already list
        // this country.
        shop.state.appProperties["unsupportedPostalCodeCountries"] = jsonOf("countries" to listOf("IE"))
        val form = form()
        pickCountry(form, R.id.selectShippingCountryTextView, "IE", "353")
        val zip = form.findViewById<View>(R.id.addressOtherView).findViewById<EditText>(R.id.zipCodeEditText)
        // For a listed country the postal code field is turned off.
        assertFalse(zip.isEnabled)
        // A postal code is still passed in here, so the saved empty value shows the form drops
        // whatever the field holds.
        submitOtherAddress(form, "D02 X285", "851234567")
        awaitMain { form.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val saved = (shop.state.addresses["shipping"] as List<Map<String, Any?>>).single()
        assertEquals("", (saved["address"] as Map<*, *>)["postalCode"])
    }

    @Test
    fun aShortPhoneNumberKeepsTheFormFromBeingSent() {
        val form = form()
        pickCountry(form, R.id.selectShippingCountryTextView, "GB", "44")
        // A two-digit phone number is too short, so the confirm button stays off and nothing is
        // sent.
        submitOtherAddress(form, "SW1A 1AA", "12")
        assertFalse(form.findViewById<View>(R.id.confirmTextView).isEnabled)
        // Passes when the stored shipping list is empty.
        assertEquals(null, shop.state.addresses["shipping"].let { (it as List<*>).firstOrNull() })
    }

    /** Letters of any script are taken in an address, a CJK ideograph beyond the basic plane too. */
    @Test
    fun anAddressTakesAnIdeographBeyondTheBasicPlane() {
        val form = form()
        pickCountry(form, R.id.selectShippingCountryTextView, "TW", "886")
        val address = form.findViewById<View>(R.id.addressOtherView).findViewById<EditText>(R.id.addressEditText)
        // The text read back must equal the text set, which shows no input filter on the field
        // drops or splits any of its characters.
        address.setText("\uD842\uDFB7祥路 1號")
        assertEquals("\uD842\uDFB7祥路 1號", address.text.toString())
    }
}
