/*
 * Maps a Moshi-parsed login response onto a LoginResult entity: the tokens, their expiry and the
 * member id arrive as nullable fields, and loginResult copies only those present.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.LoginResult
import com.squareup.moshi.Json

class LoginResultDto {
    @Json(name = "accessToken")
    var accessToken: String? = null

    @Json(name = "expiresIn")
    var expiresIn: Long? = null

    @Json(name = "refreshToken")
    var refreshToken: String? = null

    @Json(name = "weMemberId")
    var weMemberId: Long? = null

    /**
     * Builds a new LoginResult on each read; a null field leaves the entity's own default in place
     * rather than overwriting it.
     */
    val loginResult: LoginResult
        get() {
            val loginResult = LoginResult()
            accessToken?.let { accessToken ->
                loginResult.accessToken = accessToken
            }

            expiresIn?.let { expiresIn ->
                loginResult.expiresIn = expiresIn
            }

            refreshToken?.let { refreshToken ->
                loginResult.refreshToken = refreshToken
            }

            weMemberId?.let { weMemberId ->
                loginResult.weMemberId = weMemberId
            }

            return loginResult
        }
}
