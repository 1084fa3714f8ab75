// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's own sign-in
// (the older interface BeNXMobileService that the sign screen calls): accounts by email with a
// password sent encrypted with the server's RSA key, sign-in with a provider's account, sign-up
// with e-mail verification, and password reset. The accounts start from the seed file's
// "signAccounts"; mail the server would send is kept in `mails`, its link an app link
// (weply://sign?view=emailVerification|resetPassword&key=..&token=..&sid=..). Signing in makes
// the account the user that api/v1/users/me answers with.
package stubserver

import java.security.KeyPairGenerator
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher

class SignEndpoints(private val state: ShopState) {

    class Mail(val to: String, val kind: String, val sid: Long, val key: String, val token: String) {
        val link: String get() = "weply://sign?view=$kind&key=$key&token=$token&sid=$sid"
    }

    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    private fun decrypt(password: Any?): String {
        val text = password as? String ?: throw ApiFailure(400, "password is required")
        return try {
            Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
                init(Cipher.DECRYPT_MODE, keyPair.private)
                String(doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
            }
        } catch (e: Exception) {
            throw ApiFailure(400, "The password could not be read.")
        }
    }

    private fun accounts(): List<JsonMap> = state.signAccounts.map { it.obj() }

    private fun account(email: Any?): JsonMap? = accounts().firstOrNull { (it["email"] as String).equals(email as? String, true) }

    private fun socials(account: JsonMap): MutableList<Any?> = account.getOrPut("socials") { ArrayList<Any?>() }.list()

    /** The account becomes the user that the server answers for; its tokens are returned. */
    private fun signIn(account: JsonMap): JsonMap {
        state.user["accountId"] = account["accountId"]
        state.user["userKey"] = account["userKey"]
        state.user["firstName"] = account["firstName"]
        state.user["lastName"] = account["lastName"]
        state.user["validated"] = account["validated"]
        state.user["hasPassword"] = account["password"] != null
        state.user["socialTypes"] = socials(account).map { it.obj()["type"] }.distinct()
        state.signedInAccountId = account["accountId"].long()
        return jsonOf(
            "accessToken" to "shop-at-" + UUID.randomUUID(), "refreshToken" to "shop-rt-" + UUID.randomUUID(),
            "expiresIn" to 3600L, "weMemberId" to account["accountId"]
        )
    }

    private fun mail(to: String, kind: String): Mail =
        Mail(to, kind, state.newId(), UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { state.signMails.add(it) }

    /** The mail of [kind] that the link's key, token and sid name, used up by the call; 400 when none. */
    private fun useMail(body: JsonMap, kind: String, message: String): Mail {
        val mail = state.signMails.firstOrNull {
            it.kind == kind && it.sid == (body["sid"] as? Number)?.toLong() && it.key == body["key"] && it.token == body["token"]
        } ?: throw ApiFailure(400, message)
        state.signMails.remove(mail)
        return mail
    }

    private fun newAccount(body: JsonMap, social: JsonMap?) {
        val email = body["email"] as? String ?: throw ApiFailure(400, "email is required")
        if (account(email) != null) throw ApiFailure(409, "An account already has this email.")
        val id = state.newId()
        state.signAccounts.add(jsonOf(
            "accountId" to id, "email" to email, "password" to body["password"]?.let { decrypt(it) },
            "firstName" to body["firstName"], "lastName" to body["lastName"], "countryCode" to body["countryCode"],
            "userKey" to "user-$id", "validated" to false, "socials" to listOfNotNull(social).toMutableList<Any?>()
        ))
        mail(email, "emailVerification")
    }

    fun register(routes: Routes) {
        routes.get("api/v1/users/auth/pubkey") { PlainText(Base64.getEncoder().encodeToString(keyPair.public.encoded)) }

        routes.post("api/v1/users/check-email") { call ->
            val account = account(call.body.obj()["email"])
            jsonOf(
                "isExisted" to (account != null), "isValidated" to (account?.get("validated") == true),
                "socialTypeList" to (account?.let { a -> socials(a).map { it.obj()["type"] } } ?: emptyList<Any?>())
            )
        }

        routes.post("api/v1/users/login") { call ->
            val body = call.body.obj()
            val account = account(body["email"])
            if (account == null || account["password"] == null || account["password"] != decrypt(body["password"])) {
                throw ApiFailure(400, "The email or password is incorrect.")
            }
            if (account["validated"] != true) throw ApiFailure(403, "Verify your email before you sign in.")
            signIn(account)
        }

        routes.post("api/v1/users/social/login") { call ->
            val body = call.body.obj()
            val account = accounts().firstOrNull { a ->
                socials(a).any { s ->
                    s.obj()["type"] == body["serviceType"] &&
                        (s.obj()["socialId"] == body["socialId"] || s.obj()["token"] == body["socialToken"])
                }
            } ?: throw ApiFailure(404, "No account is connected to this ${body["serviceType"]} account.")
            signIn(account)
        }

        routes.post("api/v1/users/social/connect") { call ->
            val body = call.body.obj()
            val account = accounts().firstOrNull { it["accountId"].long() == state.signedInAccountId }
                ?: throw ApiFailure(401, "Sign in first.")
            socials(account).add(jsonOf("type" to body["serviceType"], "socialId" to body["socialId"], "token" to body["socialToken"]))
            state.user["socialTypes"] = socials(account).map { it.obj()["type"] }.distinct()
            null
        }

        routes.post("api/v1/users/signup") { call -> newAccount(call.body.obj(), null); null }

        routes.post("api/v1/users/social/signup") { call ->
            val body = call.body.obj()
            newAccount(body, jsonOf("type" to body["serviceType"], "token" to body["socialToken"]))
            null
        }

        routes.post("api/v1/users/verify/email/confirm") { call ->
            val mail = useMail(call.body.obj(), "emailVerification", "The link has expired.")
            val account = account(mail.to) ?: throw ApiFailure(404, "No account has this email.")
            account["validated"] = true
            signIn(account)
        }

        routes.put("api/v1/users/verify/resend") { call ->
            val email = call.body.obj()["value"]
            val account = account(email) ?: throw ApiFailure(404, "No account has this email.")
            if (account["validated"] == true) throw ApiFailure(400, "The email is already verified.")
            mail(account["email"] as String, "emailVerification")
            null
        }

        routes.put("api/v1/users/verify/password/reset-request") { call ->
            val account = account(call.body.obj()["value"]) ?: throw ApiFailure(404, "No account has this email.")
            mail(account["email"] as String, "resetPassword")
            null
        }

        routes.post("api/v1/users/verify/password/reset") { call ->
            val body = call.body.obj()
            val mail = useMail(body, "resetPassword", "The password was already updated.")
            account(mail.to)?.set("password", decrypt(body["password"]))
            null
        }

        routes.get("api/v1/users/logout") {
            state.signedInAccountId = null
            null
        }
    }
}

/** An answer sent as plain text rather than JSON. */
class PlainText(val text: String)
