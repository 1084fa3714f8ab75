/*
 * Converts the cash amounts in the response into a UserCash holding BigDecimal values, and a
 * missing amount becomes zero.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserCash
import com.squareup.moshi.Json
import java.math.BigDecimal

class UserCashDto {
    @Json(name = "expectedExpiredCash") var expectedExpiredCash: Double? = null
    @Json(name = "ownedCash") var ownedCash: Double? = null

    fun getUserCash(): UserCash {
        // Going through toString builds the BigDecimal from the double's shortest decimal form, so
        // 0.1 becomes 0.1 rather than the long binary expansion that BigDecimal(Double) would
        // give.
        val userCash = UserCash(
            expectedExpiredCash?.let { expiredCash -> BigDecimal(expiredCash.toString()) } ?: BigDecimal.ZERO,
            ownedCash?.let { cash -> BigDecimal(cash.toString()) } ?: BigDecimal.ZERO
        )
        return userCash
    }
}
