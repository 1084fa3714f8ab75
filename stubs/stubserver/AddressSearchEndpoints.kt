// Part of the shop server replacement (see StubServer.kt). Replaces the outside address services
// that the address form's searches call (the app sends them here through the setting
// "weply.address.url", by default this server): the Korea road-name keyword search
// (addrlink/addrLinkApi.do), the Japan ZIP code lookup (validateAddress/prod), the US place
// autocomplete and details (maps/api/place/...) and the UPS address validation
// (addressvalidation/v1/1). Each searches the addresses of addresses.json beside seed.json.
package stubserver

import java.io.File

/**
 * Finds only the addresses listed in addresses.json, so an address missing from that file is never
 * found. The real services search their own full address data instead. Each search works on lists
 * read once, when this class is built.
 */
class AddressSearchEndpoints {
    private val data: JsonMap = Json.parse(File(ShopState.seedFile().parentFile, "addresses.json").readText()).obj()
    private val korea = data["korea"].list().map { it.obj() }
    private val japan = data["japan"].list().map { it.obj() }
    private val us = data["us"].list().map { it.obj() }

    fun register(routes: Routes) {
        routes.get("addrlink/addrLinkApi.do") { call ->
            val words = words(call.query["keyword"])
            val size = (call.query["countPerPage"] ?: "10").toInt()
            val page = (call.query["currentPage"] ?: "1").toInt()
            val found = korea.filter { address -> words.isNotEmpty() && words.all { word ->
                listOf("roadAddr", "jibunAddr", "engAddr", "zipNo").any { (address[it] as String).lowercase().contains(word) } } }
            jsonOf("results" to jsonOf(
                "common" to jsonOf("errorCode" to "0", "totalCount" to found.size.toString(), "currentPage" to page, "countPerPage" to size),
                "juso" to found.drop((page - 1) * size).take(size)))
        }
        routes.get("validateAddress/prod") { call ->
            val zip = (call.query["zip"] ?: "").filter { it.isDigit() }
            jsonOf("list" to if (zip.isEmpty()) emptyList() else japan.filter { (it["zipcode"] as String).startsWith(zip) })
        }
        routes.get("maps/api/place/autocomplete/json") { call ->
            val words = words(call.query["input"])
            val found = us.filter { address -> words.isNotEmpty() && words.all { (address["formatted_address"] as String).lowercase().contains(it) } }
            // Each prediction carries only description, place_id and structured_formatting. The
            // Places Autocomplete service also sends fields such as terms, types and
            // matched_substrings, and a reader of this answer will not find those here.
            jsonOf("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "predictions" to found.map {
                val (main, secondary) = (it["formatted_address"] as String).split(", ", limit = 2)
                jsonOf("description" to it["formatted_address"], "place_id" to it["place_id"],
                    "structured_formatting" to jsonOf("main_text" to main, "secondary_text" to secondary))
            })
        }
        routes.get("maps/api/place/details/json") { call ->
            val place = us.firstOrNull { it["place_id"] == call.query["place_id"] } ?: return@get jsonOf("status" to "NOT_FOUND")
            jsonOf("status" to "OK", "result" to place)
        }
        routes.post("addressvalidation/v1/1") { call ->
            val sent = call.body.obj()["XAVRequest"].obj()["AddressKeyFormat"].obj()
            val zip = sent["PostcodePrimaryLow"] as String?
            val line = (sent["AddressLine"] as List<*>?)?.firstOrNull()?.toString()?.lowercase()
            // The candidate: the place of the sent ZIP code, the one of the sent street first.
            val places = us.filter { component(it, "postal_code", "long_name") == zip }
            val place = places.firstOrNull { (it["formatted_address"] as String).lowercase().startsWith("$line,") } ?: places.firstOrNull()
            val response: JsonMap = if (place == null) jsonOf("NoCandidatesIndicator" to "") else {
                val city = component(place, "locality", "long_name")
                val state = component(place, "administrative_area_level_1", "short_name")
                val exact = city.equals(sent["PoliticalDivision2"] as String?, true) && state.equals(sent["PoliticalDivision1"] as String?, true)
                jsonOf(if (exact) "ValidAddressIndicator" to "" else "AmbiguousAddressIndicator" to "",
                    "Candidate" to jsonOf("AddressKeyFormat" to jsonOf(
                        "AddressLine" to listOf((place["formatted_address"] as String).substringBefore(",")),
                        "PoliticalDivision1" to state, "PoliticalDivision2" to city, "PostcodePrimaryLow" to zip, "CountryCode" to "US")))
            }
            jsonOf("XAVResponse" to response)
        }
    }

    private fun words(text: String?) = (text ?: "").lowercase().split(' ', ',').filter { it.isNotBlank() }

    private fun component(place: JsonMap, type: String, name: String): String? =
        place["address_components"].list().map { it.obj() }.firstOrNull { type in it["types"].list() }?.get(name) as String?
}
