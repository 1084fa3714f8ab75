/*
 * Checks that PayPalActivity either runs its flow and finishes cancelled, or finishes at once when
 * its token, amount or currency extra is unusable. The helper open puts every extra the screen
 * reads into one intent, including a postal address and one-click flags, and runs the activity
 * through setup. The first test then runs the main looper until the screen finishes. The second
 * runs five bad inputs through one loop.
 */
package co.valmetro.weply.screen.shop.order

import android.app.Activity
import android.content.Intent
import com.braintreepayments.api.PostalAddress
import currency.CurrencyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.awaitMain
import java.math.BigDecimal

/** The Braintree PayPal screen, which nothing in the built program opens: from its intent's extras. */
@RunWith(RobolectricTestRunner::class)
class PayPalScreenTest {
    /**
     * The currency defaults to USD, so only the last case of the second test passes a null
     * currency.
     */
    private fun open(token: String?, amount: BigDecimal?, currency: CurrencyType? = CurrencyType.USD): PayPalActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PayPalActivity::class.java)
            .putExtra("token", token).putExtra("currencyType", currency).putExtra("paymentAmount", amount)
            .putExtra("postalAddress", PostalAddress().apply { recipientName = "Mina Park"; countryCodeAlpha2 = "US" })
            .putExtra("checkedOneClick", true).putExtra("checkedOneClickDescription", "One-click PayPal")
        // setup runs create, start and resume, so checks made right after open already see the
        // screen's start-up decisions.
        return Robolectric.buildActivity(PayPalActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePayPalFlowEndsCancelledAndUnpaid() {
        val screen = open("sandbox_token_weply", BigDecimal("12.50"))
        // The flow starts half a second after the screen opens; PayPal (the stand-in) answers cancelled
        assertFalse(screen.isFinishing)
        // deviceData is filled on a normal start, while the early-closing cases below expect it
        // null.
        assertNotNull(screen.deviceData)
        // Runs the main looper with time passing until the screen finishes, failing after
        // awaitMain's 20-second default.
        awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun withoutATokenAnAmountOrACurrencyItClosesAtOnce() {
        // The cases are a null token, a blank token " ", a zero amount 0.00, a null amount and a
        // null currency.
        for (screen in listOf(open(null, BigDecimal.TEN), open(" ", BigDecimal.TEN), open("sandbox_token_weply", BigDecimal("0.00")),
                              open("sandbox_token_weply", null), open("sandbox_token_weply", BigDecimal.TEN, null))) {
            assertTrue(screen.isFinishing)
            assertEquals(null, screen.deviceData)
        }
    }
}
