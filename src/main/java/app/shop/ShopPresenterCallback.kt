/*
 * Handles values emitted to the shop presenter, with one behaviour per kind fixed at construction.
 * Depending on kind, invoke does one of several things: opens a web page through WebIntents with
 * request code 10002, reports a Throwable through BaseExceptionFragmentPresenter.handleError,
 * launches a MainActivity intent for a Uri, refreshes the floating banner or recently viewed
 * products, stores badge data, or returns a Single that saves the session settings. Only kinds 22
 * and 23 return a Single for the caller to chain; every other kind returns Unit. Each kind casts
 * value to the type it expects, so a value of another type fails the cast.
 */
package app.shop

import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.LinearLayoutManager

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseDefaultSettingFragmentPresenter
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.Badge
import co.valmetro.weply.entity.PickupGuide
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.ShopFragmentPresenter

import app.config.AppConfig
import app.artist.ArtistShopSessionImpl
import currency.CurrencyType
import io.reactivex.Single
import app.databinding.ShopHomeBinding
import kotlin.jvm.internal.Lambda
import app.download.BoothStatus
import util.StringUtils
import app.billing.register.WebIntents

class ShopPresenterCallback(
   val presenter: ShopFragmentPresenter,
   val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

   @Suppress("UNCHECKED_CAST")
   private fun updateProductLists(value: List<*>) {
      with(presenter) {
         when (kind) {
            20 -> {
               // An empty list only hides the banner; the adapter keeps its previous items.
               if (value.isEmpty()) {
                  (fragmentView as ShopDataFragment).setFloatingBannerVisible(false)
               } else {
                  (fragmentView as ShopDataFragment).setFloatingBannerVisible(true)
                  val shopView = fragmentView as ShopDataFragment
                  // Only guides whose boothStatus is not NONE are kept, and an element that is not
                  // a PickupGuide fails the cast inside the filter.
                  val pickupGuideList = value.filter {
                     (it as PickupGuide).boothStatus != BoothStatus.NONE
                  } as List<PickupGuide>
                  val adapter = shopView.floatingBannerAdapter
                  val items = adapter.pickupGuides
                  // The adapter's own list is cleared and refilled in place, so
                  // notifyDataSetChanged sees the new items through the same list instance.
                  items.clear()
                  items.addAll(pickupGuideList)
                  adapter.notifyDataSetChanged()
                  val manager =
                     (shopView.getBinding() as ShopHomeBinding).floatingBannerRecyclerView.layoutManager as? LinearLayoutManager
                  // Start near the middle of the adapter, at a multiple of the list size
                  if (manager != null && items.isNotEmpty()) {
                     // The isNotEmpty check avoids a modulo by zero. For example, itemCount 1000
                     // and 3 items give half 500 and position 3 - 500 % 3 + 500 = 3 - 2 + 500 =
                     // 501, which is 167 × 3.
                     val half = adapter.itemCount / 2
                     manager.scrollToPositionWithOffset(items.size - half % items.size + half, 0)
                  }
               }
            }
            else -> {
               // The shop's list is replaced in place, then the same incoming list is shown by the
               // fragment.
               shop.recentlyProductList.clear()
               shop.recentlyProductList.addAll(value as Collection<RecentlyProduct>)
               (fragmentView as ShopDataFragment).showRecentlyProducts(value as List<Any>)
            }
         }
      }
   }

   override fun invoke(value: Any?): Any? {
      with(presenter) {
         when (kind) {
            0 -> {
               // StringUtils.concat joins the emitted String with a fixed static path. The result
               // is the third argument to WebIntents.createIntent, and the title is empty.
               val password = StringUtils.concat(value as String?, "static/terms/ecommerce/japan")
               startActivityForResult(
                  WebIntents.createIntent(
                     activity,
                     "",
                     password,
                     null,
                     false,
                     56
                  ), 10002
               )
            }
            1 -> {
               // Kinds 1, 3, 14, 15, 17, 19, 24 and 26 only report the Throwable; kinds 5 and 9
               // also clear hasPendingDeepLink.
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
            }
            2 -> {
               // Same launch as kind 0, with another static path and the company info string as
               // the title.
               val password = StringUtils.concat(value as String?, "static/license/biz")
               startActivityForResult(
                  WebIntents.createIntent(
                     activity,
                     getStringRes(R.string.t_company_info),
                     password,
                     null,
                     false,
                     56
                  ), 10002
               )
            }
            3 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
            }
            4 -> {
               val intent = MainActivity.createIntent(activity, value as Uri)
               // The three flags are ORed onto whatever flags createIntent set; kinds 6, 7, 8, 10,
               // 11 and 12 perform this identical launch.
               intent.flags = intent.flags or
                  Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
               startActivity(intent)
            }
            5 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
               // After the error is reported, the pending deep link is cleared, as the other
               // failed link paths do.
               hasPendingDeepLink = false
            }
            6 -> {
               val intent = MainActivity.createIntent(activity, value as Uri)
               intent.flags = intent.flags or
                  Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
               startActivity(intent)
            }
            7 -> {
               val intent = MainActivity.createIntent(activity, value as Uri)
               intent.flags = intent.flags or
                  Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
               startActivity(intent)
            }
            8 -> {
               val intent = MainActivity.createIntent(activity, value as Uri)
               intent.flags = intent.flags or
                  Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
               startActivity(intent)
            }
            9 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
               hasPendingDeepLink = false
            }
            10 -> {
               val intent = MainActivity.createIntent(activity, value as Uri)
               intent.flags = intent.flags or
                  Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
               startActivity(intent)
            }
            11 -> {
               val intent = MainActivity.createIntent(activity, value as Uri)
               intent.flags = intent.flags or
                  Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
               startActivity(intent)
            }
            12 -> {
               val intent = MainActivity.createIntent(activity, value as Uri)
               intent.flags = intent.flags or
                  Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
               startActivity(intent)
            }
            13 -> {
               // The emitted String is passed directly, with no path appended, under the
               // announcements title.
               startActivityForResult(
                  WebIntents.createIntent(
                     activity,
                     getStringRes(R.string.t_shop_announcements),
                     value as String,
                     null,
                     false,
                     56
                  ), 10002
               )
            }
            14 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
            }
            15 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
            }
            16 -> {
               // Kinds 16, 18 and 25 differ from kind 0 only in the static path appended.
               val password = StringUtils.concat(value as String?, "static/terms/paid")
               startActivityForResult(
                  WebIntents.createIntent(
                     activity,
                     "",
                     password,
                     null,
                     false,
                     56
                  ), 10002
               )
            }
            17 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
            }
            18 -> {
               val password = StringUtils.concat(value as String?, "static/terms/privacy")
               startActivityForResult(
                  WebIntents.createIntent(
                     activity,
                     "",
                     password,
                     null,
                     false,
                     56
                  ), 10002
               )
            }
            19 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
            }
            20 -> {
               updateProductLists(value as List<*>)
            }
            21 -> {
               // Badge data is assigned on the view model directly; a non-Badge value fails the
               // cast.
               getViewModel().badgeData.value = value as Badge
            }
            22 -> {
               // The currency goes to BaseDefaultSettingFragmentPresenter.update before
               // saveArtistShop reads currency, language, artist and artistShop from AppConfig.
               BaseDefaultSettingFragmentPresenter.update(presenter, value as CurrencyType, null, null, 29)
               // If domainInterface is not an ArtistShopSessionImpl, the cast throws. The Single
               // from saveArtistShop replaces Unit as the result.
               return (domainInterface as ArtistShopSessionImpl).saveArtistShop(
                  AppConfig.currency,
                  AppConfig.language,
                  AppConfig.artist,
                  AppConfig.artistShop
               )
            }
            23 -> {
               // Only logged-in users send the configuration. Otherwise the incoming Boolean goes
               // to Single.just.
               return if (isLoggedIn()) {
                  (domainInterface as ArtistShopSessionImpl).updateUserConfiguration(
                     AppConfig.currency,
                     AppConfig.language,
                     AppConfig.artist,
                     AppConfig.artistShop
                  )
               } else {
                  // Because both branches return a Single, the caller can chain on the result
                  // whatever the login state.
                  Single.just(value as Boolean)
               }
            }
            24 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
            }
            25 -> {
               val url = StringUtils.concat(value as String?, "static/terms/agreement")
               startActivityForResult(
                  WebIntents.createIntent(
                     activity,
                     "",
                     url,
                     null,
                     false,
                     56
                  ), 10002
               )
            }
            26 -> {
               BaseExceptionFragmentPresenter.handleError(presenter, value as Throwable)
            }
            else -> {
               // Kinds outside 0 to 26 land here, and updateProductLists then takes its non-20
               // branch for recently viewed products.
               updateProductLists(value as List<*>)
            }
         }
      }
      return Unit
   }
}
