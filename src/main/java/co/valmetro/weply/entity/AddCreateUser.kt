/*
 * Mutable holder for an added user's details, defaulting to USD, US English and notifications off.
 */
package co.valmetro.weply.entity

import currency.CurrencyType
import java.util.Locale

class AddCreateUser {
    var firstName: String? = null
    var lastName: String? = null
    var currencyType = CurrencyType.USD
    var languageCode: String? = Locale.US.language
    var isEmailNotificationEnabled = false
    var isPushNotificationEnabled = false
    var isSouthKorea: Boolean? = null

    /**
     * Resets only the names and notification flags, so currency, language and isSouthKorea keep
     * their values.
     */
    fun clear() {
        firstName = null
        lastName = null
        isEmailNotificationEnabled = false
        isPushNotificationEnabled = false
    }
}
