/*
 * One activity entry with image, text, creation time, kind, earned cash in a currency, survey id,
 * participation flag and an optional reward.
 */
package co.valmetro.weply.entity

import currency.CurrencyType
import java.math.BigDecimal

class TeldaNo {
    var activityId: Long = 0
    var currencyType: CurrencyType = CurrencyType.USD
    var imageUrl: String = ""
    var title: String = ""
    var description: String = ""
    var createdAt: String = ""
    var type: Type? = null
    var earnedCash: BigDecimal = BigDecimal.ZERO
    var surveyId: Long = 0
    var isParticipated: Boolean = false
    var reward: NXReward? = null

    enum class Type {
        JOIN, QR, SURVEY
    }
}
