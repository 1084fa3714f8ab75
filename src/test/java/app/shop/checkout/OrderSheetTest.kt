/*
 * Adds a default shipping address and sender to the server state, asks CheckoutRequestFactory for
 * a sheet from one cart item, then pays it in cash through CheckoutCall and fetches the paid
 * order's detail with OrderRequest.
 */
package app.shop.checkout

import api.CheckoutCall
import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.entity.CheckoutResult
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.OrderDetail
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.repository.remote.dto.request.CheckoutDto
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.OrderRequest
import stubserver.jsonOf
import stubserver.list
import testsupport.ShopServerRule
import java.math.BigDecimal
import api.ApiGateway

/** The order sheet's domain as the checkout screen loads it, and a paid order's number opening its detail. */
@RunWith(RobolectricTestRunner::class)
class OrderSheetTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * Runs before each test. The ids 7 and 3 are what the sheet must pick as the defaults.
     */
    @Before
    fun addressBook() {
        val phone = jsonOf("countryCallingCode" to "1", "number" to "2125550100")
        shop.state.addresses["shipping"].list().add(jsonOf(
            "userShippingAddressId" to 7L, "firstName" to "Mina", "lastName" to "Park", "isDefaultAddress" to true,
            "isValidShippingCountry" to true, "phoneNumber" to phone,
            "address" to jsonOf("countryCode" to "US", "city" to "New York", "zipCode" to "10001", "address1" to "1 Main St")
        ))
        shop.state.addresses["senders"].list().add(jsonOf(
            "userSyvaZaId" to 3L, "firstName" to "Mina", "lastName" to "Park", "email" to "mina@example.com",
            "isDefaultSender" to true, "phoneNumber" to phone
        ))
    }

    /**
     * The sheet is for two of sale stock 9001, and blockingGet's result is cast to OrderCheckout.
     */
    private fun sheet(): OrderCheckout = CheckoutRequestFactory().createOrderItems(
        arrayListOf(CheckoutItem().apply { saleStockIds = listOf(9001L); quantity = 2 })
    ).blockingGet() as OrderCheckout

    private fun pay(sheet: OrderCheckout, usedCash: Double): CheckoutResult {
        val company = sheet.shippingCompanyInformation!!.shippingCompanyList[0]
        val dto = CheckoutDto.create(sheet, PaymentMethod.CASH, usedCash, company, sheet.userSyvaZa!!.userSyvaZaId,
            sheet.userShippingAddress!!.userShippingAddressId, null, null, null)
        // The first shipping company and the sheet's own sender and address ids go into the DTO,
        // and the payment result is read back.
        return (ApiGateway.call(CheckoutCall(dto, 0)) as Single<*>).blockingGet() as CheckoutResult
    }

    @Test
    fun theCartsItemsComeBackAsASheetWithTheDefaultSenderAndAddress() {
        val sheet = sheet()
        assertEquals("First Light (CD)", sheet.saleList[0].saleName)
        assertEquals(2, sheet.saleList[0].quantity)
        assertEquals(9001L, sheet.saleList[0].option.saleStockId)
        // compareTo ignores scale, so 12.0 and 12.00 count as equal where equals would not.
        assertEquals(0, BigDecimal("12.0").compareTo(sheet.ownedCash))
        assertEquals(3L, sheet.userSyvaZa!!.userSyvaZaId)
        assertEquals(7L, sheet.userShippingAddress!!.userShippingAddressId)
    }

    @Test
    fun anOrderPaidWholeInCashOpensItsDetailAndShortCashLeavesItUnpaid() {
        // 100 owned cash covers either amount, so the outcome depends only on usedCash. Going by
        // the test name, 20.0 is short and 42.0 pays the whole order.
        shop.state.cash["ownedCash"] = 100.0
        val sheet = sheet()
        assertEquals("FAIL", pay(sheet, 20.0).paymentResultStatus)
        // The same sheet is paid again after the failed attempt, so a FAIL does not stop a second
        // payment on it.
        val paid = pay(sheet, 42.0)
        assertEquals("SUCCESS", paid.paymentResultStatus)
        val detail = (ApiGateway.call(OrderRequest(paid.orderSheetNumber, 2)) as Single<*>).blockingGet() as OrderDetail
        assertEquals(paid.orderSheetNumber, detail.orderSheetNumber)
        assertEquals("First Light (CD)", detail.orderItemList[0].saleName)
    }
}
