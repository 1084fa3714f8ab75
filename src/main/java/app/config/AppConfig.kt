package app.config

import app.language2.EvleraLanguage
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.HelpCenterUrlProperty
import co.evlera.account.external.EvleraAccountClient
import currency.CurrencyType

object AppConfig {
    var language: EvleraLanguage = EvleraLanguage.ENGLISH

    /** The same language under the name the address screens read. */
    var evleraLanguage: EvleraLanguage
        get() = language
        set(value) { language = value }

    var currency: CurrencyType = CurrencyType.USD

    var region: String? = null

    var helpCenterUrl: HelpCenterUrlProperty? = null

    val artist = Artist()
    val artistShop = ArtistShop()

    /** The signed-in user's key, which the start-up sets as update's third setting. */
    val userKey: String? get() = region

    /** This device's id, as the analytics events carry it. */
    val userDeviceId: String get() = config.DeviceInfo.deviceId

    /** The id of this run of the app, as the API's user agent carries it. */
    fun sessionId(): String = app.download.NetworkHelper.sessionId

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
