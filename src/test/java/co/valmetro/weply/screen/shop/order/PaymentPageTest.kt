package co.valmetro.weply.screen.shop.order

import android.content.Intent
import android.net.Uri
import android.webkit.WebViewClient
import api.CheckoutCall
import app.core.PaymentGatewayType
import app.shop.checkout.CheckoutRequestFactory
import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.parcel.CheckoutUrl
import co.valmetro.weply.repository.remote.dto.request.CheckoutDto
import co.valmetro.weply.screen.main.MainActivity
import com.bumptech.glide.d_2
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.jsonOf
import stubserver.list
import testsupport.ShopServerRule
import testsupport.awaitMain

/**
 * A provider's payment page as the checkout opens it (OrderActivityLauncher's intent, with the
 * checkout URL the shop answers): the stand-in provider leaves the order unpaid, and its link back
 * to the shop takes the unpaid order to the order list.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentPageTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun anUnpaidProviderPageLeadsBackToTheOrderList() {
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
        val page = shadowOf(activity.binding.webView)
        awaitMain { page.lastLoadDataWithBaseURL != null }
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("not paid"))
        assertEquals("PAYMENT_WAITING", order["orderItems"].list().map { (it as Map<*, *>)["status"] }.single())

        val back = Regex("href=\"([^\"]+)\"").find(page.lastLoadDataWithBaseURL.data)!!.groupValues[1]
        (page.webViewClient as WebViewClient).shouldOverrideUrlLoading(activity.binding.webView, back)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("storeapp://deeplink.store.example?view=orderList", next.getParcelableExtra<Uri>("deepLink").toString())
    }
}
