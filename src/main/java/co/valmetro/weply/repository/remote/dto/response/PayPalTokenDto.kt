/*
 * Wraps a parsed token field and turns it into a new PayPalToken on each read of payPalToken,
 * keeping the default when token is null.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PayPalToken
import com.squareup.moshi.Json

class PayPalTokenDto {
    @Json(name = "token")
    var token: String? = null

    val payPalToken: PayPalToken
        get() {
            val payPalToken = PayPalToken()

            token?.let { token ->
                payPalToken.token = token
            }

            return payPalToken
        }
}
