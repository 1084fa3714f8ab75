package app.shop.list

import app.artist.ArtistShopSessionBase

/**
 * A category page's domain. The page's data comes through the app's own request
 * (RaffleEntryRequest kind 10, the category's sales), so it adds nothing to the base.
 */
class ShopListInteractor : ArtistShopSessionBase()
