package app.artist

import api.WeplyApi
import app.async.jobs.ArtistShopSaveTask
import app.download.ShopType
import app.language2.EvleraLanguage
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.repository.remote.dto.response.CurrencyCodesDto
import tasks.DeferredSingle
import co.valmetro.weply.repository.remote.dto.request.UserConfigurationDto
import currency.CurrencyType
import io.reactivex.Single
import api.ApiGateway

/**
 * The base of the screens' domain objects (view models and repositories that presenters are
 * built with): the artist shop the user chooses, kept on the device and, once signed in, on the
 * server.
 */
open class ArtistShopSessionBase : DomainInterface, ArtistShopRepository {

    /** The default currency of the shop of [shopType], from the server's list of shops' currencies. */
    override fun saveShopType(shopType: ShopType): Single<CurrencyType> {
        @Suppress("UNCHECKED_CAST")
        val currencies = ApiGateway.call { api: Any? -> (api as WeplyApi).getCurrencyCodes() } as Single<CurrencyCodesDto>
        return currencies.map { dto -> dto.getShopCurrencyList().first { it.shop == shopType }.defaultCurrency }
    }

    /** Keeps the chosen language, currency, artist and shop on the device; gives true once kept. */
    @Suppress("UNCHECKED_CAST")
    override fun saveArtistShop(currency: CurrencyType, language: EvleraLanguage, artist: Artist, artistShop: ArtistShop): Single<Boolean> =
        DeferredSingle(ArtistShopSaveTask(currency, artist, artistShop, language.code), 0)
            .subscribeOn(DeferredSingle.secondaryService) as Single<Boolean>

    /** Sends the chosen language, currency, artist and shop to the signed-in user's settings. */
    override fun updateUserConfiguration(currency: CurrencyType, language: EvleraLanguage, artist: Artist, artistShop: ArtistShop): Single<Boolean> {
        val settings = UserConfigurationDto(language.code, currency.name, artist.id, artistShop.shopType?.name)
        @Suppress("UNCHECKED_CAST")
        val update = ApiGateway.call { api: Any? -> (api as WeplyApi).updateUserConfiguration(settings) } as Single<Any>
        return update.map { true }
    }

    /** Reads the signed-in user again (GET users/me), as a screen does after a failed action. */
    open fun refresh(): Single<*> = ApiGateway.call(app.data.mapping.UserMapFunction.USER_ME_STREAM)
}
