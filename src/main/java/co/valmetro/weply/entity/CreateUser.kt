/*
 * Mutable sign-up form holding names, locale, notification flags, social login data and an
 * RSA-encrypted password, which can be written only through setPassword or cleared by clear.
 */
package co.valmetro.weply.entity

import f8.RsaEncryptor
import currency.CurrencyType
import java.util.Locale
import co.evlera.account.defines.SocialType

class CreateUser {
    var firstName = ""
    var lastName = ""
    var currencyType = CurrencyType.USD
    var languageCode: String? = Locale.US.language
    var isEmailNotificationEnabled = false
    var isPushNotificationEnabled = false
    var isSouthKorea: Boolean? = null
    var socialId = ""
    var socialType = SocialType.BENX
    var email: String? = null
    var socialToken: String? = null
    var socialTokenSecret: String? = null
    var password: String? = null
        private set

    /**
     * Currency, languageCode and isSouthKorea survive a reset, and socialType goes back to BENX.
     */
    fun clear() {
        firstName = ""
        lastName = ""
        email = null
        password = null
        isEmailNotificationEnabled = false
        isPushNotificationEnabled = false
        socialId = ""
        socialType = SocialType.BENX
        socialToken = null
        socialTokenSecret = null
    }

    /**
     * If the public key parses to null, the stored password becomes null rather than keeping the
     * plain text or an older value.
     */
    fun setPassword(publicKey: String, password: String) {
        val encryptor = RsaEncryptor()
        val roaPublicKey = encryptor.parsePublicKey(publicKey)
        this.password =
            roaPublicKey?.let { encryptor.encrypt(password, it) }
    }
}
