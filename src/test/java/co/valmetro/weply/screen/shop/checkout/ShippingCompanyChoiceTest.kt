/*
 * Robolectric tests drive the checkout through a stub shop server. Each test signs in, puts one
 * sale in the cart twice, and adds a default sender, an address and 100 of cash. It then taps the
 * shipping company rows, the memo's request dropdown and the cash section's "use all". Assertions
 * read the presenter's chosen company, its memo info and the cash used, and for a paid order the
 * last order the server recorded. Every activity a test opens goes into a list, and teardown
 * removes those activities from the app's shared activity stack before signing out.
 */
package co.valmetro.weply.screen.shop.checkout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.view.ShippingMemoView
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.jsonOf
import testsupport.ShopServerRule
import testsupport.addDefaultSenderAndAddress
import testsupport.awaitMain
import testsupport.checkoutBinding
import testsupport.checkoutPresenter
import testsupport.dialogTexts
import testsupport.openCheckout
import testsupport.signInToGlobalShop
import testsupport.signOut
import testsupport.tap

/** The order sheet's shipping companies (the shop server's standard post and express courier) and the courier's request for the driver. */
@RunWith(RobolectricTestRunner::class)
class ShippingCompanyChoiceTest {
    @get:Rule
    val server = ShopServerRule()

    /**
     * Every checkout this test opens, so that teardown can take it out of the shared activity
     * stack and no later test finds it there.
     */
    private val opened = ArrayList<ShopCheckoutActivity>()

    @Before
    fun cartAndAddressBook() {
        signInToGlobalShop()
        // Sale 1001 at quantity 2 is the base of the worked totals below: 2 x $18.50 = $37.00 of
        // goods.
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 2L))
        server.addDefaultSenderAndAddress()
        // 100.0 is more than either order costs, so "use all" takes the order's total rather than
        // the member's balance.
        server.state.cash["ownedCash"] = 100.0
    }

    @After
    fun signedOut() {
        // Only this test's activities are removed; any others in the stack stay.
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    /**
     * Row 0 is the company with id 1 and row 1 the courier with id 2, as the assertions after each
     * tap show.
     */
    private fun ShopCheckoutActivity.company(index: Int): View = checkoutBinding.shippingCompanyView.binding.shippingCompanySelectLayout.getChildAt(index)

    private val ShopCheckoutActivity.memo: ShippingMemoView get() = checkoutBinding.shippingMemoView

    /** The courier chosen, then the request in [row] of the memo's dropdown (0 "leave at the door", 1 one typed in). */
    private fun ShopCheckoutActivity.courierWithRequest(row: Int) {
        // Choosing the courier makes the memo visible, and only then can its request text be
        // tapped.
        company(1).tap()
        memo.findViewById<View>(R.id.shippingRequestTextView).tap()
        val dropdown = memo.memoDropdown.popupWindow.value
        assertTrue(dropdown.isShowing)
        // Three rows (the courier's two requests and "none") of 50dp each.
        assertEquals(3 * DisplayUtils.dpToPx(this, 50f), dropdown.height)
        // Row 0 stores the memo code DOOR, and row 1 lets a request be typed, which the order
        // records as DIRECT.
        dropdown.performItemClick(row)
    }

    @Test
    fun theCourierAndTheRequestChosenOnTheSheetAreTheOrdersShipping() {
        val activity = openCheckout(opened)
        val presenter = activity.checkoutPresenter
        // Before any tap the sheet is on company 1 with the memo hidden.
        assertEquals(1L, presenter.selectedShippingCompany!!.deliveryCompanyId)
        assertEquals(View.GONE, activity.memo.visibility)

        activity.courierWithRequest(1)
        assertEquals(2L, presenter.selectedShippingCompany!!.deliveryCompanyId)
        assertEquals(View.VISIBLE, activity.memo.visibility)
        assertEquals("Enter a request", activity.memo.findViewById<TextView>(R.id.shippingRequestTextView).text.toString())
        // The typed text reaches the order as shippingMemoMsg, which is checked at the end.
        activity.memo.findViewById<TextView>(R.id.manualEditText).text = "Ring twice"

        // The cash section's "use all" right after the choice: 2 x $18.50 + $12.00 by courier.
        activity.checkoutBinding.cashView.binding.applyTextView.performClick()
        // compareTo is used because BigDecimal.equals also compares scale, so 49 and 49.00 are not
        // equal but compare as 0.
        assertEquals(0, BigDecimal("49").compareTo(presenter.usedCash))
        // Drains the intents started so far, so the wait below sees only the screen that paying
        // starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        activity.checkoutBinding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
        var next: Intent? = null
        awaitMain { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(ThankYouActivity::class.java.name, next!!.component!!.className)
        val order = server.state.orders.last()
        assertEquals(2L, (order["deliveryCompanyId"] as Number).toLong())
        // 12.0 is the courier's shipping, the same figure that made 49 = 37 + 12 above.
        assertEquals(12.0, order["shippingCost"])
        assertEquals("DIRECT", order["shippingMemoCode"])
        assertEquals("Ring twice", order["shippingMemoMsg"])
    }

    private fun View.withText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        // runCatching swallows each child's NoSuchElementException, and the return inside it
        // leaves at the first match found depth first.
        if (this is ViewGroup) (0 until childCount).forEach { i -> runCatching { return getChildAt(i).withText(text) } }
        throw NoSuchElementException(text)
    }

    /** Back to a company without requests: the courier's request is dropped, and the cash in use is reset (the member is told). */
    @Test
    fun aCompanyWithoutRequestsClearsTheRequestAndResetsTheCash() {
        val activity = openCheckout(opened)
        val presenter = activity.checkoutPresenter
        activity.courierWithRequest(0)
        // Row 0 of the dropdown is the courier's fixed request, stored under code DOOR.
        assertEquals("DOOR", presenter.shippingMemoInfo!!.code)
        activity.checkoutBinding.cashView.binding.applyTextView.performClick()
        assertEquals(0, BigDecimal("49").compareTo(presenter.usedCash))

        // Going back to company 1 drops the memo, hides it, zeroes the cash and opens a dialog.
        activity.company(0).tap()
        assertEquals(1L, presenter.selectedShippingCompany!!.deliveryCompanyId)
        assertNull(presenter.shippingMemoInfo)
        assertEquals(View.GONE, activity.memo.visibility)
        assertEquals(0, BigDecimal.ZERO.compareTo(presenter.usedCash))
        val reset = activity.getString(R.string.t_cash_use_amount_has_been_reset_please_enter_cash_again)
        // The dialog holds exactly the reset message and OK, in that order.
        assertEquals(listOf(reset, activity.getString(R.string.t_ok)), dialogTexts())
        // OK is found by its text, searched from the dialog's decor view.
        ShadowDialog.getLatestDialog().window!!.decorView.withText(activity.getString(R.string.t_ok)).tap()

        // Tapping the company already chosen changes nothing; cash can be used again at once: 2 x $18.50 + $5.00.
        activity.company(0).tap()
        activity.checkoutBinding.cashView.binding.applyTextView.performClick()
        // 42 = 2 x 18.50 + 5.00, so "use all" after the reset counts company 1's shipping of 5.00.
        assertEquals(0, BigDecimal("42").compareTo(presenter.usedCash))
    }
}
