package co.valmetro.weply.screen.shop.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebViewClient
import api.CheckoutCall
import app.core.PaymentGatewayType
import app.core.PaymentJsBridge
import app.databinding.OrderCompleteBindingBase
import app.shop.checkout.CheckoutRequestFactory
import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.parcel.CheckoutUrl
import co.valmetro.weply.repository.remote.dto.request.CheckoutDto
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import org.json.JSONObject
import com.bumptech.glide.d_2
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.CheckoutEndpoints
import stubserver.JsonMap
import stubserver.jsonOf
import thankyou.ThankYouActivity2
import stubserver.list
import testsupport.ShopServerRule
import testsupport.awaitMain

/**
 * A provider's payment page as the checkout opens it (OrderActivityLauncher's intent, with the
 * checkout URL the shop answers): the stand-in provider leaves the order unpaid, and the page hands
 * its result (FAIL) back to the checkout through its "payment" bridge; a paid order's page hands its result back,
 * and the thank-you screen the checkout then opens shows the order and leads to its detail.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentPageTest {
    @get:Rule
    val shop = ShopServerRule()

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
            // What the checkout (ShopCheckoutPresenter.handleCheckoutResult, left out of the build) does with a SUCCESS result.
            val result = JSONObject(shadowOf(activity).resultIntent.getStringExtra("resultJsonString")!!)
            assertEquals("SUCCESS", result.getString("paymentResultStatus"))
            val thanks = Robolectric.buildActivity(ThankYouActivity::class.java,
                Intent(activity, ThankYouActivity::class.java).putExtra("orderSheetNumber", result.getLong("orderSheetNumber"))).setup().get()
            val binding = (thanks.bindingView as ThankYouActivity2).binding as OrderCompleteBindingBase
            awaitMain { binding.orderProductsView.childCount > 0 }
            assertTrue(binding.orderInformationView._binding.primaryTextView.text.endsWith(": ${order["orderSheetNumber"]}"))
            assertEquals(1, binding.orderProductsView.childCount)
            // The item's price and the shipping cost the stub charges: $18.50 + $5.00.
            assertEquals("\$23.50", binding.paymentAmountView.binding.fourthTitleTextView.text.toString())
            binding.confirmTextView.performClick()
            val next = shadowOf(thanks).nextStartedActivity
            assertEquals("exampleshop://shop.example?view=orderDetail&orderSheetNumber=${order["orderSheetNumber"]}", next.getParcelableExtra<Uri>("deepLink").toString())
        } finally {
            CheckoutEndpoints.providerPays = false
        }
    }

    /** The checkout's provider page for one item (OrderActivityLauncher's intent), loaded; with the order it made. */
    private fun openProviderPage(): Pair<OrderActivity, JsonMap> {
        val phone = jsonOf("countryCallingCode" to "1", "number" to "2125550100")
        shop.state.addresses["shipping"].list().add(jsonOf(
            "userShippingAddressId" to 7L, "firstName" to "Mina", "lastName" to "Park", "isDefaultAddress" to true,
            "isValidShippingCountry" to true, "phoneNumber" to phone,
            "address" to jsonOf("countryCode" to "US", "city" to "New York", "zipCode" to "10001", "address1" to "1 Main St")
        ))
        val sheet = CheckoutRequestFactory().createOrderItems(
            arrayListOf(CheckoutItem().apply { saleStockIds = listOf(9001L); quantity = 1 })
        ).blockingGet() as OrderCheckout
        val dto = CheckoutDto.create(sheet, PaymentMethod.EXIMBAY, 0.0, sheet.shippingCompanyInformation!!.shippingCompanyList[0],
            0L, sheet.userShippingAddress!!.userShippingAddressId, null, null, null)
        val checkoutUrl = ((d_2.C(CheckoutCall(dto, 3)) as Single<*>).blockingGet() as CheckoutUrl).checkOutUrl
        val order = shop.state.orders.last()

        val intent = Intent(Intent.ACTION_VIEW).setClassName("co.valmetro.weply", OrderActivity::class.java.name)
            .putExtra("requestJsonString", "{\"orderSheetNumber\":${order["orderSheetNumber"]}}")
            .putExtra("url", Uri.parse(shop.server.url).buildUpon().appendEncodedPath(checkoutUrl).build().toString())
            .putExtra("title", "Checkout").putExtra("paymentType", PaymentGatewayType.DEFAULT)
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        awaitMain { shadowOf(activity.binding.webView).lastLoadDataWithBaseURL != null }
        return Pair(activity, order)
    }
}
