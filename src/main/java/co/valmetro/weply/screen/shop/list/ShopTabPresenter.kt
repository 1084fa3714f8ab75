/*
 * Presenter for the shop category list screen. onReceiveIntent fills artists and the view model's
 * category fields from either a deep link or the extras written by ShopTabActivity.createIntent,
 * updates the toolbar and finally sets exitRequested. onStart and onResume call loadShopList,
 * which runs only while that flag is set and clears it, so each time the flag is set only one
 * categories request is made. onActivityResult handles a chosen artist shop by chaining three
 * requests, and for request 10000 returning -10002 it sets the flag again so the list reloads.
 */
package co.valmetro.weply.screen.shop.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.callbacks.ArtistShopConsumer
import app.config.AppConfig
import app.databinding.ShopCategoryBinding as ShopToolbarBinding
import app.main.FunctionObserver
import app.data.mapping.ResponseMapper2 as RequestSource
import app.shop.tab.ShopListViewModel
import app.shop.tab.ShopTabDomainInterface
import app.shop.tab.ShopTabLambda
import app.shop.tab.ShopTabView
import app.shop.tab.ViewModelInitializer
import app.shop.tab.updateDefaults
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import crash.CrashReporter
import logging.LogHolder
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import app.download.DeepLinkParser as SelectArtistHelper
import app.config.ConsumerAdapter as IndexedFunction1Adapter
import app.shop.tab.ShopTracker as AddressTracker
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class ShopTabPresenter(
    activity: BaseActivity2,
    domainInterface: ShopTabDomainInterface
) : BaseExceptionPresenter<ShopTabView, ShopTabDomainInterface>(activity, domainInterface),
    ActivityPresenter {

    /**
     * Created on first access; onReceiveIntent writes the category ids and name into it, and
     * onStart and onResume pass its names to tracker.
     */
    val viewModel: ShopListViewModel by lazy(ViewModelInitializer(this, 0))
    val artists = ArrayList<Artist?>()
    val tracker = AddressTracker()

    /**
     * The title comes from AppConfig's current artist and shop, joined by a middle dot, not from
     * artists. With one entry in artists the end drawable is 0 and no arrow shows; with two or
     * more the vector_drop_down arrow appears.
     */
    fun updateToolbar() {
        (activity.bindingView as ShopTabView).setToolbarTitle("${AppConfig.artist.shortName} · ${AppConfig.artistShop.name}")
        // The drop-down arrow is only shown when there is more than one artist to choose from
        val dropDownVisible = artists.size > 1
        val binding = (activity.bindingView as ShopTabView).binding as ShopToolbarBinding
        binding.toolbarTextView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (dropDownVisible) R.drawable.vector_drop_down else 0, 0
        )
    }

    @Synchronized
    fun loadShopList(isRefresh: Boolean) {
        if (!isFinishingOrDestroyed && exitRequested) {
            exitRequested = false
            setLocked(true)

            val source = ApiGateway.call(RequestSource.categoriesLoader)
            // Results are delivered on the Android main thread; the observer uses its first
            // adapter for success and its second for errors.
            val scheduled = SingleObserveOn(source, SchedulerProvider.mainThread())
            val observer = ConsumerSingleObserver(
                IndexedFunction1Adapter(24, ShopTabLambda(this, 1)),
                IndexedFunction1Adapter(25, ShopTabLambda(this, 2))
            )
            scheduled.subscribe(observer)
            addDisposable(observer)
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onStart() {
        // Both lifecycle calls check the flag, so a reload set up by onReceiveIntent or
        // onActivityResult runs on whichever comes first; the screen is logged to tracker on every
        // call.
        if (exitRequested) loadShopList(isRefresh = true)
        tracker.logScreen(viewModel.categoryName, viewModel.subCategoryName)
    }

    override fun onResume() {
        if (exitRequested) loadShopList(isRefresh = true)
        tracker.logScreen(viewModel.categoryName, viewModel.subCategoryName)
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent == null) {
            finishActivity()
            return
        }
        if (intent.hasExtra("deepLink")) {
            val uri = intent.getParcelableExtra<Uri>("deepLink")
            if (uri != null) {
                val deepLink = SelectArtistHelper.parseUri(uri)
                if (deepLink != null) {
                    // -10002 is set before the view is checked, so it goes back to the caller even
                    // when the link is for some other view.
                    setResultCode(-10002)
                    if (deepLink.view != "shopList") {
                        finishActivity()
                        return
                    }
                    val artist = Artist()
                    // The parameters are parsed in order, and the first failure skips the rest.
                    // With artistId=abc, toLong throws, so the artist is never added and no
                    // category ids are read; a bad categoryId still leaves the artist added.
                    // Failures are logged and recorded with the link, not rethrown.
                    try {
                        deepLink.getQueryParam("artistId")?.let {
                            artist.id = it.toLong()
                        }
                        deepLink.getQueryParam("artistName")?.let {
                            artist.name = it
                        }
                        artists.add(artist)
                        deepLink.getQueryParam("categoryId")?.let {
                            viewModel.categoryState.categoryId = it.toLong()
                        }
                        deepLink.getQueryParam("subCategoryId")?.let {
                            viewModel.subCategoryId = it.toLong()
                        }
                    } catch (e: Exception) {
                        LogHolder.logger.d(e.toString())

                        CrashReporter.getInstance().log("deepLink : " + deepLink.uri)
                        CrashReporter.getInstance().recordException(e)
                    }
                    // Whatever happened above, the screen closes unless the artist ended up with a
                    // positive id.
                    if (artist.id <= 0L) {
                        finishActivity()
                        return
                    }
                }
            }
        } else {
            // A null subCategoryId given to createIntent was stored as 0, so both ids fall back to
            // 0 when absent.
            val artistList = intent.getParcelableArrayListExtra<ArtistParcel>("artistList")
            if (artistList.isNullOrEmpty()) {
                finishActivity()
                return
            }
            artistList.forEach {
                artists.add(it.artist)
            }
            viewModel.categoryState.categoryId = intent.getLongExtra("shopCategoryId", 0L)
            viewModel.subCategoryId = intent.getLongExtra("shopSubCategoryId", 0L)
            viewModel.categoryName = intent.getStringExtra("categoryName")
        }
        updateToolbar()
        viewModel.shopLiveData.e(activity, FunctionObserver(7, ShopTabLambda(this, 0)))

        // Setting the flag last means the next onStart or onResume makes the first categories
        // load.
        exitRequested = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released on every result, before the request code is checked.
        releaseLock()
        if (requestCode != 10000) {
            // The chain below runs only when every piece is present: an OK result with data, an
            // artist parcel with an artist, and a shop parcel whose shop has a shopType. If any
            // piece is missing, nothing else happens.
            if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
                val artistParcel = data.getParcelableExtra<ArtistParcel>("artist")
                val artistShopParcel = data.getParcelableExtra<ArtistShopParcel>("artistShop")
                if (artistParcel != null) {
                    val artist = artistParcel.artist
                    if (artist != null) {
                        val artistShop = artistShopParcel?.artistShop
                        if (artistShop != null) {
                            val shopType = artistShop.shopType
                            if (shopType != null) {
                                updateDefaults(
                                    artist = artist,
                                    artistShop = artistShop,
                                )
                                // Each flatMap starts only after the step before it succeeds. An
                                // error at any step goes to the error handler, and a final success
                                // reaches ArtistShopConsumer on the main thread.
                                val defaultSetting = api.fetchByShopType(shopType)
                                val first = SingleFlatMap(
                                    defaultSetting,
                                    IndexedFunction1Adapter(26, ShopTabLambda(this, 3)) as Function<Any?, SingleSource<Any?>>
                                )
                                val second = SingleFlatMap(
                                    first,
                                    IndexedFunction1Adapter(27, ShopTabLambda(this, 4)) as Function<Any?, SingleSource<Any?>>
                                )
                                val scheduled = SingleObserveOn(second, SchedulerProvider.mainThread())
                                val observer = ConsumerSingleObserver(
                                    ArtistShopConsumer(this, artist, artistShop, 3),
                                    IndexedFunction1Adapter(28, ShopTabLambda(this, 5))
                                )
                                scheduled.subscribe(observer)
                                addDisposable(observer)
                            }
                        }
                    }
                }
            }
        } else if (resultCode == -10002) {
            // Passes -10002 on to this activity's caller and sets the flag so the next onStart or
            // onResume reloads the list.
            setResultCode(-10002)
            exitRequested = true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        //do nothing
    }

    override fun onPause() {
        //do nothing
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
