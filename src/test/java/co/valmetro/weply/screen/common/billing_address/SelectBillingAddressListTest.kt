/*
 * Tests the billing address picker opened from the checkout's billing card. openList signs in and
 * seeds four things: a sale that requires a billing address, a cart line for it, a default sender,
 * and two billing addresses (5 Mina as default, 6 Jun). It then opens the checkout, taps the
 * card's change link, builds the list from the captured intent and lays out both rows. The first
 * test selects the second row, confirms and passes the OK result back. It then checks that the
 * presenter's order sheet bills address 6 and that the card shows the new name. The second test
 * checks that a row's edit starts the register form in EDIT mode on address 6.
 */
package co.valmetro.weply.screen.common.billing_address

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressActivity
import co.valmetro.weply.screen.common.billing_address.select.SelectBillingAddressListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import stubserver.list
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.addDefaultSenderAndAddress
import testsupport.checkoutBinding
import testsupport.checkoutPresenter
import testsupport.openCheckout
import testsupport.signInToGlobalShop
import testsupport.signOut
import testsupport.tap
import testsupport.texts

/** The pick-a-billing-address list as the checkout's billing-address card opens it (request 10030) on a sheet billed to an address. */
@RunWith(RobolectricTestRunner::class)
class SelectBillingAddressListTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * openCheckout records the checkouts it opens here, so teardown can take exactly those out of
     * the app's ActivityStack.
     */
    private val opened = ArrayList<ShopCheckoutActivity>()

    @After
    fun signedOut() {
        // The tracked checkouts are removed from the stack before signOut, so the next test does
        // not start with them on it.
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    /**
     * Builds one billing address in the shape the shop server's state holds. Only the id, first
     * name, default flag and country validity vary. For example, billing(6L, "Jun", false, true)
     * gives a valid, non-default address shown as "Jun Park".
     */
    private fun billing(id: Long, firstName: String, default: Boolean, valid: Boolean) = jsonOf(
        "userBillingAddressId" to id, "firstName" to firstName, "lastName" to "Park", "isDefaultAddress" to default,
        "isValidBillingCountry" to valid, "phoneNumber" to jsonOf("countryCallingCode" to "44", "number" to "7400123456"),
        "address" to jsonOf("countryCode" to "GB", "city" to "London", "zipCode" to "SW1A 1AA", "address1" to "1 High Street")
    )

    /** The checkout of a sale billed to an address, with the member's two billing addresses, and the list its billing card opens. */
    private fun openList(): Triple<ShopCheckoutActivity, Intent, SelectBillingAddressListActivity> {
        signInToGlobalShop()
        // The sale's isBillingAddressRequired flag is what the VISIBLE assertion on the billing
        // card depends on.
        shop.state.sales.add(jsonOf(
            "saleId" to 3002L, "artistId" to 1L, "shop" to "GL", "name" to "Fan meeting", "status" to "SALE", "salePrice" to 20.0,
            "isTaxIncluded" to false, "sectionType" to "DIGITAL_TICKET", "isBillingAddressRequired" to true,
            "options" to listOf(jsonOf("saleStockId" to 9302L, "saleOptionName" to "Entry", "stock" to 50L))
        ))
        shop.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 3002L, "saleStockId" to 9302L, "quantity" to 1L))
        shop.addDefaultSenderAndAddress(address = false)
        // Id 5 is the default, so the checkout starts out billed to it, which the picker intent's
        // extra confirms below.
        shop.state.addresses["billing"].list().addAll(listOf(billing(5L, "Mina", true, true), billing(6L, "Jun", false, true)))
        val checkout = openCheckout(opened)
        val card = checkout.checkoutBinding.billingAddressView
        assertEquals(View.VISIBLE, card.visibility)
        card.binding.changeAddressTextView.tap()
        // The picker is started for a result from the card's change link. Its intent carries the
        // currently billed address, the default 5.
        val pick = shadowOf(checkout).nextStartedActivityForResult.intent
        assertEquals(5L, pick.getParcelableExtra<UserBillingAddressParcel>("billingAddress")!!.userBillingAddress.userBillingAddressId)

        val list = Robolectric.buildActivity(SelectBillingAddressListActivity::class.java, pick).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.billingAddressRecyclerView)
        // The condition expects two adapter items, one for each seeded billing address.
        awaitMain { (rows.adapter?.itemCount ?: 0) == 2 }
        // Rows are created only on layout, so without this getChildAt(1) would have no row to
        // return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 4000)
        return Triple(checkout, pick, list)
    }

    @Test
    fun theCheckoutsBillingCardPicksAnotherAddressWhichTheSheetThenBillsTo() {
        val (checkout, pick, list) = openList()
        val card = checkout.checkoutBinding.billingAddressView
        // Child 1 is the second seeded address, Jun with id 6, which is the id the sheet is later
        // checked to bill.
        list.findViewById<RecyclerView>(R.id.billingAddressRecyclerView).getChildAt(1).tap()
        val confirm = list.findViewById<View>(R.id.confirmTextView)
        assertTrue(confirm.isEnabled)
        confirm.tap()
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)

        // The sheet's billing address is read right after receiveResult with no wait, so the
        // presenter must set it while handling the result. Only the card's text goes through
        // awaitMain.
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).resultIntent)
        val sheet = checkout.checkoutPresenter.orderCheckout!!
        // orderCheckout and its userBillingAddress must both be non-null here, or the `!!` fails
        // the test.
        assertEquals(6L, sheet.userBillingAddress!!.userBillingAddressId)
        // Once the server has taken the sheet's new billing address, the card shows it.
        awaitMain { "Jun Park" in texts(card) }
    }

    /** A row's edit opens the billing address form on that row's address. */
    @Test
    fun aRowsEditOpensTheBillingAddressFormOnItsAddress() {
        val (_, _, list) = openList()
        // Taps the edit view of the second row, Jun's address with id 6.
        list.findViewById<RecyclerView>(R.id.billingAddressRecyclerView).getChildAt(1).findViewById<View>(R.id.editTextView).tap()
        val form = shadowOf(list).nextStartedActivityForResult.intent
        // One list comparison checks the form class, the "mode" extra and the parcel's id
        // together, so a failure shows all three values at once.
        assertEquals(listOf(RegisterBillingAddressActivity::class.java.name, "EDIT", 6L), listOf(form.component!!.className, form.getStringExtra("mode"),
            form.getParcelableExtra<UserBillingAddressParcel>("billingAddress")!!.userBillingAddress.userBillingAddressId))
    }
}
