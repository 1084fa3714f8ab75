package app.shop.tab

import co.valmetro.weply.screen.shop.list.ShopTabPresenter

import app.config.AppConfig
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType

// The steps ShopTabPresenter and its callbacks call by name that the presenter does not declare.

/** The categories have arrived: the screen is no longer busy with them. */
fun ShopTabPresenter.onCategoryListLoaded() = releaseLock()

/** The artist and shop chosen in the picker become the app's current ones. */
fun ShopTabPresenter.updateDefaults(artist: Artist, artistShop: ArtistShop) =
    AppConfig.update(artist = artist, artistShop = artistShop)

/** The new shop's currency becomes the app's currency. */
fun ShopTabPresenter.setShopType(currencyType: CurrencyType) = AppConfig.update(currency = currencyType)
