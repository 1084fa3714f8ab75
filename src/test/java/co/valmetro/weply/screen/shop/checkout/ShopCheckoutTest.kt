package co.valmetro.weply.screen.shop.checkout

import android.content.Intent
import android.net.Uri
import android.webkit.WebViewClient
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CardViewHolder
import app.checkout.EvleraCardEmptyView
import app.checkout.EvleraCardPaymentView
import app.checkout.PaymentMethodContract
import app.config.AppConfig
import co.valmetro.weply.R
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.view.PaymentTypeView
import co.valmetro.weply.screen.common.web.WebActivity
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.OrderActivity
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import stubserver.list
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.signOut
import testsupport.addDefaultSenderAndAddress
import testsupport.signInToGlobalShop
import testsupport.latestToastText
import testsupport.openCheckout
import testsupport.checkoutBinding
import testsupport.layOut
import testsupport.texts
import app.my.mynx.NxTabType
import co.valmetro.weply.screen.my.mynx.MyNXTabActivity

/** The checkout as the cart tab's order button opens it, on the shop server's order sheet. */
@RunWith(RobolectricTestRunner::class)
class ShopCheckoutTest {
    @get:Rule
    val server = ShopServerRule()

    @Before
    fun cartAndAddressBook() {
        signInToGlobalShop()
        server.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 2L))
        server.state.cart.add(jsonOf("cartItemId" to 2L, "saleId" to 1002L, "saleStockId" to 9011L, "quantity" to 1L))
        server.addDefaultSenderAndAddress()
    }

    private val opened = ArrayList<ShopCheckoutActivity>()

    /** The checkout stays in the app's activity stack, which a later deep link would find. */
    @After
    fun signedOut() {
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    /** The cart tab's order button, then the checkout its intent opens, loaded. */
    private fun checkout(): ShopCheckoutActivity = openCheckout(opened)

    private val ShopCheckoutActivity.binding get() = checkoutBinding

    @Test
    fun theOrderButtonOpensTheCheckoutOnTheServersOrderSheet() {
        val activity = checkout()
        val sheet = (activity.getPresenter2() as ShopCheckoutPresenter).orderCheckout!!
        assertEquals("First Light (CD)", sheet.saleList[0].saleName)
        assertEquals(sheet.userShippingAddress!!.getName(AppConfig.evleraLanguage), activity.binding.shippingAddressView.userName)
        assertEquals(7L, sheet.userShippingAddress!!.userShippingAddressId)
    }

    /** A plain order's sheet as drawn: no membership form or phone verification, and no caution under its valid address. */
    @Test
    fun aPlainSheetShowsNoMembershipFormNorACautionForItsValidAddress() {
        val activity = checkout()
        layOut(activity.window.decorView, height = 12000)
        val address = activity.binding.shippingAddressView
        assertEquals(listOf(false, false, false, true), listOf(
            activity.binding.membershipView.isShown, activity.binding.verifyPhoneNumberView.isShown,
            address.findViewById<View>(R.id.cautionTextView).isShown, address.findViewById<View>(R.id.nameTextView).isShown
        ))
    }

    private val ShopCheckoutActivity.presenter get() = getPresenter2() as ShopCheckoutPresenter

    /** The payment method's row in the payment type list tapped. */
    private fun ShopCheckoutActivity.choose(method: PaymentMethod) =
        binding.paymentTypeView.findViewById<View>(PaymentTypeView.getPaymentMethodViewId(method)).performClick()

    /** The terms agreed to and the pay button tapped; the screen the payment then opens. */
    private fun ShopCheckoutActivity.agreeAndPay(): Intent {
        while (shadowOf(this).nextStartedActivity != null) Unit
        binding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        binding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
        var next: Intent? = null
        awaitMain { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun anOrderPaidWholeInCashIsPlacedAndThanked() {
        server.state.cash["ownedCash"] = 100.0
        val activity = checkout()
        // The cash section's "use all": as much as the order costs, at most what the member owns.
        activity.binding.cashView.binding.applyTextView.performClick()
        // 2 x $18.50 + $55.00 + $5.00 shipping, all of it in cash.
        assertEquals(0, BigDecimal("97").compareTo(activity.presenter.usedCash))
        val next = activity.agreeAndPay()
        assertEquals(ThankYouActivity::class.java.name, next.component!!.className)
        val order = server.state.orders.last()
        assertEquals(order["orderSheetNumber"], next.getLongExtra("orderSheetNumber", 0))
        assertEquals("CASH", order["paymentMethod"])
        assertEquals("PAYMENT_COMPLETED", order["orderItems"].list().map { it.obj()["status"] }.distinct().single())
        assertEquals(3.0, server.state.cash["ownedCash"])
        assertTrue(server.state.cart.isEmpty())
        // The cash used shows in the cash history of the My tab's cash screen.
        val cash = Robolectric.buildActivity(MyNXTabActivity::class.java, MyNXTabActivity.createIntent(activity, NxTabType.CASH)).setup().get()
        awaitMain { layOut(cash.window.decorView); texts(cash.window.decorView).containsAll(listOf("Used for payment", "First Light (CD)")) }
    }

    @Test
    fun aFreeTicketIsOrderedWithNothingToPayAndThanked() {
        server.state.cart.clear()
        server.state.sales.add(jsonOf(
            "saleId" to 3001L, "artistId" to 1L, "shop" to "GL", "name" to "Fan meeting", "status" to "SALE", "salePrice" to 0.0,
            "isTaxIncluded" to false, "sectionType" to "DIGITAL_TICKET",
            "options" to listOf(jsonOf("saleStockId" to 9301L, "saleOptionName" to "Entry", "stock" to 50L))
        ))
        server.state.cart.add(jsonOf("cartItemId" to 3L, "saleId" to 3001L, "saleStockId" to 9301L, "quantity" to 1L))
        val next = checkout().agreeAndPay()
        assertEquals(ThankYouActivity::class.java.name, next.component!!.className)
        val order = server.state.orders.last()
        assertEquals(order["orderSheetNumber"], next.getLongExtra("orderSheetNumber", 0))
        assertEquals("NONE", order["paymentMethod"])
        assertEquals("PAYMENT_COMPLETED", order["orderItems"].list().single().obj()["status"])
    }

    @Test
    fun aProviderOrderIsPlacedAndItsPaymentPageLeavesItUnpaid() {
        val activity = checkout()
        activity.choose(PaymentMethod.EXIMBAY)
        val next = activity.agreeAndPay()
        assertEquals(EximbayActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(EximbayActivity::class.java, next).setup().get()
        val web = shadowOf(page.binding.webView)
        awaitMain { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("not paid"))
        val order = server.state.orders.last()
        assertEquals("EXIMBAY", order["paymentMethod"])
        assertEquals("PAYMENT_WAITING", order["orderItems"].list().map { it.obj()["status"] }.distinct().single())
        assertEquals(2, server.state.cart.size)
        // Eximbay's client reads the page's link back to the shop (status FAIL); back then takes the order to the order list.
        val back = Regex("href=\"([^\"]+)\"").find(web.lastLoadDataWithBaseURL.data)!!.groupValues[1]
        (web.webViewClient as WebViewClient).shouldOverrideUrlLoading(page.binding.webView, back)
        page.onBackPressed()
        val list = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, list.component!!.className)
        assertEquals("storeapp://deeplink.store.example?view=orderList", list.getParcelableExtra<Uri>("deepLink").toString())
    }

    /** A term's "see more" (the sale's own terms on the sheet) opens its page in the in-app browser. */
    @Test
    fun aTermsSeeMoreOpensItsPage() {
        server.state.sales.map { it.obj() }.first { it["saleId"] == 1001L }["agreements"] = listOf(jsonOf("title" to "Sale terms", "link" to "http://127.0.0.1/terms/sale", "required" to true))
        val activity = checkout()
        activity.binding.cautionAgreeView.findViewById<View>(R.id.seeMoreTextView).performClick()
        val page = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf(WebActivity::class.java.name, "http://127.0.0.1/terms/sale"), listOf(page.component!!.className, page.getStringExtra("url")))
    }

    /** A Toss overseas method brings its own terms: an agreement given before is withdrawn and paying waits for it again. */
    @Test
    fun aTossOverseasMethodsTermsWithdrawTheAgreementGiven() {
        server.state.settings["paymentMethods"] = listOf("EVLERA_CARD", "GRAB_PAY")
        server.state.appProperties["tossForeignEasyPayAgreements"] = jsonOf("agreements" to listOf(
            jsonOf("title" to jsonOf("en" to "Toss overseas terms"), "url" to "http://127.0.0.1/terms/toss", "required" to true)))
        server.state.sales.map { it.obj() }.first { it["saleId"] == 1001L }["agreements"] = listOf(jsonOf("title" to "Sale terms", "link" to "http://127.0.0.1/terms/sale", "required" to true))
        val activity = checkout()
        val agree = activity.binding.cautionAgreeView.findViewById<View>(R.id.agreeTextView)
        val pay = activity.binding.cautionAgreeView.findViewById<View>(R.id.paymentTextView)
        agree.performClick()
        assertTrue(pay.isEnabled)
        val methods = activity.binding.paymentTypeView.binding.paymentMethodLayout
        (0 until methods.childCount).map { methods.getChildAt(it) }.first { (it as? PaymentMethodContract)?.paymentMethod == PaymentMethod.GRAB_PAY }.performClick()
        assertEquals(listOf(false, false), listOf(agree.isSelected, pay.isEnabled))
        assertTrue(texts(activity.binding.cautionAgreeView).containsAll(listOf("Toss overseas terms", "Sale terms")))
    }

    /** The provider's page closed from its toolbar: the page finishes and empties and destroys its web view. */
    @Test
    fun theProviderPageClosedFromItsToolbarEmptiesItsWebView() {
        val activity = checkout()
        activity.choose(PaymentMethod.EXIMBAY)
        val page = Robolectric.buildActivity(EximbayActivity::class.java, activity.agreeAndPay()).setup().get()
        val web = shadowOf(page.binding.webView)
        awaitMain { web.lastLoadDataWithBaseURL != null }
        page.binding.toolbarView.findViewById<View>(R.id.beckImageView).performClick()
        assertTrue(page.isFinishing)
        assertEquals(listOf("about:blank", true), listOf(web.lastLoadedUrl, web.wasDestroyCalled()))
    }

    /** The member's two registered Evlera cards: one with a single installment, one with two from 50.00 owed. */
    private fun registerCards() {
        fun card(billKey: String, minimum: Double, vararg months: String) = jsonOf(
            "billKey" to billKey, "methodCode" to "EV", "paymentMethod" to "CARD", "methodName" to "Evlera", "methodInfo" to billKey,
            "cardTypeCode" to "01", "minInstallmentAmount" to minimum,
            "installments" to months.map { jsonOf("title" to "$it months", "value" to it) }
        )
        server.state.user["evleraCards"] = listOf(card("BK-1", 0.0, "3"), card("BK-2", 50.0, "3", "6"))
    }

    private val ShopCheckoutActivity.cardRow get() = binding.paymentTypeView.evleraCardView as EvleraCardPaymentView

    /** The card row's installment text tapped and the popup's row picked. */
    private fun EvleraCardPaymentView.pickInstallment(row: Int) {
        binding.installmentTextView.performClick()
        installmentPopup.popupWindow.value.performItemClick(row)
    }

    @Test
    fun aCardOrderGoesToTheProviderWithTheChosenCardAndInstallmentAndStaysUnpaid() {
        registerCards()
        val activity = checkout()
        val card = activity.cardRow
        card.binding.benefitLayout.performClick()
        assertEquals(PaymentMethod.EVLERA_CARD, activity.presenter.selectedPaymentMethod)
        card.binding.cardViewPager.setCurrentItem(1, false)
        card.pickInstallment(1)
        assertEquals("6 months", card.binding.installmentTextView.text.toString())
        val next = activity.agreeAndPay()
        assertEquals(OrderActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(OrderActivity::class.java, next).setup().get()
        val web = shadowOf(page.binding.webView)
        awaitMain { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("not paid"))
        val order = server.state.orders.last()
        assertEquals("EVLERA_CARD", order["paymentMethod"])
        assertEquals("PAYMENT_WAITING", order["orderItems"].list().map { it.obj()["status"] }.distinct().single())
        assertEquals(listOf("BK-2", "6"), order["evleraCardPaymentRequestOptions"].obj().let { listOf(it["billKey"], it["installmentMonths"]) })
    }

    /** A card's heart makes it the member's favourite on the server, and its row shows the filled heart. */
    @Test
    fun aCardsHeartMakesItTheFavourite() {
        registerCards()
        val card = checkout().cardRow
        val pages = card.binding.cardViewPager.getChildAt(0) as RecyclerView
        fun heart(position: Int) = (pages.findViewHolderForAdapterPosition(position) as CardViewHolder).cardView.binding.primaryCardImageView
        awaitMain { pages.findViewHolderForAdapterPosition(1) != null }
        heart(1).performClick()
        awaitMain { shadowOf(heart(1).drawable).createdFromResId == R.drawable.vector_icon_heart_on }
        assertEquals(listOf(false, true), server.state.user["evleraCards"].list().map { it.obj()["favoriteFlag"] })
        assertEquals(R.drawable.vector_icon_heart_off, shadowOf(heart(0).drawable).createdFromResId)
    }

    /** Installments: for a card with more than one, while what is owed reaches its minimum; owing less puts back the full amount. */
    @Test
    fun installmentsAreOfferedOnlyWhileTheAmountOwedReachesTheCardsMinimum() {
        registerCards()
        server.state.cash["ownedCash"] = 60.0
        val activity = checkout()
        val card = activity.cardRow
        assertFalse(card.binding.installmentTextView.isEnabled)
        card.binding.cardViewPager.setCurrentItem(1, false)
        assertTrue(card.binding.installmentTextView.isEnabled)
        card.pickInstallment(1)
        assertEquals("6", card.installment.value)
        // All 60.00 of cash used: 37.00 owed, below the card's 50.00.
        activity.binding.cashView.binding.applyTextView.performClick()
        assertFalse(card.binding.installmentTextView.isEnabled)
        assertEquals("", card.installment.value)
        assertEquals(activity.getString(R.string.t_checkout_installment_full_amount), card.binding.installmentTextView.text.toString())
    }

    /** Without a registered card the row offers the application; its method chosen, the pay step asks for a card. */
    @Test
    fun theCardlessRowAsksForACardAtThePayStep() {
        val orders = server.state.orders.size
        val activity = checkout()
        (activity.binding.paymentTypeView.evleraCardView as EvleraCardEmptyView).findViewById<View>(R.id.paymentMethodTextView).performClick()
        assertEquals(PaymentMethod.EVLERA_CARD_EMPTY, activity.presenter.selectedPaymentMethod)
        activity.binding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        activity.binding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
        awaitMain { dialogTexts().firstOrNull() == activity.getString(R.string.checkout_missing_card) }
        assertEquals(orders, server.state.orders.size)
    }

    /** The cash section's "always use all cash" is kept: the next checkout uses all the cash it can at once. */
    @Test
    fun alwaysUsingAllCashIsKeptForTheNextCheckout() {
        server.state.cash["ownedCash"] = 100.0
        val first = checkout()
        first.binding.cashView.binding.alwaysUseAllCashCheckBox.performClick()
        awaitMain { first.presenter.autoUseCash }
        val second = checkout()
        assertEquals(0, BigDecimal("97").compareTo(second.presenter.usedCash))
        assertTrue(second.binding.cashView.binding.alwaysUseAllCashCheckBox.isChecked)
    }

    /** The pay button's rules: agreement first, then a payment method for what is owed, a sender, a valid address. */
    @Test
    fun thePayStepWaitsForWhatTheSheetMisses() {
        val orders = server.state.orders.size
        var activity = checkout()
        val payButton = activity.binding.cautionAgreeView.findViewById<View>(R.id.paymentTextView)
        assertFalse(payButton.isEnabled)
        activity.binding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        assertTrue(payButton.isEnabled)
        payButton.performClick()
        awaitMain { dialogTexts().firstOrNull() == activity.getString(R.string.checkout_missing_payment_method) }

        fun refused(message: Int) {
            activity = checkout()
            activity.choose(PaymentMethod.EXIMBAY)
            activity.binding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
            activity.binding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
            awaitMain { dialogTexts().firstOrNull() == activity.getString(message) }
        }
        val sender = server.state.addresses["senders"].list().removeAt(0)
        refused(R.string.checkout_missing_sender)
        server.state.addresses["senders"].list().add(sender)
        server.state.addresses["shipping"].list().first().obj()["isValidShippingCountry"] = false
        refused(R.string.checkout_invalid_shipping_country)
        assertEquals(orders, server.state.orders.size)
    }

    /** The cash field takes digits only: another character typed is left out and the checkout says it can't be entered. */
    @Test
    fun aLetterTypedInTheCashFieldIsLeftOutWithAMessage() {
        server.state.cash["ownedCash"] = 100.0
        val activity = checkout()
        val field = activity.binding.cashView.binding.usedCashEditText
        assertTrue(field.requestFocus())
        field.text!!.append("5a")
        assertTrue(field.text.toString().endsWith("5"))
        assertEquals(activity.getString(R.string.t_you_cannot_enter_this_character), latestToastText())
    }
}
