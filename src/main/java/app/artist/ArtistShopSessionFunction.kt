package app.artist

import app.config.AppConfig
import co.valmetro.weply.base.BaseDefaultSettingPresenter
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.ArtistNShops
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The steps of an artist-shop change that an activity's presenter confirmed, as
 * ArtistShopSelectFunction does for a tab's: modes 4 and 2 take the shop's currency and keep the
 * artist shop on the device; modes 5 and 3 take that result and, once signed in, send it to the
 * user's settings.
 */
class ArtistShopSessionFunction(
    val presenter: BaseExceptionPresenter<*, *>,
    val shops: ArtistNShops,
    val shop: ArtistShop,
    val mode: Int
) : (Any) -> Any {

    override fun invoke(param: Any): Any = when (mode) {
        2, 4 -> selectCurrency(param as CurrencyType)
        else -> onResult(param as Boolean)
    }

    fun onResult(result: Boolean): SingleSource<*> =
        if (presenter.isLoggedIn()) (presenter.domainInterface as ArtistShopSessionBase)
            .updateUserConfiguration(AppConfig.currency, AppConfig.language, shops, shop)
        else Single.just(result)

    fun selectCurrency(currency: CurrencyType): SingleSource<*> {
        BaseDefaultSettingPresenter.updateDefaultSetting(presenter, currency = currency, artist = shops, artistShop = shop)
        return (presenter.domainInterface as ArtistShopSessionBase)
            .saveArtistShop(currency, AppConfig.language, shops, shop)
    }
}
