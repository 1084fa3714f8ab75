// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's address
// book endpoints: the user's shipping and billing addresses and the checkout's senders, kept as
// they were sent, with one default per book.
package stubserver

class AddressEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        book(routes, "shipping", "shipping-address", "shippingAddresses", "userShippingAddressId")
        book(routes, "billing", "billing-address", "billingAddresses", "userBillingAddressId")
        // The lists a shipping group (checkout) or an order sheet (order detail, return pick-up) offers: the member's addresses.
        for (path in listOf("users/me/{shippingGroupId}", "order/{orderSheetNumber}")) {
            routes.get("api/v1/$path/shipping-address-list") { jsonOf("shippingAddresses" to addresses("shipping")) }
        }
        // The checkout's senders ("SyvaZa"): list, add and edit, one default sender.
        val sender = "userSyvaZaId"
        routes.get("api/v1/users/me/shipping-sender-list") { jsonOf("shippingSenders" to addresses("senders")) }
        routes.post("api/v1/users/me/shipping-sender") { call -> save("senders", sender, jsonOf(sender to state.newId()), call.body.obj(), "isDefaultSender") }
        routes.put("api/v1/users/me/shipping-sender/{id}") { call ->
            save("senders", sender, find("senders", sender, call.longParam("id")), call.body.obj(), "isDefaultSender")
        }
    }

    private fun addresses(book: String): MutableList<JsonMap> {
        @Suppress("UNCHECKED_CAST")
        return state.addresses.getOrPut(book) { ArrayList<JsonMap>() } as MutableList<JsonMap>
    }

    private fun book(routes: Routes, book: String, path: String, listName: String, idName: String) {
        routes.get("api/v1/users/me/$path-list") { jsonOf(listName to addresses(book)) }
        routes.post("api/v1/users/me/$path") { call -> save(book, idName, jsonOf(idName to state.newId()), call.body.obj()) }
        routes.put("api/v1/users/me/$path/{id}") { call -> save(book, idName, find(book, idName, call.longParam("id")), call.body.obj()) }
        routes.delete("api/v1/users/me/$path/{id}") { call ->
            val address = find(book, idName, call.longParam("id"))
            addresses(book).remove(address)
            if (address["isDefaultAddress"] == true) addresses(book).firstOrNull()?.set("isDefaultAddress", true)
            null
        }
    }

    private fun find(book: String, idName: String, id: Long): JsonMap =
        addresses(book).firstOrNull { it[idName].long() == id } ?: throw ApiFailure(404, "No address $id")

    /** Takes the sent fields; the first address, or one sent as default, becomes the only default. */
    private fun save(book: String, idName: String, address: JsonMap, body: JsonMap, default: String = "isDefaultAddress"): JsonMap {
        address.putAll(body)
        address["isValidShippingCountry"] = true
        address["isValidBillingCountry"] = true
        val list = addresses(book)
        if (address !in list) list.add(address)
        if (address[default] == true || list.size == 1) {
            list.forEach { it[default] = it === address }
        }
        return address
    }
}
