// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's order sheet:
// the sheet for the items the cart sends (their sales, the user's cash, default sender and shipping
// address, the shipping companies), the check before paying, the orders paid in cash or free of
// charge, and an order's detail. Payment providers can't be had here: their calls answer as a
// provider that has not been paid (the order sheet stays unpaid) unless a test sets providerPays.
package stubserver

class CheckoutEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.post("api/v1/order/checkout") { call -> sheet(items(call.body.obj()["saleItems"])) }
        routes.post("api/v1/order/shipping/delivery") { shippingCompanies() }
        // The sheet's billing address changed: whether the member's address is one the shop bills to (no sales tax here).
        routes.post("api/v1/order/change/billing-address") { call ->
            val id = call.body.obj()["userBillingAddressId"].long()
            val address = state.addresses["billing"].list().map { it.obj() }.firstOrNull { it["userBillingAddressId"].long() == id }
                ?: throw ApiFailure(404, "No address $id")
            jsonOf("isValidBillingCountry" to (address["isValidBillingCountry"] == true))
        }
        routes.post("api/v2/order/validate") { call ->
            val body = call.body.obj()
            items(body["orderItemRequests"])
            if ((body["usedCash"] as Number).toDouble() > ownedCash()) throw ApiFailure(400, "Not enough cash", 4101)
            null
        }
        routes.post("api/v1/order/only") { call -> paid(call.body.obj(), "CASH") }
        routes.post("api/v1/order/free") { call -> paid(call.body.obj(), "NONE") }
        // The shop's order page the card and other providers' screens post the checkout to: it opens the provider's page.
        routes.post("api/v1/order") { call -> providerPage(provider(call.body.obj())) }
        routes.post("api/v2/order") { call -> jsonOf("checkOutUrl" to "pg/checkout/" + provider(call.body.obj())["orderSheetNumber"], "isSuccess" to true, "paymentResultStatus" to "READY") }
        routes.post("api/v1/order/kakaopay") { call ->
            jsonOf("next_redirect_app_url" to "pg/kakaopay/" + provider(call.body.obj())["orderSheetNumber"])
        }
        // A registered card's heart: the card becomes the favourite, or stops being it, and no other card is.
        routes.patch("api/v1/pg/weversecard/favorite") { call ->
            val billKey = call.body.obj()["billKey"]
            (state.user["evleraCards"] ?: emptyList<Any?>()).list().map { it.obj() }.forEach { it["favoriteFlag"] = it["billKey"] == billKey && it["favoriteFlag"] != true }
            null
        }
        // The PayPal order: its sheet, placed unpaid, and the Braintree client token the app starts PayPal with.
        routes.post("api/v1/pg/paypal/order") { call ->
            val number = provider(call.body.obj())["orderSheetNumber"]
            jsonOf("orderSheetNumber" to number, "data" to jsonOf("token" to "sandbox_token_$number"))
        }
        // The member's PayPal account unlinked from one-click payment.
        routes.delete("api/v1/pg/paypal/account-link") {
            if (state.user["payPalAccountLinked"] != true) throw ApiFailure(404, "No PayPal account is linked", 4004)
            state.user["payPalAccountLinked"] = false
            jsonOf()
        }
        routes.post("api/v1/pg/paypal/one-click/approval") { call -> result(provider(call.body.obj())) }
        routes.get("api/v1/order/{orderSheetNumber}") { call -> detail(order(call.longParam("orderSheetNumber"))) }
        // The payment provider's page the payment screens load (checkout URL, KakaoPay), with or without the order's request.
        routes.post("pg/{provider}/{orderSheetNumber}") { call -> providerPage(order(call.longParam("orderSheetNumber"))) }
        routes.get("pg/{provider}/{orderSheetNumber}") { call -> providerPage(order(call.longParam("orderSheetNumber"))) }
    }

    private fun ownedCash(): Double = (state.cash["ownedCash"] as Number).toDouble()

    /** The sale and option of each requested stock id, with the quantity asked for; more than the stock fails. */
    private fun items(list: Any?): List<Triple<JsonMap, JsonMap, Long>> = list.list().map { it.obj() }.map { item ->
        val stockId = item["saleStockId"].long()
        val sale = state.sales.map { it.obj() }.firstOrNull { sale -> sale["options"].list().any { it.obj()["saleStockId"].long() == stockId } }
            ?: throw ApiFailure(404, "No option $stockId", 4004)
        val option = sale["options"].list().map { it.obj() }.first { it["saleStockId"].long() == stockId }
        if (option["stock"].long() < item["quantity"].long()) throw ApiFailure(400, "Not enough stock of ${option["saleOptionName"]}", 4001)
        Triple(sale, option, item["quantity"].long())
    }

    private fun default(book: String): JsonMap? = state.addresses[book]?.list()?.map { it.obj() }?.let { list ->
        list.firstOrNull { it["isDefaultAddress"] == true || it["isDefaultSender"] == true } ?: list.firstOrNull()
    }

    private fun shippingCompanies(): JsonMap = jsonOf(
        "shippingCompanies" to listOf(
            jsonOf(
                "deliveryCompanyId" to 1L, "deliveryCompanyName" to "Standard post", "shippingCost" to SHIPPING_COST,
                "additionalShippingCost" to 0.0, "deliveryInfo" to "7 to 14 days", "shippingMemoInfos" to emptyList<Any?>()
            ),
            // A courier that takes a request for the driver (a memo), or one typed in (DIRECT).
            jsonOf(
                "deliveryCompanyId" to 2L, "deliveryCompanyName" to "Express courier", "shippingCost" to 12.0,
                "additionalShippingCost" to 0.0, "deliveryInfo" to "2 to 4 days",
                "shippingMemoInfos" to listOf(jsonOf("code" to "DOOR", "msg" to "Leave at the door"), jsonOf("code" to "DIRECT", "msg" to "Enter a request"))
            )
        )
    )

    private fun sheet(items: List<Triple<JsonMap, JsonMap, Long>>): JsonMap {
        val address = default("shipping")
        return jsonOf(
            "sales" to items.map { (sale, option, quantity) ->
                jsonOf(
                    "saleName" to sale["name"], "salePrice" to sale["salePrice"], "isTaxIncluded" to sale["isTaxIncluded"],
                    "sectionType" to (sale["sectionType"] ?: "NORMAL"), "pickupInfo" to sale["pickupInfo"], "quantity" to quantity,
                    "option" to jsonOf("saleStockId" to option["saleStockId"], "saleOptionName" to option["saleOptionName"], "isSoldOut" to false)
                )
            },
            "earnedCash" to 0.0, "ownedCash" to ownedCash(), "expectedExpiredCash" to 0.0, "isPreOrder" to false,
            "shippingGroupId" to 1L,
            // The shop's methods; a test may set the shop's own list in settings["paymentMethods"].
            "paymentMethods" to (state.settings["paymentMethods"] as? List<*> ?: listOf("EVLERA_CARD", "PAYPAL", "KAKAOPAY", "TOSS", "EXIMBAY")).map { jsonOf("paymentMethod" to it, "isEnabled" to true) }.onEach {
                // PayPal's one-click box: linked while the member's PayPal account is (see the account-link route).
                if (it["paymentMethod"] == "PAYPAL") it["payPalOneClickProperties"] = jsonOf(
                    "isAccountLinked" to (state.user["payPalAccountLinked"] == true),
                    "messages" to jsonOf("checkboxLabel" to "Pay with one click", "checkedPhrase" to "Your PayPal account is linked",
                        "uncheckedPhrase" to "Link your PayPal account", "billingAgreementDetails" to "PayPal billing agreement")
                )
            } +
                jsonOf("paymentMethod" to "WECHAT", "isEnabled" to true, "useBillingPayment" to true),
            // The member's registered Evlera cards (none unless a test or run registers them).
            "evleraCardPaymentMethod" to jsonOf("isSuccess" to true, "cards" to (state.user["evleraCards"] ?: emptyList<Any?>())),
            "userShippingAddress" to address, "userShippingAddressCount" to (state.addresses["shipping"]?.list()?.size ?: 0),
            "userSyvaZa" to default("senders"), "userSyvaZaCount" to (state.addresses["senders"]?.list()?.size ?: 0),
            "userBillingAddress" to default("billing"), "userBillingAddressCount" to (state.addresses["billing"]?.list()?.size ?: 0),
            "shippingCompanyInfo" to address?.let { shippingCompanies() },
            // Digital tickets and pickups are not shipped.
            "isShippingAddressRequired" to items.any { (sale, _, _) -> sale["sectionType"] !in UNSHIPPED },
            // A sale that is billed to an address says so itself (the shop keeps the flag on the sale).
            "isBillingAddressRequired" to items.any { (sale, _, _) -> sale["isBillingAddressRequired"] == true },
            // The terms to agree to: each sale's own, as the shop keeps them on the sale.
            "agreements" to items.flatMap { (sale, _, _) -> sale["agreements"] as? List<*> ?: emptyList<Any?>() },
            // A membership sale's sheet carries the membership's terms (the sale's own, as the shop keeps them).
            "membershipInfo" to items.firstNotNullOfOrNull { (sale, _, _) -> sale["membershipInfo"] },
            // A sale that asks for something first (the shop keeps its precondition on the sale).
            "preConditionInfo" to items.firstNotNullOfOrNull { (sale, _, _) -> sale["preConditionInfo"] }
        )
    }

    /** An order sheet of the checkout's items (kept as the My tab keeps orders), its shipping and the cash it uses. */
    private fun newOrder(body: JsonMap, method: String, status: String): JsonMap {
        val items = items(body["orderItemRequests"])
        confirmedPhone(items, body["membershipUserInfo"] as JsonMap?)
        val order = jsonOf(
            "orderSheetNumber" to state.newId() + 20_000_000L, "currencyCode" to (state.settings["currencyCode"] ?: "USD"),
            "shippingGroupId" to 1L, "paymentMethod" to method,
            "orderItems" to items.map { (sale, option, quantity) ->
                jsonOf(
                    "orderItemId" to state.newId(), "saleId" to sale["saleId"], "artistId" to sale["artistId"],
                    "saleName" to sale["name"], "quantity" to quantity, "salePrice" to sale["salePrice"],
                    "isTaxIncluded" to sale["isTaxIncluded"], "sectionType" to (sale["sectionType"] ?: "NORMAL"), "status" to status,
                    "statusDisplayName" to if (status == "PAYMENT_COMPLETED") "Payment complete" else "Awaiting payment",
                    "statusDisplayColor" to "#FF2E7D32", "imageUrl" to "", "description" to "", "isPod" to false,
                    "option" to jsonOf("saleStockId" to option["saleStockId"], "saleOptionName" to option["saleOptionName"], "isSoldOut" to false)
                )
            },
            "orderItemsPrice" to items.sumOf { (sale, _, quantity) -> (sale["salePrice"] as Number).toDouble() * quantity },
            "shippingCost" to ((body["shippingCost"] as Number?)?.toDouble() ?: 0.0),
            "deliveryCompanyId" to body["deliveryCompanyId"], "shippingMemoCode" to body["shippingMemoCode"], "shippingMemoMsg" to body["shippingMemoMsg"],
            "usedCash" to (body["usedCash"] as Number).toDouble(),
            "membershipInfo" to items.firstNotNullOfOrNull { it.first["membershipInfo"] }
        )
        state.orders.add(order)
        return order
    }

    /** A membership that asks for a verified phone is ordered only with the number and vid the verify endpoints confirmed (or the membership's own verification the sheet hands out). */
    private fun confirmedPhone(items: List<Triple<JsonMap, JsonMap, Long>>, member: JsonMap?) {
        val membership = items.firstNotNullOfOrNull { it.first["membershipInfo"] as JsonMap? }?.takeIf { it["isRequiredSmsVerification"] == true } ?: return
        fun key(vid: Any?, phone: JsonMap?) = listOf(vid, (phone?.get("countryCallingCode") as String?)?.removePrefix("+"), phone?.get("number"))
        val known = (membership["verification"] as JsonMap?)?.let { key(it["vid"], it["phoneNumber"] as JsonMap?) }
        val sent = key(member?.get("vid"), member?.get("phoneNumber") as JsonMap?)
        if (sent != known && state.phoneCodes.none { it["confirmed"] == true && key(it["vid"], it) == sent }) {
            throw ApiFailure(400, "Verify your phone number to order this membership.", -20045)
        }
    }

    private fun itemsPrice(order: JsonMap): Double = (order["orderItemsPrice"] as? Number)?.toDouble()
        ?: order["orderItems"].list().map { it.obj() }.sumOf { (it["salePrice"] as Number).toDouble() * it["quantity"].long() }

    private fun total(order: JsonMap) = itemsPrice(order) + ((order["shippingCost"] as? Number)?.toDouble() ?: 0.0)

    /** Cash and free orders are paid at once: cash must cover the whole total, a free order must owe nothing. */
    private fun paid(body: JsonMap, method: String): JsonMap {
        val order = newOrder(body, method, "PAYMENT_COMPLETED")
        val owed = total(order) - order["usedCash"] as Double
        if (owed > 0.001 || order["usedCash"] as Double > ownedCash()) {
            state.orders.remove(order)
            return jsonOf("success" to false, "code" to "4102", "message" to "The order is not paid", "paymentResultStatus" to "FAIL")
        }
        state.cash["ownedCash"] = ownedCash() - order["usedCash"] as Double
        // The cash used shows in the member's cash history, newest first.
        if (order["usedCash"] as Double > 0) state.cash["history"].list().add(0, jsonOf(
            "userCashId" to state.newId(), "cashType" to "USED", "name" to order["orderItems"].list().first().obj()["saleName"],
            "amount" to -(order["usedCash"] as Double), "orderSheetNumber" to order["orderSheetNumber"], "endDate" to "",
            "createdAt" to java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")), "currencyCode" to order["currencyCode"]
        ))
        takeOutOfCart(order)
        return result(order)
    }

    /** A provider's order sheet: paid only when a test has set providerPays. */
    private fun provider(body: JsonMap): JsonMap {
        val order = newOrder(body, body["paymentMethod"] as String, if (providerPays) "PAYMENT_COMPLETED" else "PAYMENT_WAITING")
        // A card payment's card and installment, as the provider gets them.
        body["evleraCardPaymentRequestOptions"]?.let { order["evleraCardPaymentRequestOptions"] = it }
        if (providerPays) takeOutOfCart(order)
        return order
    }

    private fun takeOutOfCart(order: JsonMap) {
        val ordered = order["orderItems"].list().map { it.obj()["option"].obj()["saleStockId"].long() }
        state.cart.removeIf { it["saleStockId"].long() in ordered }
    }

    private fun result(order: JsonMap): JsonMap {
        val paid = order["orderItems"].list().all { it.obj()["status"] == "PAYMENT_COMPLETED" }
        return jsonOf(
            "success" to paid, "orderSheetNumber" to order["orderSheetNumber"],
            "paymentResultStatus" to if (paid) "SUCCESS" else "FAIL",
            "message" to if (paid) "" else "The payment was not completed", "code" to if (paid) "0" else "4103"
        )
    }

    /** The provider stand-in's page: it says whether the order is paid and links back to the shop with the payment's status, as a provider's page does. */
    private fun providerPage(order: JsonMap): PlainText {
        val paid = result(order)["success"] == true
        val number = order["orderSheetNumber"]
        val back = "https://store.example/payment/" + (if (paid) "success" else "fail") + "/$number?status=" + (if (paid) "SUCCESS" else "FAIL")
        // The page hands the payment's result (paid or not) to the app's "payment" bridge, as the shop's return page does.
        val handOver = "<script>payment.payment('" + Json.write(result(order)) + "')</script>"
        return PlainText("<html><body><p>Order $number: " + (if (paid) "paid" else "not paid") + "</p><a id=\"back\" href=\"$back\">Back to the shop</a>$handOver</body></html>")
    }

    private fun order(number: Long): JsonMap =
        state.orders.firstOrNull { (it["orderSheetNumber"] as? Number)?.toLong() == number } ?: throw ApiFailure(404, "No order $number", 4004)

    private fun detail(order: JsonMap): JsonMap {
        val items = order["orderItems"].list().map { it.obj() }
        return jsonOf(
            "orderSheetNumber" to order["orderSheetNumber"], "currencyCode" to order["currencyCode"], "orderItems" to items,
            "orderPaymentMethod" to jsonOf("paymentMethod" to (order["paymentMethod"] ?: "CASH")),
            "orderPayment" to jsonOf(
                "orderItemsPrice" to itemsPrice(order), "shippingCost" to (order["shippingCost"] ?: 0.0), "usedCash" to (order["usedCash"] ?: 0.0),
                "earnedCash" to 0.0, "totalPrice" to total(order) - ((order["usedCash"] as? Number)?.toDouble() ?: 0.0), "quantity" to items.sumOf { it["quantity"].long() }
            ),
            "userShippingAddress" to (order["userShippingAddress"] ?: default("shipping")), "userSyvaZa" to default("senders"),
            // As the sheet works them out from the items' sales.
            "isShippingAddressRequired" to items.any { it["sectionType"] !in UNSHIPPED },
            "isBillingAddressRequired" to items.any { item -> state.sales.any { it.obj()["saleId"] == item["saleId"] && it.obj()["isBillingAddressRequired"] == true } },
            // The order detail's buttons, date and refund (OrderEndpoints).
            "buttonInfo" to OrderEndpoints.buttonInfo(order), "orderCompletedDate" to order["createdAt"], "refundPayment" to order["refundPayment"],
            "membershipInfo" to order["membershipInfo"], "shopInfo" to order["shopInfo"],
            // A pickup order's pages: its pickup reservation and, once picked up, the signed receipt.
            "pickupReserveUrl" to order["pickupReserveUrl"], "pickUpCompleteSignUrl" to order["pickUpCompleteSignUrl"],
            "invoiceUrl" to order["invoiceUrl"]
        )
    }

    companion object {
        const val SHIPPING_COST = 5.0

        /** The kinds of sale that are not shipped. */
        val UNSHIPPED = setOf("DIGITAL_TICKET", "ON_SITE_PICKUP")

        /** The payment providers' stand-in: false, they answer "not paid". Only tests set it. */
        @Volatile
        @JvmStatic
        var providerPays = false
    }
}
