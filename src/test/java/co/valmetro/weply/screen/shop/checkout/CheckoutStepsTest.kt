/*
 * Drives the checkout screen under Robolectric against the stub shop server held by
 * ShopServerRule, checking what the screen shows and what the server's state holds afterwards.
 * Setup signs in, puts one cart row (sale 1001, quantity 2) in the server's cart and adds a
 * default sender and address. Teardown removes the activities openCheckout recorded in `opened`
 * from the app's ActivityStack, then signs out. Each test opens the sheet, acts through the
 * checkout binding, and uses awaitMain to wait for an unlocked presenter, a toast, a dialog or a
 * started intent before asserting. payWith, untickPayPalOneClick and withText are shared steps for
 * the payment and one-click tests.
 */
package co.valmetro.weply.screen.shop.checkout

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.checkout.PaymentMethodView
import app.dialog.VerticalButtonDialogFragment
import co.valmetro.weply.entity.PayPalOneClickStatus
import co.valmetro.weply.R
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.screen.shop.checkout.view.PaymentTypeView
import co.valmetro.weply.screen.shop.order.EximbayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shippingaddress.SelectShippingAddressIntents
import stubserver.jsonOf
import stubserver.list
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.checkoutBinding
import testsupport.checkoutPresenter
import testsupport.dialogTexts
import testsupport.latestToastText
import testsupport.openCheckout
import testsupport.pickShippingAddress
import testsupport.signOut
import testsupport.tap
import testsupport.addDefaultSenderAndAddress
import testsupport.signInToGlobalShop

/** The checkout's steps on a loaded order sheet (the cart tab's order button): a new shipping address, PayPal, WeChat Pay. */
@RunWith(RobolectricTestRunner::class)
class CheckoutStepsTest {
    @get:Rule
    val server = ShopServerRule()

    private val opened = ArrayList<ShopCheckoutActivity>()

    @Before
    fun cartAndAddressBook() {
        signInToGlobalShop()
        // The single cart row; sale 1001 is the one the precondition test edits, and the PayPal
        // test checks that the cart still holds just this row after the cancelled payment.
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 2L))
        server.addDefaultSenderAndAddress()
    }

    @After
    fun signedOut() {
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    @Test
    fun theAddressPickedInTheListBecomesTheSheetsWithItsShippingCompanies() {
        val activity = openCheckout(opened)
        // The address view's change link starts the picker for a result, and its intent carries
        // the sheet's current address, id 7.
        activity.checkoutBinding.shippingAddressView.findViewById<android.view.View>(co.valmetro.weply.R.id.changeTextView).tap()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SelectShippingAddressIntents.SELECT_SHIPPING_ADDRESS, pick.component!!.className)
        assertEquals(7L, pick.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")!!.userShippingAddress.userShippingAddressId)

        // A second address, id 8, with a valid shipping country, goes into the server's shipping
        // list so the picker flow can return it by its first name.
        val picked = jsonOf("userShippingAddressId" to 8L, "firstName" to "Jae", "lastName" to "Kim", "isValidShippingCountry" to true,
            "phoneNumber" to jsonOf("countryCallingCode" to "1", "number" to "2125550111"), "address" to jsonOf("countryCode" to "US", "city" to "Boston"))
        server.state.addresses["shipping"].list().add(picked)
        pickShippingAddress(activity, pick, "Jae")
        val presenter = activity.checkoutPresenter
        // Both conditions are awaited, so orderCheckout is read only once the presenter has
        // released its lock after the pick, not as soon as the name shows.
        awaitMain { "Jae" in activity.checkoutBinding.shippingAddressView.userName && !presenter.isLocked() }
        assertEquals(8L, presenter.orderCheckout!!.userShippingAddress!!.userShippingAddressId)
        // The delivery company ids are compared in order, so the server must answer 1 then 2 for
        // the new address.
        assertEquals(listOf(1L, 2L), presenter.orderCheckout!!.shippingCompanyInformation!!.shippingCompanyList.map { it.deliveryCompanyId })
    }

    /** A sale that asks for something first: the sheet shows its precondition, whose button opens the condition's page outside. */
    @Test
    fun aSheetsPreconditionOpensItsPageOutside() {
        // Set on the sale before the sheet opens, so the sheet's first load carries a precondition
        // with canBuy false and an OUT_LINK link type.
        server.state.sale(1001L)["preConditionInfo"] = jsonOf("title" to "Members only", "buttonTitle" to "Join", "saleId" to 1001L,
            "canBuy" to false, "linkType" to "OUT_LINK", "link" to "https://fanclub.example/join")
        val activity = openCheckout(opened)
        var dialog: VerticalButtonDialogFragment? = null
        // Looked up on each poll because the fragment is added after the sheet loads; its dialog
        // stays null until the fragment has created it.
        awaitMain { dialog = activity.supportFragmentManager.fragments.filterIsInstance<VerticalButtonDialogFragment>().firstOrNull(); dialog?.dialog != null }
        assertTrue("Members only" in dialogTexts())
        // Drains the intents started while opening, so the next nextStartedActivity is the one
        // this click starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        dialog!!.dialog!!.findViewById<View>(R.id.positiveTextView).performClick()
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(Uri.parse("https://fanclub.example/join"), outside.data)
    }

    /** The payment method's row tapped, the terms agreed to and the pay button tapped. */
    private fun ShopCheckoutActivity.payWith(method: PaymentMethod) {
        // The row id comes from PaymentTypeView for the given method, so the same helper serves
        // PAYPAL and WECHAT. The terms are agreed to before paying, and the drain in between drops
        // intents those clicks started, so callers see only what the pay tap starts.
        checkoutBinding.paymentTypeView.findViewById<View>(PaymentTypeView.getPaymentMethodViewId(method)).performClick()
        checkoutBinding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        while (shadowOf(this).nextStartedActivity != null) Unit
        checkoutBinding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
    }

    /** PayPal: the pay button places the PayPal order, whose Braintree flow (the stand-in) ends cancelled: the order stays unpaid. */
    @Test
    fun aPayPalOrderIsPlacedAndLeftUnpaidWhenPayPalEndsCancelled() {
        val activity = openCheckout(opened)
        activity.payWith(PaymentMethod.PAYPAL)
        val cancelled = activity.getString(R.string.t_order_has_been_cancelled)
        // The toast and the unlocked presenter are both awaited, so the server's orders are read
        // only after the PayPal flow has ended.
        awaitMain { latestToastText() == cancelled && !activity.checkoutPresenter.isLocked() }
        val order = server.state.orders.last()
        assertEquals("PAYPAL", order["paymentMethod"])
        // An item still PAYMENT_WAITING, a cart still holding its one row and no started activity
        // together show the order was placed but never paid.
        assertEquals("PAYMENT_WAITING", order["orderItems"].list().single().obj()["status"])
        assertEquals(1, server.state.cart.size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** WeChat Pay: the pay button places the order for the checkout URL the shop answers, which opens on Eximbay's page (request 10013). */
    @Test
    fun aWeChatOrderOpensItsCheckoutPageOnEximbay() {
        val activity = openCheckout(opened)
        activity.payWith(PaymentMethod.WECHAT)
        var next: Intent? = null
        // Polled because the order is placed asynchronously; nextStartedActivity consumes the
        // intent, so it is kept in `next`.
        awaitMain { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(EximbayActivity::class.java.name, next!!.component!!.className)
        val order = server.state.orders.last()
        assertEquals("WECHAT", order["paymentMethod"])
        assertEquals("PAYMENT_WAITING", order["orderItems"].list().single().obj()["status"])
        // The url is the checkout path plus the order's sheet number; sheet number 42, for
        // example, gives "pg/checkout/42".
        assertEquals("pg/checkout/" + order["orderSheetNumber"], next!!.getStringExtra("url"))
    }

    /**
     * Depth-first search for the first TextView showing exactly this text. A child's miss throws
     * NoSuchElementException, and runCatching swallows it so the search moves on to the next
     * sibling. A hit returns from withText itself through the lambda's non-local return. With no
     * match at all, the root's throw reaches the caller.
     */
    private fun View.withText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) (0 until childCount).forEach { i -> runCatching { return getChildAt(i).withText(text) } }
        throw NoSuchElementException(text)
    }

    /** The sheet's PayPal row with a linked account; its one-click box unticked and the question's OK tapped. */
    private fun ShopCheckoutActivity.untickPayPalOneClick(): PaymentMethodView {
        val payPal = checkoutBinding.paymentTypeView.findViewById<PaymentMethodView>(PaymentTypeView.getPaymentMethodViewId(PaymentMethod.PAYPAL))
        payPal.performClick()
        // On an account the server marks as linked, choosing PayPal sets the presenter's one-click
        // status to USED, the state the untick starts from.
        assertEquals(PayPalOneClickStatus.USED, checkoutPresenter.payPalOneClickStatus)
        payPal.binding.oneClickTextView.tap()
        val ask = getString(R.string.paypal_oneclick_unlink_alert_message)
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && ask in dialogTexts() }
        ShadowDialog.getLatestDialog().window!!.decorView.withText(getString(R.string.t_ok)).tap()
        return payPal
    }

    /** PayPal's one-click box of a linked account: unticked, the checkout asks first; its OK unlinks the account on the server. */
    @Test
    fun unlinkingPayPalsOneClickAsksThenUnlinksTheAccount() {
        // Set before opening, so the sheet loads with a linked account.
        server.state.user["payPalAccountLinked"] = true
        val activity = openCheckout(opened)
        val presenter = activity.checkoutPresenter
        val payPal = activity.untickPayPalOneClick()
        // The server's flag turns false only once the unlink request has been handled; only then
        // are the presenter's status, the sheet's properties and the box checked.
        awaitMain { server.state.user["payPalAccountLinked"] == false && !presenter.isLocked() }
        assertEquals(PayPalOneClickStatus.NONE, presenter.payPalOneClickStatus)
        assertFalse(presenter.orderCheckout!!.payPalOneClickProperties!!.isAccountLinked)
        assertFalse(payPal.binding.oneClickTextView.isActivated)
    }

    /** The server refuses the unlink (the account was unlinked meanwhile): the checkout says so and the box stays as it was. */
    @Test
    fun aRefusedUnlinkIsToldAndLeavesTheBoxTicked() {
        server.state.user["payPalAccountLinked"] = true
        val activity = openCheckout(opened)
        // Flipped after the sheet has loaded, so the screen still shows the account as linked
        // while the server no longer has it linked, and the unlink is refused.
        server.state.user["payPalAccountLinked"] = false
        val payPal = activity.untickPayPalOneClick()
        val refused = activity.getString(R.string.paypal_oneclick_unlink_fail_message)
        awaitMain { latestToastText() == refused && !activity.checkoutPresenter.isLocked() }
        // After the refusal the status is still USED and the box is still activated.
        assertEquals(PayPalOneClickStatus.USED, activity.checkoutPresenter.payPalOneClickStatus)
        assertTrue(payPal.binding.oneClickTextView.isActivated)
    }
}
