/*
 * Opens the shop detail screen for a sale, either from a category on the shop screen or from an
 * artist on the shop list screen. Each constructor fixes type, 0 for category and 1 for artist,
 * and stores the matching kind of target, and invoke dispatches on type. Both paths build a
 * shop-detail deep-link URI from an artist id, the sale id and shopRef. They attach an
 * AnalyticsSaleProperty built from the sale flags and displayCount, and start it for a result.
 */
package app.shop

import android.net.Uri

import app.analytics.AnalyticsSaleProperty
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import app.config.AppConfig
import kotlin.jvm.internal.Lambda
import app.billing.shipping.ActivityIntents
import app.download.ShopType

class ShopDetailNavigator : Lambda<Any?>, () -> Any? {
   val presenter: BaseExceptionFragmentPresenter<*, *>
   val sale: Sale
   val shopRef: ShopType
   val type: Int
   /**
    * Holds a Category when type is 0 and an Artist when type is 1; each private method casts it to
    * its own kind.
    */
   val target: Any
   val displayCount: Int

   constructor(presenter: ShopFragmentPresenter, sale: Sale, shopRef: ShopType, category: Category, displayCount: Int) : super(0) {
      this.type = 0
      this.presenter = presenter
      this.sale = sale
      this.shopRef = shopRef
      target = category
      this.displayCount = displayCount
   }

   constructor(presenter: ShopListFragmentPresenter, artist: Artist, sale: Sale, shopRef: ShopType, displayCount: Int) : super(0) {
      this.type = 1
      this.presenter = presenter
      target = artist
      this.sale = sale
      this.shopRef = shopRef
      this.displayCount = displayCount
   }

   override fun invoke(): Any {
      when (type) {
         0 -> showDetailFromCategory()
         else -> showDetailFromArtist()
      }
      return Unit
   }

   private fun showDetailFromCategory() {
      with(presenter as ShopFragmentPresenter) {
         // The artist id comes from AppConfig rather than target. The analytics property gets the
         // category name and null where the artist path passes language and region.
         val uri = String.format(
            "exampleshop://shop.example?view=shopDetail&artistId=%s&saleId=%s&shop=%s",
            AppConfig.artist.id, sale.id, shopRef
         )

         presenter.startActivityForResult(ActivityIntents.createShopDetailIntent(
            activity, Uri.parse(uri), AnalyticsSaleProperty(
            sale.isPreOrder,
            sale.isGift,
            sale.isMembershipOnly,
            sale.isOnSitePickup,
            sale.isExclusive,
            (target as Category).name,
            null,
            displayCount
         )), 10001)
      }
   }


   private fun showDetailFromArtist() {
      with(this.presenter as ShopListFragmentPresenter) {
         // The target artist's own id goes into the URI, and 10000 is passed with the intent
         // instead of the 10001 used by the category path.
         launchForResult(ActivityIntents.createShopDetailIntent(
            activity,
            Uri.parse(String.format("exampleshop://shop.example?view=shopDetail&artistId=%s&saleId=%s&shop=%s",
               (target as Artist).id, sale.id, shopRef)
            ),
            AnalyticsSaleProperty(
               sale.isPreOrder,
               sale.isGift,
               sale.isMembershipOnly,
               sale.isOnSitePickup,
               sale.isExclusive,
               viewModel.language,
               viewModel.region,
               displayCount
            )
         ), 10000)
      }
   }
}
