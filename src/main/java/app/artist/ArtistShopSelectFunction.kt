/*
 * Supplies the steps of the fragment shop-selection chain. Modes 0 and 2 record the chosen artist
 * for a currency and save the artist shop. Mode 1 and every other mode produce the follow-up
 * result.
 */
package app.artist

import app.config.AppConfig
import co.valmetro.weply.base.BaseDefaultSettingFragmentPresenter
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.ArtistNShops
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType

class ArtistShopSelectFunction(
    val presenter: BaseExceptionFragmentPresenter<*, *>,
    val shops: ArtistNShops,
    val shop: ArtistShop,
    val mode: Int
) : (Any) -> Any {

    /**
     * Since 0 and 2 map to the same step, as do 1 and 3, the pair 0/1 used by
     * ShopChoiceDialogAction and the pair 2/3 used by ArtistShopConfirmAction behave alike.
     */
    override fun invoke(param: Any): Any {
        return when (mode) {
            0 -> selectCurrency(param as CurrencyType)
            1 -> onResult(param as Boolean)
            2 -> selectCurrency(param as CurrencyType)
            else -> onResult(param as Boolean)
        }
    }

    fun onResult(result: Boolean): io.reactivex.SingleSource<*> {
        // Logged-in users get the configuration update built from the current AppConfig currency
        // and language; others get the incoming Boolean passed on unchanged.
        return if (presenter.isLoggedIn()) (presenter.domainInterface as ArtistShopRepository)
            .updateUserConfiguration(AppConfig.currency, AppConfig.language, shops, shop)
        else io.reactivex.Single.just(result)
    }

    fun selectCurrency(currency: CurrencyType): io.reactivex.SingleSource<*> {
        BaseDefaultSettingFragmentPresenter.markAsChosenArtist(presenter, currency, shops, shop, 5)
        return (presenter.domainInterface as ArtistShopRepository)
            .saveArtistShop(currency, AppConfig.language, shops, shop)
    }
}
