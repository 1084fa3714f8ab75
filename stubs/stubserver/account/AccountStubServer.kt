// Stand-in for the account sign-in service that the account module (co.evlera.account) calls through
// EvleraAccountApi: a plain HTTP server on this machine (JDK com.sun.net.httpserver). It keeps the
// accounts made through it, signs them in with a token, refuses a wrong password, and answers the
// other account calls from that state. Mail it would send (verification, password reset) is kept in
// `mails`; opening a mail's link (GET) does what the link is for. Run alone: main() listens on
// 127.0.0.1:18090, the module's default account server setting (evlera.account.url), which also
// takes the event log at /client-logs.
package stubserver.account

import co.evlera.account.defines.ErrorCode
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AccountStubServer(port: Int = 0) {

    class Account(
        val userId: String,
        val email: String?,
        var password: String?,
        var nickname: String?,
        var joinCountry: String?,
        var emailVerified: Boolean,
        var serviceConnected: Boolean
    )

    class Mail(val to: String, val kind: String, val link: String)

    class Session(val sessionId: String, val userId: String?, var status: String)

    private class Refused(val status: Int, val code: ErrorCode, message: String) : Exception(message)

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    private val lock = Any()

    val accounts = LinkedHashMap<String, Account>()
    private val tokens = HashMap<String, String>()
    private val socialConnections = HashMap<String, String>()
    private val lastVerificationMail = HashMap<String, Long>()
    private val sessions = LinkedHashMap<String, Session>()
    val mails: MutableList<Mail> = CopyOnWriteArrayList()
    val clientLogs: MutableList<String> = CopyOnWriteArrayList()
    /** "METHOD /path" of every request, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    /** While set, every account API call fails as the service's own fault (HTTP 500). */
    @Volatile
    var outOfOrder = false
    /** Nicknames that contain one of these words are refused. */
    val badWords = mutableListOf("badword")

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): AccountStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Opens a mail's link as the addressee would. */
    fun open(mail: Mail): Int {
        val connection = java.net.URL(mail.link).openConnection() as java.net.HttpURLConnection
        return connection.responseCode.also { connection.disconnect() }
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("bearer ")
        val segments = path.trim('/').split('/')
        requests.add("$method $path")
        try {
            val answer: Any? = synchronized(lock) { route(method, segments, query, body, token, exchange) }
            when (answer) {
                is String -> send(exchange, 200, answer, if (answer.startsWith("<")) "text/html" else "application/json")
                null -> send(exchange, 200, "", "application/json")
                else -> send(exchange, 200, gson.toJson(answer), "application/json")
            }
        } catch (e: Refused) {
            val error = JsonObject().apply {
                addProperty("code", e.code.number)
                addProperty("message", e.message)
                addProperty("traceId", UUID.randomUUID().toString())
                addProperty("timestamp", System.currentTimeMillis().toString())
            }
            send(exchange, e.status, error.toString(), "application/json")
        } catch (e: Exception) {
            send(exchange, 500, JsonObject().apply {
                addProperty("code", ErrorCode.SERVER_ERROR.number)
                addProperty("message", e.toString())
            }.toString(), "application/json")
        }
    }

    private fun route(method: String, s: List<String>, query: Map<String, String>, body: String, token: String?, exchange: HttpExchange): Any? {
        val json = if (body.isNotBlank() && body.trimStart().startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject()
        if (s == listOf("client-logs") && method == "POST") {
            clientLogs.add(body)
            return null
        }
        if (s.firstOrNull() == "mail") return openMailLink(s, query)
        if (s.firstOrNull() == "pages") return page(s, query)
        if (s.size < 3 || s[0] != "api") throw Refused(404, ErrorCode.UNDEFINED, "No such path")
        if (outOfOrder) throw Refused(500, ErrorCode.SERVER_ERROR, "The service is not available.")
        val p = s.drop(2)
        return when {
            method == "GET" && p.size == 1 -> provisioning()
            method == "GET" && p[0] == "terms-documents-to-sign-up" -> agreements(p[1], accountTerms = true)
            method == "GET" && p[0] == "terms-documents-to-connect-service" -> agreements(p[1], accountTerms = false)
            method == "GET" && p == listOf("resources", "country") -> mapOf("country" to "US")
            method == "POST" && p == listOf("resources", "bad-words") -> mapOf("containsBadWords" to containsBadWords(json.str("text")))
            p.take(2) == listOf("auth", "token") -> auth(method, p.drop(2), json, token)
            p[0] == "signup" -> signUp(method, p.drop(1), json, query, exchange)
            p[0] == "users" -> users(method, p.drop(1), json, token)
            p[0] == "identification-sessions" -> identificationSessions(method, p.drop(1), query, token)
            else -> throw Refused(404, ErrorCode.UNDEFINED, "No such call")
        }
    }

    private fun provisioning() = mapOf(
        "allowedKidsSignUp" to true,
        "minAgeToSignUp" to 14,
        "signUpByParentUrl" to "${url}pages/parent-sign-up",
        "supportedLanguages" to mapOf("display" to listOf("en", "ko", "ja"))
    )

    private fun agreements(serviceId: String, accountTerms: Boolean): Any {
        val list = if (accountTerms) {
            listOf(
                agreement("account-terms", "TERMS", true, "Terms of use of the account"),
                agreement("account-privacy", "PRIVACY", true, "Collection of personal information"),
                agreement("account-marketing", "MARKETING", false, "News and offers by email")
            )
        } else {
            listOf(agreement("$serviceId-terms", "TERMS", true, "Terms of use of $serviceId"))
        }
        return mapOf("agreements" to list)
    }

    private fun agreement(id: String, type: String, required: Boolean, title: String) = mapOf(
        "agreementId" to id, "type" to type, "tags" to emptyList<String>(), "required" to required,
        "title" to title, "url" to "${url}pages/terms/$id", "version" to "1"
    )

    // region auth

    private fun auth(method: String, rest: List<String>, json: JsonObject, token: String?): Any? = when {
        rest.isEmpty() && method == "GET" -> userInformation(requireUser(token))
        rest.isEmpty() && method == "DELETE" -> { tokens.remove(token); null }
        rest == listOf("by-credentials") && method == "POST" -> {
            val email = json.str("email").orEmpty().lowercase()
            val account = accounts[email] ?: throw Refused(404, ErrorCode.NOT_EXIST_USER, "No account uses this email.")
            if (account.password == null || account.password != json.str("password")) {
                throw Refused(401, ErrorCode.INVALID_CREDENTIALS, "The email or password is incorrect.")
            }
            if (!account.emailVerified) throw Refused(403, ErrorCode.NOT_VERIFIED_EMAIL, "Please verify your email.")
            issueToken(account)
        }
        rest.size == 2 && rest[0] == "by-social" && method == "POST" -> {
            val identity = socialIdentity(rest[1], json.str("idToken"))
            val userId = socialConnections[identity.key]
            if (userId == null) {
                val sameEmail = identity.email?.let { accounts[it] }
                throw if (sameEmail != null) {
                    Refused(404, ErrorCode.NOT_EXIST_CONNECTED_SOCIAL_BUT_HAS_SAME_EMAIL, "An account uses this email.")
                } else {
                    Refused(404, ErrorCode.NOT_EXIST_CONNECTED_SOCIAL, "No account is connected.")
                }
            }
            val account = accountById(userId)
            if (!account.emailVerified) throw Refused(403, ErrorCode.NOT_VERIFIED_EMAIL, "Please verify your email.")
            issueToken(account)
        }
        rest.size == 2 && rest[0] == "by-social-and-social-connection" && method == "POST" -> {
            val identity = socialIdentity(rest[1], json.str("idToken"))
            val account = identity.email?.let { accounts[it] }
                ?: throw Refused(400, ErrorCode.NOT_EXIST_EMAIL_IN_ID_TOKEN, "The ID token has no email of an account.")
            connect(identity, account)
            issueToken(account)
        }
        else -> throw Refused(404, ErrorCode.UNDEFINED, "No such auth call")
    }

    private fun issueToken(account: Account): Any {
        val accessToken = "at-" + UUID.randomUUID()
        tokens[accessToken] = account.userId
        return mapOf("accessToken" to accessToken, "refreshToken" to "rt-" + UUID.randomUUID())
    }

    private fun requireUser(token: String?): Account {
        val userId = tokens[token] ?: throw Refused(401, ErrorCode.EXPIRED_TOKEN, "The sign-in has expired.")
        return accountById(userId)
    }

    private fun userInformation(account: Account) = mapOf(
        "userId" to account.userId,
        "email" to account.email,
        "nickname" to account.nickname,
        "joinCountry" to account.joinCountry,
        "hasPassword" to (account.password != null),
        "serviceConnected" to account.serviceConnected,
        "profileUpdateRequired" to account.nickname.isNullOrBlank()
    )

    // endregion

    // region sign-up

    private fun signUp(method: String, rest: List<String>, json: JsonObject, query: Map<String, String>, exchange: HttpExchange): Any? {
        val byService = exchange.requestHeaders.getFirst("X-SDK-SERVICE-ID") != null
        return when {
            rest == listOf("email", "status") && method == "GET" -> {
                val email = query["email"].orEmpty().lowercase()
                if (!isEmail(email)) throw Refused(400, ErrorCode.INVALID_EMAIL_FORMAT, "Please enter a valid email address.")
                val account = accounts[email] ?: throw Refused(404, ErrorCode.NOT_EXIST_USER, "No account uses this email.")
                mapOf("emailVerified" to account.emailVerified, "hasPassword" to (account.password != null))
            }
            rest == listOf("email", "verification-request") && method == "POST" -> {
                val account = accounts[query["email"].orEmpty().lowercase()]
                    ?: throw Refused(404, ErrorCode.NOT_EXIST_USER, "No account uses this email.")
                sendVerificationMail(account)
                null
            }
            rest == listOf("password", "reset-request") && method == "POST" -> {
                val account = accounts[query["email"].orEmpty().lowercase()]
                    ?: throw Refused(404, ErrorCode.NOT_EXIST_USER, "No account uses this email.")
                mails.add(Mail(account.email!!, "reset-password", "${url}mail/reset-password/${account.userId}?password=new-password"))
                null
            }
            rest == listOf("nickname", "suggestion") && method == "GET" -> mapOf("nickname" to "member${accounts.size + 1}")
            rest == listOf("by-credentials") && method == "POST" -> {
                val email = json.str("email").orEmpty().lowercase()
                val password = json.str("password").orEmpty()
                if (!isEmail(email)) throw Refused(400, ErrorCode.INVALID_EMAIL_FORMAT, "Please enter a valid email address.")
                if (accounts.containsKey(email)) throw Refused(409, ErrorCode.ALREADY_EXIST_USER, "An account already uses this email.")
                if (!isPassword(password)) throw Refused(400, ErrorCode.INVALID_PASSWORD_FORMAT, "The password does not follow the rules.")
                val nickname = checkNickname(json.str("nickname"))
                val account = newAccount(email, password, nickname, json.str("joinCountry"), verified = false, connected = byService)
                sendVerificationMail(account)
                signUpResponse(account)
            }
            rest.size == 2 && rest[0] == "by-social" && method == "POST" -> {
                val identity = socialIdentity(rest[1], json.str("idToken"))
                if (socialConnections.containsKey(identity.key)) throw Refused(409, ErrorCode.ALREADY_CONNECTED, "This account is already connected.")
                val email = identity.email ?: throw Refused(400, ErrorCode.NOT_EXIST_EMAIL_IN_ID_TOKEN, "The ID token has no email.")
                if (accounts.containsKey(email)) throw Refused(409, ErrorCode.ALREADY_EXIST_USER, "An account already uses this email.")
                val account = newAccount(email, null, json.str("nickname")?.let { checkNickname(it) }, json.str("joinCountry"), verified = true, connected = byService)
                connect(identity, account)
                signUpResponse(account)
            }
            rest.size == 2 && rest[0] == "by-social-with-email" && method == "POST" -> {
                val identity = socialIdentity(rest[1], json.str("idToken"))
                val email = json.str("email").orEmpty().lowercase()
                if (!isEmail(email)) throw Refused(400, ErrorCode.INVALID_EMAIL_FORMAT, "Please enter a valid email address.")
                if (accounts.containsKey(email)) throw Refused(409, ErrorCode.ALREADY_EXIST_USER, "An account already uses this email.")
                val account = newAccount(email, null, json.str("nickname")?.let { checkNickname(it) }, json.str("joinCountry"), verified = false, connected = byService)
                connect(identity, account)
                sendVerificationMail(account)
                signUpResponse(account)
            }
            rest.size == 2 && rest[0] == "social-connections" && method == "POST" -> {
                val identity = socialIdentity(rest[1], json.str("idToken"))
                val connected = socialConnections[identity.key]?.let { accountById(it) }
                mapOf(
                    "connected" to (connected != null),
                    "email" to connected?.email,
                    "idpEmailProvided" to (identity.email != null),
                    "idpEmail" to identity.email,
                    "idpEmailUserExists" to identity.email?.let { accounts.containsKey(it) }
                )
            }
            else -> throw Refused(404, ErrorCode.UNDEFINED, "No such sign-up call")
        }
    }

    private fun newAccount(email: String, password: String?, nickname: String?, country: String?, verified: Boolean, connected: Boolean): Account {
        val account = Account("user-${accounts.size + 1}", email, password, nickname, country, verified, connected)
        accounts[email] = account
        return account
    }

    private fun signUpResponse(account: Account) = mapOf(
        "userId" to account.userId, "email" to account.email, "emailVerified" to account.emailVerified, "nickname" to account.nickname
    )

    private fun sendVerificationMail(account: Account) {
        val now = System.currentTimeMillis()
        val last = lastVerificationMail[account.userId]
        if (last != null && now - last < 30_000) {
            throw Refused(429, ErrorCode.NOT_RESEND_30SEC, "Please wait 30 seconds before asking again.")
        }
        lastVerificationMail[account.userId] = now
        mails.add(Mail(account.email!!, "verify-email", "${url}mail/verify/${account.userId}"))
    }

    private fun checkNickname(nickname: String?): String? {
        if (nickname == null) return null
        if (nickname.isBlank() || nickname.length > 32) throw Refused(400, ErrorCode.NICKNAME_FORMAT_ERROR, "Please enter a nickname of 1 to 32 characters.")
        if (containsBadWords(nickname)) throw Refused(400, ErrorCode.NICKNAME_BADWORD, "This nickname cannot be used.")
        return nickname
    }

    private fun containsBadWords(text: String?): Boolean = text != null && badWords.any { text.contains(it, ignoreCase = true) }

    // endregion

    // region users

    private fun users(method: String, rest: List<String>, json: JsonObject, token: String?): Any? {
        val account = requireUser(token)
        if (rest.firstOrNull() != account.userId) throw Refused(403, ErrorCode.INVALID_USER, "This is another user.")
        val call = rest.drop(1)
        return when {
            call.isEmpty() && method == "PUT" -> {
                json.str("nickname")?.let { account.nickname = checkNickname(it) }
                json.str("joinCountry")?.let { account.joinCountry = it }
                mapOf("nickname" to account.nickname)
            }
            call == listOf("services") && method == "POST" -> { account.serviceConnected = true; null }
            call == listOf("services") && method == "DELETE" -> { account.serviceConnected = false; null }
            call == listOf("payment-grade") && method == "GET" -> mapOf("grade" to "PAYMENT_ADULT")
            call == listOf("privacy-grade") && method == "GET" -> mapOf("grade" to "PRIVACY_ADULT")
            call == listOf("profile-page-url") && method == "POST" -> mapOf("profilePageUrl" to "${url}pages/profile/${account.userId}")
            call.size == 2 && call[0] == "social-connections" && method == "PUT" -> {
                connect(socialIdentity(call[1], json.str("idToken")), account)
                null
            }
            else -> throw Refused(404, ErrorCode.UNDEFINED, "No such user call")
        }
    }

    // endregion

    // region identification

    private fun identificationSessions(method: String, rest: List<String>, query: Map<String, String>, token: String?): Any = when {
        method == "POST" && rest == listOf("for-application") -> sessionResponse(newSession(tokens[token]))
        method == "POST" && rest == listOf("for-service-connection") -> sessionResponse(newSession(requireUser(token).userId))
        method == "GET" && rest == listOf("for-service-connection") -> {
            val userId = requireUser(token).userId
            sessionResponse(sessions.values.lastOrNull { it.userId == userId }
                ?: throw Refused(404, ErrorCode.NOT_FOUND_IDENTIFICATION_SESSION, "No identification session."))
        }
        method == "GET" && rest.size == 1 -> sessionResponse(sessions[rest[0]]
            ?: throw Refused(404, ErrorCode.NOT_FOUND_IDENTIFICATION_SESSION, "No identification session."))
        else -> throw Refused(404, ErrorCode.UNDEFINED, "No such identification call")
    }

    private fun newSession(userId: String?): Session =
        Session("session-${sessions.size + 1}", userId, "INITIALIZED").also { sessions[it.sessionId] = it }

    private fun sessionResponse(session: Session) = mapOf(
        "sessionId" to session.sessionId,
        "sessionUrl" to "${url}pages/identification/${session.sessionId}",
        "status" to session.status,
        "createdAt" to null,
        "expiredAt" to null
    )

    // endregion

    // region mail links and pages

    private fun openMailLink(s: List<String>, query: Map<String, String>): String {
        val account = accountById(s.getOrNull(2).orEmpty())
        when (s.getOrNull(1)) {
            "verify" -> account.emailVerified = true
            "reset-password" -> account.password = query["password"]
            else -> throw Refused(404, ErrorCode.UNDEFINED, "No such link")
        }
        return "<html><body><p>Done.</p></body></html>"
    }

    private fun page(s: List<String>, query: Map<String, String>): String = when (s.getOrNull(1)) {
        "terms" -> "<html><body><h1>Terms</h1><p>${s.getOrNull(2)}</p></body></html>"
        "profile" -> "<html><body><h1>Profile</h1><p>${s.getOrNull(2)}</p></body></html>"
        "parent-sign-up" -> "<html><body><h1>Sign up with a parent</h1><button onclick=\"webkit.close('Ask a parent to finish signing up.')\">Close</button></body></html>"
        "identification" -> {
            val session = sessions[s.getOrNull(2)] ?: throw Refused(404, ErrorCode.NOT_FOUND_IDENTIFICATION_SESSION, "No identification session.")
            if (query["result"] == "COMPLETED") session.status = "COMPLETED"
            """<html><body><h1>Identity check</h1>
                |<a id="complete" href="?result=COMPLETED">Confirm</a>
                |<script>if (location.search.indexOf('COMPLETED') >= 0) { webkit.onIdentificationSessionResult('${session.sessionId}', '${session.status}'); webkit.close(''); }</script>
                |</body></html>""".trimMargin()
        }
        else -> throw Refused(404, ErrorCode.UNDEFINED, "No such page")
    }

    // endregion

    // region helpers

    private class SocialIdentity(val key: String, val email: String?)

    /**
     * A provider's ID token is a JWT: its payload's "sub" names the social user and "email", when
     * present, is the address the provider gives.
     */
    private fun socialIdentity(provider: String, idToken: String?): SocialIdentity {
        val payload = try {
            val part = idToken.orEmpty().split('.')[1]
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(part))).asJsonObject
        } catch (e: Exception) {
            throw Refused(401, ErrorCode.INVALID_SOCIAL_ID_TOKEN, "The sign-in of the provider is not valid.")
        }
        val subject = payload.str("sub") ?: throw Refused(401, ErrorCode.INVALID_SOCIAL_ID_TOKEN, "The ID token names no user.")
        return SocialIdentity("$provider:$subject", payload.str("email")?.lowercase())
    }

    private fun connect(identity: SocialIdentity, account: Account) {
        val owner = socialConnections[identity.key]
        if (owner != null && owner != account.userId) throw Refused(409, ErrorCode.OCCUPIED_SOCIAL_CONNECTION, "Another account uses this sign-in.")
        val count = socialConnections.count { it.value == account.userId && it.key.substringBefore(':') == identity.key.substringBefore(':') }
        if (owner == null && count >= 3) throw Refused(409, ErrorCode.EXCEED_SOCIAL_CONNECTION_COUNT_3, "Too many connections.")
        socialConnections[identity.key] = account.userId
    }

    private fun accountById(userId: String): Account =
        accounts.values.firstOrNull { it.userId == userId } ?: throw Refused(404, ErrorCode.INVALID_USER, "No such user.")

    private fun isEmail(email: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)

    private fun isPassword(password: String) =
        password.length in 8..32 && password.any { it.isLetter() } && password.any { it.isDigit() } && password.any { !it.isLetterOrDigit() }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun send(exchange: HttpExchange, status: Int, body: String, type: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    // endregion

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = AccountStubServer(args.firstOrNull()?.toInt() ?: 18090).start()
            println("Account stand-in listening on ${server.url}")
        }
    }
}
