package co.valmetro.weply.screen.shop.order

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.WebViewClient
import app.checkout.EvleraCardPaymentView
import app.core.PaymentJsBridge
import app.databinding.OrderCompleteBindingBase
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.CheckoutEndpoints
import stubserver.JsonMap
import stubserver.jsonOf
import thankyou.ThankYouActivity2
import stubserver.list
import testsupport.ShopServerRule
import testsupport.addDefaultSenderAndAddress
import testsupport.awaitMain
import testsupport.checkoutBinding
import testsupport.openCheckout
import testsupport.signInToGlobalShop
import testsupport.signOut
import testsupport.startedScreen

/**
 * A provider's payment page as the checkout's pay button opens it for a registered card (the
 * checkout URL the shop answers): the stand-in provider leaves the order unpaid, and the page hands
 * its result (FAIL) back to the checkout through its "payment" bridge; a paid order's page hands its result back,
 * and the thank-you screen the checkout then opens shows the order and leads to its detail.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentPageTest {
    @get:Rule
    val shop = ShopServerRule()

    private val opened = ArrayList<ShopCheckoutActivity>()
    private lateinit var checkout: ShopCheckoutActivity

    /** The checkout stays in the app's activity stack, which a later deep link would find. */
    @After
    fun signedOut() {
        app.config.ActivityStack.activities.removeAll(opened)
        signOut()
    }

    @Test
    fun anUnpaidProviderPageHandsItsFailureBack() {
        val (activity, order) = openProviderPage()
        val page = shadowOf(activity.binding.webView)
        val data = page.lastLoadDataWithBaseURL.data
        assertTrue(data.contains("not paid"))
        assertEquals("PAYMENT_WAITING", order["orderItems"].list().map { (it as Map<*, *>)["status"] }.single())

        // The link back to the shop (status FAIL) is a web page: the page's client leaves it to the WebView.
        val back = Regex("href=\"([^\"]+)\"").find(data)!!.groupValues[1]
        assertFalse((page.webViewClient as WebViewClient).shouldOverrideUrlLoading(activity.binding.webView, back))
        // The page's script hands the result to the "payment" bridge (Robolectric runs no JavaScript).
        (page.getJavascriptInterface("payment") as PaymentJsBridge).payment(Regex("payment\\.payment\\('([^']+)'\\)").find(data)!!.groupValues[1])
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = JSONObject(shadowOf(activity).resultIntent.getStringExtra("resultJsonString")!!)
        assertEquals("FAIL", result.getString("paymentResultStatus"))
        assertEquals(order["orderSheetNumber"].toString(), result.get("orderSheetNumber").toString())
    }

    @Test
    fun aPaidOrderShowsTheThankYouScreen() {
        CheckoutEndpoints.providerPays = true
        try {
            val (activity, order) = openProviderPage()
            val page = shadowOf(activity.binding.webView)
            val data = page.lastLoadDataWithBaseURL.data
            (page.webViewClient as WebViewClient).shouldOverrideUrlLoading(activity.binding.webView, Regex("href=\"([^\"]+)\"").find(data)!!.groupValues[1])
            // The page's script hands the result to the "payment" bridge (Robolectric runs no JavaScript).
            (page.getJavascriptInterface("payment") as PaymentJsBridge).payment(Regex("payment\\.payment\\('([^']+)'\\)").find(data)!!.groupValues[1])
            ShadowLooper.idleMainLooper()
            assertTrue(activity.isFinishing)
            assertEquals("SUCCESS", JSONObject(shadowOf(activity).resultIntent.getStringExtra("resultJsonString")!!).getString("paymentResultStatus"))
            // The checkout takes the page's result and opens the thank-you screen on the order.
            shadowOf(checkout).receiveResult(pageIntent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
            val thanks = Robolectric.buildActivity(ThankYouActivity::class.java, checkout.startedScreen(ThankYouActivity::class.java)).setup().get()
            val binding = (thanks.bindingView as ThankYouActivity2).binding as OrderCompleteBindingBase
            // The products and the order's number, each shown once the server's order is in.
            awaitMain { binding.orderProductsView.childCount > 0 && binding.orderInformationView._binding.primaryTextView.text.endsWith(": ${order["orderSheetNumber"]}") }
            assertEquals(1, binding.orderProductsView.childCount)
            // A delivered order: no voucher to save, no pickup to reserve, as drawn.
            testsupport.layOut(thanks.window.decorView)
            assertEquals(listOf(false, false, true), listOf(R.id.saveVoucherTextView, R.id.goPickupReserveTextView, R.id.confirmTextView).map { thanks.findViewById<View>(it).isShown })
            // The item's price and the shipping cost the stub charges: $18.50 + $5.00.
            assertEquals("\$23.50", binding.paymentAmountView.binding.fourthTitleTextView.text.toString())
            shadowOf(thanks).clearNextStartedActivities()
            binding.confirmTextView.performClick()
            val next = shadowOf(thanks).nextStartedActivity
            assertEquals("exampleshop://shop.example?view=orderDetail&orderSheetNumber=${order["orderSheetNumber"]}", next.getParcelableExtra<Uri>("deepLink").toString())
        } finally {
            CheckoutEndpoints.providerPays = false
        }
    }

    /** A popup the page opens (its script's window.open): one back press steps the popup back one page and leaves it open. */
    @Test
    fun aPopupsBackStepsBackOnePageAndLeavesThePopupOpen() {
        val (activity, order) = openProviderPage()
        val page = activity.binding.webView
        // The page's script opens a popup window (Robolectric runs no JavaScript).
        val transport = page.WebViewTransport()
        assertTrue(shadowOf(page).webChromeClient.onCreateWindow(page, true, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport)))
        val popup = transport.webView
        val dialog = ShadowDialog.getLatestDialog()
        shadowOf(popup).pushEntryToHistory("${shop.server.url}pg/card/${order["orderSheetNumber"]}")
        shadowOf(popup).pushEntryToHistory("${shop.server.url}pg/card/${order["orderSheetNumber"]}/confirm")

        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(1, shadowOf(popup).goBackInvocations)
        assertTrue(dialog.isShowing)
    }

    private lateinit var pageIntent: android.content.Intent

    /** The cart's one item ordered in the checkout with the member's registered card: the provider page the pay button opens, loaded; with the order. */
    private fun openProviderPage(): Pair<OrderActivity, JsonMap> {
        signInToGlobalShop()
        shop.state.cart.add(jsonOf("cartItemId" to 1L, "saleId" to 1001L, "saleStockId" to 9001L, "quantity" to 1L))
        shop.addDefaultSenderAndAddress()
        shop.state.user["evleraCards"] = listOf(jsonOf("billKey" to "BK-1", "methodCode" to "EV", "paymentMethod" to "CARD", "methodName" to "Evlera",
            "methodInfo" to "BK-1", "cardTypeCode" to "01", "minInstallmentAmount" to 0.0, "installments" to listOf(jsonOf("title" to "3 months", "value" to "3"))))
        checkout = openCheckout(opened)
        val binding = checkout.checkoutBinding
        (binding.paymentTypeView.evleraCardView as EvleraCardPaymentView).binding.benefitLayout.performClick()
        binding.cautionAgreeView.findViewById<View>(R.id.agreeTextView).performClick()
        binding.cautionAgreeView.findViewById<View>(R.id.paymentTextView).performClick()
        pageIntent = checkout.startedScreen(OrderActivity::class.java)
        val activity = Robolectric.buildActivity(OrderActivity::class.java, pageIntent).setup().get()
        awaitMain { shadowOf(activity.binding.webView).lastLoadDataWithBaseURL != null }
        return Pair(activity, shop.state.orders.last())
    }
}
