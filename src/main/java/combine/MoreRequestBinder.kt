package combine

import app.config.AppConfig
import app.language2.EvleraLanguage
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.more.MoreFragmentPresenter
import io.reactivex.functions.Function4

/**
 * Joins the More tab's load (kind 1): the stored artist, shop and language and the shop's default
 * currency. Gives true when the stored artist, shop or language is not the app's current one, so
 * the current settings are saved again.
 */
class MoreRequestBinder(private val presenter: MoreFragmentPresenter, private val kind: Int) :
    Function4<Any, Any, Any, Any, Boolean> {
    override fun apply(artist: Any, artistShop: Any, language: Any, currency: Any): Boolean =
        (artist as Artist).id != AppConfig.artist.id ||
            (artistShop as ArtistShop).shopType != AppConfig.artistShop.shopType ||
            language as EvleraLanguage != AppConfig.language
}
