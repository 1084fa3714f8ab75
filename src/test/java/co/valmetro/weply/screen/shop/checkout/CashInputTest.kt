package co.valmetro.weply.screen.shop.checkout

import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.jsonOf
import testsupport.ShopServerRule
import testsupport.addDefaultSenderAndAddress
import testsupport.checkoutBinding
import testsupport.latestToastText
import testsupport.openCheckout
import testsupport.signInToGlobalShop
import testsupport.signOut

/** The checkout's cash field takes digits only: another character typed is left out and the checkout says it can't be entered. */
@RunWith(RobolectricTestRunner::class)
class CashInputTest {
    @get:Rule
    val server = ShopServerRule()

    private val opened = ArrayList<ShopCheckoutActivity>()

    @Before
    fun aSaleInTheCart() {
        signInToGlobalShop()
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 1L))
        server.addDefaultSenderAndAddress()
        server.state.cash["ownedCash"] = 100.0
    }

    @After
    fun signedOut() {
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    @Test
    fun aLetterTypedInTheCashFieldIsLeftOutWithAMessage() {
        val activity = openCheckout(opened)
        val field = activity.checkoutBinding.cashView.binding.usedCashEditText
        assertTrue(field.requestFocus())
        field.text!!.append("5a")
        assertTrue(field.text.toString().endsWith("5"))
        assertEquals(activity.getString(R.string.t_you_cannot_enter_this_character), latestToastText())
    }
}
