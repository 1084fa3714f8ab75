package co.valmetro.weply.base

import app.config.AppConfig
import app.download.ShopType
import app.language2.EvleraLanguage
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType

/**
 * The default settings a presenter changes on the user's behalf (language, currency, region,
 * artist and shop), kept in AppConfig.
 */
object BaseDefaultSettingPresenter {

    /**
     * Applies the non-null values; a null leaves the setting as it is. [defaults] is the caller's
     * mask of the arguments it left at their default.
     */
    @JvmStatic
    fun updateDefaultSetting(
        presenter: Any?,
        language: EvleraLanguage? = null,
        currency: CurrencyType? = null,
        region: String? = null,
        artist: Artist? = null,
        artistShop: ArtistShop? = null,
        defaults: Int = 0,
    ) = AppConfig.update(language, currency, region, artist, artistShop)

    /** The selected shop's type, or the global shop when none is selected yet. */
    @JvmStatic
    fun getShopTypeOrDefault(presenter: Any?): ShopType = AppConfig.artistShop.shopType ?: ShopType.GL
}
