/*
 * Turns a loaded Shop into a Single that emits a Shop. When the current artist or artist shop name
 * is blank, the artist with the stored id and its shop for shopKey are looked up in the loaded
 * shop and passed to BaseDefaultSettingFragmentPresenter.update. Their two shipping Singles are
 * then zipped and mapped through ShopMapper, and FunctionAdapter kind 0 casts the result to Shop.
 * In every other case the shop is wrapped unchanged.
 */
package app.shop

import adapter.BiFunctionAdapter
import co.valmetro.weply.base.BaseDefaultSettingFragmentPresenter
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.Shop
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import io.reactivex.Single
import kotlin.jvm.internal.Lambda
import mapper.ShopMapper
import app.async.jobs.ShippingSingles as ShopRepository
import app.download.ShopType
import io.reactivex.internal.operators.single.SingleMap

class ShopArtistResolver(
   val artist: Artist,
   val artistShop: ArtistShop,
   val shopKey: ShopType,
   val presenter: ShopFragmentPresenter
) : Lambda<Any?>(1), (Any?) -> Any? {

   override fun invoke(data: Any?): Any? {
      // Any input other than a Shop fails this cast.
      data as Shop
      // A blank artist or shop name means the current selection has to be taken from the loaded shop
      return if (artist.name.isBlank() || artistShop.name.isBlank()) {
         val shopArtist = data.getArtist(artist.id)
         val shopArtistShop = shopArtist?.getShop(shopKey)

         if (shopArtist != null && shopArtistShop != null) {
            BaseDefaultSettingFragmentPresenter.update(presenter, null, shopArtist, shopArtistShop, 7)
            val artistSingle = ShopRepository.fetchArtistShipping(shopArtist)
            val artistShopSingle = ShopRepository.fetchArtistShopShipping(shopArtistShop)
            val zipped = Single.zip(artistSingle, artistShopSingle, BiFunctionAdapter(ShopCombiner.NO_OP_FLAG_HANDLER, 17))
            SingleMap(zipped, FunctionAdapter(0, ShopMapper(data, 1)))
         } else {
            // If either the artist or its shop is not found, the presenter is not updated.
            Single.just(data)
         }
      } else {
         Single.just(data)
      }
   }
}
