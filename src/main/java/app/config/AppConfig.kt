package app.config

import app.language2.EvleraLanguage
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.HelpCenterUrlProperty
import co.evlera.account.external.EvleraAccountClient
import currency.CurrencyType

object AppConfig {
    var language: EvleraLanguage = EvleraLanguage.ENGLISH
    /** The locale of the app's language, as the list rows read it. */
    val locale: java.util.Locale get() = language.locale

    /** The same language under the name the address screens read. */
    var evleraLanguage: EvleraLanguage
        get() = language
        set(value) { language = value }

    var currency: CurrencyType = CurrencyType.USD
    /** The name the My tab reads the current currency by. */
    val currencyManager: CurrencyType get() = currency
    /** The language's code and the currency under the names the sign screen reads them by. */
    val languageCode: String get() = language.code
    val currencyType: CurrencyType get() = currency

    var region: String? = null

    var helpCenterUrl: HelpCenterUrlProperty? = null

    val artist = Artist()
    val artistShop = ArtistShop()

    /** The signed-in user's key that events are logged under; null while nobody is signed in. */
    var userKey: String? = null

    /** This device, as events name it. */
    val userDeviceId: String get() = config.DeviceInfo.deviceId

    private val session = java.util.UUID.randomUUID().toString()

    /** One id per run of the app, that its events share. */
    fun sessionId(): String = session

    /** The chosen artist, under the name the shop's click handlers read. */
    val currentArtist: Artist get() = artist

    /**
     * Only non-null arguments are applied; a null argument leaves the current value unchanged.
     */
    fun update(language: EvleraLanguage? = null,
               currency: CurrencyType? = null,
               region: String? = null,
               artist: Artist? = null,
               artistShop: ArtistShop? = null) {

        language?.let {
            EvleraAccountClient.setLanguage(it.code)
            this.language = it
        }

        currency?.let {
            this.currency = it
        }

        // A null or blank region is ignored, so update can never clear a region once set.
        region.takeUnless { it.isNullOrBlank() }?.let {
            this.region = it
        }

        artist?.let {
            this.artist.setArtist(it)
        }

        artistShop?.let {
            this.artistShop.setArtistShop(it)
        }
    }

}
