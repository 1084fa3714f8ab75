package co.valmetro.weply.base

import app.config.AppConfig
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType

/**
 * The default settings a fragment presenter changes on the user's behalf (currency, artist and
 * shop), kept in AppConfig, as BaseDefaultSettingPresenter does for activity presenters.
 */
object BaseDefaultSettingFragmentPresenter {

    /**
     * Applies the non-null values; a null leaves the setting as it is. [defaults] is the caller's
     * mask of the arguments it left at their default.
     */
    @JvmStatic
    fun update(presenter: Any?, currency: CurrencyType?, artist: Artist?, artistShop: ArtistShop?, defaults: Int = 0) =
        AppConfig.update(currency = currency, artist = artist, artistShop = artistShop)

    /** Applies the artist and shop the user has chosen, with the currency of that shop. */
    @JvmStatic
    fun markAsChosenArtist(presenter: Any?, currency: CurrencyType?, artist: Artist?, artistShop: ArtistShop?, defaults: Int = 0) =
        update(presenter, currency, artist, artistShop, defaults)
}
