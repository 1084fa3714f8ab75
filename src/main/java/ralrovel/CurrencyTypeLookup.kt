/*
 * Maps a shop to the currency types its shop type allows, using the first matching entry in the
 * given list.
 */
package ralrovel

import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.ShopCurrency
import currency.CurrencyType

class CurrencyTypeLookup(private val currencies: List<ShopCurrency>) :
    Function2<ArtistShop, Boolean, List<CurrencyType>> {
    override fun invoke(shop: ArtistShop, p2: Boolean): List<CurrencyType> {
        val currency = currencies.find { shopCurrency ->
            shopCurrency.shop == shop.shopType
        }
        // A shop with no matching entry gets an empty list.
        return currency?.currencyTypeList ?: ArrayList()
    }

}
