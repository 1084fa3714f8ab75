// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's phone
// verification of a membership sale: a code for the number, which here is kept in
// ShopState.phoneCodes instead of being texted, and the code's confirmation for its vid.
package stubserver

class PhoneVerificationEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.post("api/v1/verify/phone/send") { call ->
            val body = call.body.obj()
            val phone = body["phoneNumber"].obj()
            val callingCode = (phone["countryCallingCode"] as? String).orEmpty().removePrefix("+")
            val number = (phone["number"] as? String).orEmpty()
            // Digits only, 5 to 15 of them; a North American number (+1) has exactly 10.
            if (callingCode.isBlank() || !number.matches(Regex("[0-9]{5,15}")) || (callingCode == "1" && number.length != 10)) {
                throw ApiFailure(400, "This phone number can't receive a code.", -20040)
            }
            val vid = "vid-" + state.newId()
            val code = "%06d".format(java.util.Random().nextInt(1000000))
            state.phoneCodes.add(jsonOf("vid" to vid, "saleStockId" to body["saleStockId"], "countryCallingCode" to callingCode, "number" to number, "code" to code))
            jsonOf("vid" to vid)
        }
        routes.post("api/v1/verify/phone/confirm") { call ->
            val body = call.body.obj()
            val sent = state.phoneCodes.lastOrNull { it["vid"] == body["vid"] } ?: throw ApiFailure(400, "Request a new code.", -20044)
            if (sent["code"] != body["code"] || sent["number"] != body["phoneNumber"].obj()["number"]) {
                throw ApiFailure(400, "The code is wrong.", -20041)
            }
            sent["confirmed"] = true
            null
        }
    }
}
