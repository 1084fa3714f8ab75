// Part of the shop server replacement (see StubServer.kt): everything the server knows, kept in
// memory. It starts from the seed file (seed.json beside this file: a few shops and sales) and
// changes only through the requests the endpoints handle, so a later read shows what a job wrote.
package stubserver

import java.io.File

class ShopState(seed: JsonMap) {
    val user: JsonMap = seed["user"].obj()
    /** The user's language, currency, favourite artist and shop (PUT api/v1/users/me). */
    val settings: JsonMap = seed["settings"].obj()
    val badge: JsonMap = seed["badge"].obj()
    /** The values of GET api/v1/app-property?key=..., by key. */
    val appProperties: JsonMap = seed["appProperties"].obj()
    val languageCodes: MutableList<Any?> = seed["languageCodes"].list()
    val currencies: MutableList<Any?> = seed["currencies"].list()
    val companies: MutableList<Any?> = seed["companies"].list()
    val categories: MutableList<Any?> = seed["categories"].list()
    val notices: MutableList<Any?> = seed["notices"].list()
    val banners: MutableList<Any?> = seed["banners"].list()
    /** The sales with their options; an option's "stock" is what is left to sell. */
    val sales: MutableList<Any?> = seed["sales"].list()
    /** Cart items: cartItemId, saleId, saleStockId, quantity. */
    val cart: MutableList<JsonMap> = ArrayList()
    val addresses: JsonMap = seed["addresses"].obj()
    val orders: MutableList<JsonMap> = ArrayList()
    /** The return requests the app sent (POST api/v1/order/{n}/return), in order. */
    val returnRequests: MutableList<JsonMap> = java.util.Collections.synchronizedList(ArrayList())

    /** The stored names of the files uploaded (the return and exchange photos). */
    val uploads: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    val cash: JsonMap = seed["cash"].obj()
    val rewards: MutableList<Any?> = seed["rewards"].list()
    val raffles: MutableList<Any?> = seed["raffles"].list()
    val surveys: MutableList<Any?> = seed["surveys"].list()
    /** The user's notification settings (GET/PUT api/v1/users/notifications); null until written. */
    var notificationSettings: MutableList<Any?>? = null
    /** The event logs the app sent (POST api/v1/log), each the JSON text of one event. */
    val logs: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    /** The accounts of the shop's own sign-in (SignEndpoints): email, password, names, socials, validated. */
    val signAccounts: MutableList<Any?> = (seed["signAccounts"] ?: ArrayList<Any?>()).list()
    /** The mail the sign-in sent (verification and password-reset links), in order. */
    val signMails: MutableList<SignEndpoints.Mail> = java.util.concurrent.CopyOnWriteArrayList()
    /** The codes the phone verification sent (vid, saleStockId, countryCallingCode, number, code, confirmed), in order. */
    val phoneCodes: MutableList<JsonMap> = java.util.concurrent.CopyOnWriteArrayList()
    /** The account signed in through SignEndpoints, or null. */
    var signedInAccountId: Long? = null
    /** While set, every API request is answered 503 with this message: the shop is under maintenance. */
    @Volatile
    var maintenanceMessage: String? = null

    /** The members of accounts the account server made, by the account's user id: each one's "user" and "myInformation". */
    val members: MutableMap<String, JsonMap> = HashMap()

    private var nextId = 100000L

    @Synchronized
    fun newId(): Long = ++nextId

    /**
     * The member a request's token names, as the account server (its setting evlera.account.url)
     * answers who its token names (GET api/v1/auth/token). Null stands for [user], the member of this
     * server's own sign-in: a token the account server does not know names them, as does the account
     * with their e-mail. Another account's member is made at its first request from the account,
     * with no orders, cash or rewards yet.
     */
    fun memberOf(token: String?): JsonMap? {
        val account = token?.let { accountOf(it) } ?: return null
        val email = signAccounts.map { it.obj() }.firstOrNull { it["accountId"] == user["accountId"] }?.get("email") as? String
        if (email != null && email.equals(account["email"] as? String, ignoreCase = true)) return null
        return members.getOrPut(account["userId"] as String) {
            jsonOf(
                "user" to jsonOf("accountId" to newId(), "userKey" to account["userId"], "isLocationEnabled" to false,
                    "socialTypes" to ArrayList<Any?>(), "validated" to true, "hasPassword" to account["hasPassword"], "isEmailSent" to false),
                "myInformation" to jsonOf("email" to account["email"], "nickName" to account["nickname"], "ownedCash" to 0.0, "ownedReward" to 0L,
                    "unfinishedSurveyCount" to 0L, "orderCountInfo" to jsonOf("paymentCompletedCount" to 0L, "shippingProcessingCount" to 0L, "shippingCompletedCount" to 0L))
            )
        }
    }

    /** The account server's user (userId, email, nickname, ...) for an access token; null when it knows none or can't be reached. */
    private fun accountOf(token: String): JsonMap? = try {
        val url = java.net.URL(co.evlera.account.defines.EvleraAccountServer.serverUrl() + "api/v1/auth/token")
        val connection = url.openConnection() as java.net.HttpURLConnection
        connection.connectTimeout = 2000
        connection.readTimeout = 5000
        connection.setRequestProperty("Authorization", "bearer $token")
        try {
            if (connection.responseCode == 200) Json.parse(connection.inputStream.reader().readText())?.obj() else null
        } finally {
            connection.disconnect()
        }
    } catch (e: java.io.IOException) {
        null
    }

    /** The artist and shop a request names, each else the user's stored one. */
    fun chosenShop(call: Call): Pair<Long, Any?> =
        (call.artistId ?: settings["favoriteArtistId"].long()) to (call.shop ?: settings["shop"])

    fun artists(): List<JsonMap> = companies.flatMap { it.obj()["artists"].list() }.map { it.obj() }

    fun sale(saleId: Long): JsonMap =
        sales.map { it.obj() }.firstOrNull { it["saleId"].long() == saleId } ?: throw ApiFailure(404, "No sale $saleId")

    companion object {
        /** The seed file: the system property stubserver.seed, else stubs/stubserver/seed.json above the working folder. */
        fun seedFile(): File {
            System.getProperty("stubserver.seed")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val file = File(dir, "stubs/stubserver/seed.json")
                if (file.isFile) return file
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/stubserver/seed.json not found above " + File("").absolutePath)
        }

        fun fromSeed(file: File = seedFile()): ShopState = ShopState(Json.parse(file.readText()).obj())
    }
}
