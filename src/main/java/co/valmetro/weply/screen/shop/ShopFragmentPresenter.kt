/*
 * Presenter for the shop home screen. It loads the shop for the artist and shop type held in
 * AppConfig, keeps the floating banner scrolling, and sends deep links and in-page URLs to other
 * screens or to a change of artist and shop. The initialized flag is shared by most methods and
 * acts as a gate: refreshShopData runs only while it is true and clears it before loading.
 * Activity results, a pending "shop" link and onInit set it back to true. Every subscription is
 * passed to addDisposable, which ties it to the presenter's disposables. onInit must run before
 * onDestroy, because it assigns the lateinit observer that onDestroy removes.
 */
package co.valmetro.weply.screen.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.shop.NotificationPushChecker
import app.shop.ShopArtistResolver
import app.shop.ShopCallbackWrapper
import app.shop.ShopDataFragment
import app.shop.ShopEmptyArtistCheck
import app.shop.ShopErrorHandler
import app.shop.ShopLoadHandler
import app.shop.ShopNoOpHandler
import app.shop.ShopPresenterCallback
import app.shop.ShopPresenterClickListener
import app.shop.ShopScreen
import app.shop.ShopTracking
import app.shop.ShopView
import app.shop.ShopViewModel
import app.shop.ShopWebLinkHandler

import app.util.AppHelper
import co.valmetro.weply.screen.common.raffle.guide.RaffleGuideActivity

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.Shop
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity
import co.valmetro.weply.screen.shop.list.ShopTabActivity
import co.valmetro.weply.screen.shop.selectartist.SelectArtistActivity

import adapters.ConsumerAdapter

import app.config.AppConfig

import app.databinding.ShopHomeBinding
import app.databinding.IconTextBinding as ViewNetworkErrorDataBinding

import mvp.BaseFragment

import app.cart.actions.PresenterObserver

import reactive.SingleHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import responses.AnalyticsMapper
import app.data.mapping.ResponseMapper2
import api.WeplyApi
import co.valmetro.weply.entity.Company
import app.artist.ArtistShopResolveFunction
import shop.ShopPreferenceChangeBlock
import shop.ShopPreferenceCloseBlock
import co.valmetro.weply.base.BaseDefaultSettingFragmentPresenter
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop

import shipping.ShippingCallable
import app.async.jobs.ShippingSingles

import tracking.TrackingRequests

import util.Blocks

import androidx.appcompat.app.AppCompatDialog

import app.download.DeepLinkParser
import app.download.NetworkHelper
import app.download.ShopType

import app.main.BadgeViewModel
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.concurrent.Callable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

/**
 * Every view method casts fragment.getFragmentView() to ShopDataFragment and its binding to
 * ShopHomeBinding, so the fragment must supply those types or these calls throw
 * ClassCastException.
 */
class ShopFragmentPresenter(fragment: BaseFragment, domainInterface: ShopViewModel) : BaseExceptionFragmentPresenter<ShopView, ShopViewModel>(fragment, domainInterface), ShopScreen {
    /**
     * Assigned in onInit and removed from noticeData in onDestroy. If onDestroy runs without
     * onInit, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var deepLinkObserver: PresenterObserver
    /**
     * At most one dialog is held at a time: showNetworkErrorDialog dismisses the previous one
     * before building a new one, and onDestroy dismisses the current one.
     */
    var networkErrorDialog: AppCompatDialog? = null
    /**
     * Holds handleDeepLink's preProcess argument. While it is true, the next activity result or
     * "shop" link clears it and sets initialized, which lets refreshShopData run again.
     */
    var hasPendingDeepLink = false
    val blocker = ShopNoOpHandler()
    /**
     * The shopList link searches artistList here for the artist it names, and passes the whole
     * list to the tab screen.
     */
    @JvmField val shop = Shop()
    /**
     * The initializer runs on the first read of value, so getViewModel builds the model only once.
     */
    val viewModelLazy = lazy(ShopEmptyArtistCheck(this, 0))
    /** The home's view model, under the name its click handlers read it by. */
    override val domain: ShopViewModel
        get() = domainInterface as ShopViewModel

    /**
     * Casts the lazy value, so a value that is not a BadgeViewModel throws ClassCastException
     * here.
     */
    fun getViewModel(): BadgeViewModel {
        return viewModelLazy.value as BadgeViewModel
    }

    /** A banner's web link, in the browser. */
    fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Returns true only when a parsed in-app link is handled by handleDeepLink. Every other path
     * returns false, including the paths that open an external app.
     */
    fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        when (uri.scheme) {
            "evlera" -> {
                // Opens the Evlera app when it is installed, otherwise its store page
                if (AppHelper.isAppInstalled(activity, AppHelper.getEvleraPackage())) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        return false
                    } catch (e: Exception) {
                        AppHelper.openStore(activity, "co.valmetro.evlera", true)
                        return false
                    }
                }
                AppHelper.openStore(activity, "co.valmetro.evlera", true)
                return false
            }
            "weverseshop", "weply" -> {
                // preProcess is false, so any pending link state is cleared. curation is true, so
                // an unknown page still opens the URI externally.
                DeepLinkParser.parseUri(uri)?.let {
                    return handleDeepLink(it, false, true)
                }
                // An in-app scheme whose URI the parser rejects opens nothing, and it never
                // reaches the generic opener below.
                return false
            }
        }

        // Reached by every other scheme, including a URI with no scheme, because a null scheme
        // matches no branch. If the start fails, the exception is swallowed and the method still
        // returns false.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * The lock check stops a second selection screen from opening while a load or another launched
     * screen holds the lock. onActivityResult releases it, and request code 10003 is handled
     * there.
     */
    fun selectArtist() {
        if (isLocked()) {
            return
        }
        launchForResult(SelectArtistActivity.createIntent(activity, AppConfig.artist, AppConfig.artistShop), 10003)
        Blocks.tryBlock(ShopTracking.ARTIST_SHOP_CLICK)
    }

    override fun onResume() {
        super.onResume()

        if (initialized) {
            refreshShopData(true)
        } else {
            // A local copy, so the null check smart-casts.
            val shopType = shopType
            if (shopType != null) {
                val trackingId = TrackingRequests.shopTrackingId(activity, AppConfig.artist.id, shopType)
                // The tracking id is delivered on the main thread. The first scheduling argument
                // is the source itself, passed twice.
                val observed = SingleHelper.observeOn(trackingId, trackingId, AndroidSchedulers.mainThread(), 0)
                val observer = ConsumerSingleObserver(ShopCallbackWrapper(14, ShopPresenterCallback(this, 27)), ShopCallbackWrapper(15, ShopErrorHandler.TRACKING_ERROR))
                observed.subscribe(observer)
                addDisposable(observer)
            }

            val view = fragment.getFragmentView() as ShopDataFragment
            val handler = view.bannerHandler
            // Pending scroll messages are cleared first, so resuming more than once does not queue
            // two auto-scroll loops.
            handler.removeMessages(0)
            val floatingBannerCardView = (view.getBinding() as ShopHomeBinding).floatingBannerCardView
            // Restarts the floating banner auto scroll from the next item
            if (floatingBannerCardView.visibility == View.VISIBLE && view.floatingBannerAdapter.pickupGuides.size != 0) {
                (((view.getBinding() as ShopHomeBinding).floatingBannerRecyclerView.layoutManager) as? LinearLayoutManager)?.let {
                    val position = it.findFirstVisibleItemPosition()
                    // The message starts after the first visible item. For example, first visible
                    // position 2 gives arg1 3; if no item is visible, the position is -1 and arg1
                    // becomes 0.
                    val msg = handler.obtainMessage(0, if (position >= 0) position + 1 else 0, -1)
                    handler.sendMessageDelayed(msg, view.bannerIntervalMillis)
                }
            }
        }

        // This request and the SHOP_VIEW event run on every resume, whether or not a refresh
        // started above.
        val saleIds = SingleObserveOn(ApiGateway.call(AnalyticsMapper.SALE_IDS), AndroidSchedulers.mainThread())
        val saleIdsObserver = ConsumerSingleObserver(ShopCallbackWrapper(0, ShopPresenterCallback(this, 21)), ShopCallbackWrapper(1, ShopErrorHandler.SALE_IDS_ERROR))
        saleIds.subscribe(saleIdsObserver)
        addDisposable(saleIdsObserver)
        Blocks.tryBlock(ShopTracking.SHOP_VIEW)
    }

    /**
     * Stops banner auto scroll. onResume restarts it only on its non-initialized path.
     */
    override fun onPause() {
        (fragment.getFragmentView() as ShopDataFragment).bannerHandler.removeMessages(0)
    }

    /**
     * When onStart and onResume both refresh, the second call finds initialized false (if the
     * first call started a load) and returns at once.
     */
    override fun onStart() {
        if (initialized) {
            refreshShopData(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        networkErrorDialog?.dismiss()
        getViewModel().noticeData.removeObserver(deepLinkObserver)
    }

    /**
     * Starts observing pending notices before the initialized check reads the current value.
     */
    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        deepLinkObserver = PresenterObserver(this, 13)
        getViewModel().noticeData.observe(lifecycleOwner, deepLinkObserver)
        updateCompanyInfo()

        // A pending notice leaves initialized false, so the first onStart or onResume does not
        // refresh while that link is waiting.
        if (getViewModel().noticeData.value == null) {
            initialized = true
        }

        // allShops is consumed once: it is reset here and skips the job below only this time.
        if (getViewModel().allShops) {
            getViewModel().allShops = false
        } else {
            (getViewModel().noticeData.value as DeepLinkParser?)?.let {
                // A notice that names a non-blank page returns early, before the shipping job is
                // subscribed.
                if (it.getPage()?.isNotBlank() == true) {
                    return
                }
            }

            // SingleDefer builds the source only at subscription. subscribeOn moves that work to
            // the IO scheduler, and the callbacks are not moved back to the main thread here.
            val single = SingleDefer(ShippingCallable(4) as Callable<SingleSource<Any?>>).subscribeOn(Schedulers.io())
            val observer = ConsumerSingleObserver(ConsumerAdapter(28, NotificationPushChecker(this)), ConsumerAdapter(29, ShopErrorHandler.ALL_SHOPS_ERROR))
            single.subscribe(observer)
            addDisposable(observer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Undoes the lock taken before launching a screen, whatever the result.
        releaseLock()

        if (hasPendingDeepLink) {
            hasPendingDeepLink = false
            initialized = true
        }

        when (requestCode) {
            // The tab screen's request code. Result -10002 only reopens refreshing. RESULT_OK
            // applies the returned artist and shop only when both parcels are present; otherwise
            // initialized is left unchanged.
            10000 -> {
                if (resultCode == -10002) {
                    initialized = true
                } else if (resultCode == Activity.RESULT_OK && intent != null) {
                    val artistParcel = intent.getParcelableExtra<ArtistParcel>("artist")
                    val artistShopParcel = intent.getParcelableExtra<ArtistShopParcel>("artistShop")
                    if (artistParcel != null && artistShopParcel != null) {
                        handleCuration(null, artistParcel.artist, artistShopParcel.artistShop)

                        initialized = true
                    }
                }
            }
            // Request code 10001 is used for the detail and raffle guide screens. For it, only
            // result -10002 has an effect.
            10001, 10002 -> {
                if (resultCode == -10002) {
                    initialized = true
                }
            }
            // The selection screen's result. It is applied only when an artist shop with a shop
            // type comes back; the artist may be null.
            10003 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val artistParcel = intent.getParcelableExtra<ArtistParcel>("artist")
                    val artistShopParcel = intent.getParcelableExtra<ArtistShopParcel>("artistShop")
                    val artist = artistParcel?.artist
                    val artistShop = artistShopParcel?.artistShop
                    if (artistShop != null) {
                        val shopType = artistShop.shopType
                        if (shopType != null) {
                            handleCuration(null, artist, artistShop)

                            // Saves the shop type, runs two dependent steps one after the other,
                            // then delivers on the main thread. Any failure in the chain goes to
                            // the error callback.
                            val single = (domainInterface as ShopViewModel).saveShopType(shopType)
                            val mapped = SingleFlatMap(single, ShopCallbackWrapper(2, ShopPresenterCallback(this, 22)) as Function<Any?, SingleSource<Any?>>)
                            val injected = SingleFlatMap(mapped, ShopCallbackWrapper(3, ShopPresenterCallback(this, 23)) as Function<Any?, SingleSource<Any?>>)
                            val observed = SingleObserveOn(injected, AndroidSchedulers.mainThread())
                            val observer = ConsumerSingleObserver(app.callbacks.ScreenAction(this, 13), ShopCallbackWrapper(4, ShopPresenterCallback(this, 24)))
                            observed.subscribe(observer)
                            addDisposable(observer)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Synchronized on the presenter, so concurrent callers cannot both pass the initialized check.
     */
    @Synchronized
    fun refreshShopData(showProgress: Boolean) {
        // When offline, the spinner is stopped and the lock released, but initialized is left
        // unchanged so a later call can retry.
        if (!NetworkHelper.isConnected(activity)) {
            ((fragment.getFragmentView() as ShopDataFragment).getBinding() as ShopHomeBinding).swipeRefreshLayout.isRefreshing = false
            showNetworkErrorDialog()

            releaseLock()
            return
        }

        // Returns without releasing the lock, which is either not taken yet or still held by the
        // running load.
        if (isInactive() || !initialized) {
            return
        }

        // Cleared before loading, so further calls return early until something sets it back.
        initialized = false
        lock(showProgress)
        // The artist and shop are captured once, so both load handlers and the resolver see the
        // values from the start of this load.
        val artist = AppConfig.artist
        val artistShop = AppConfig.artistShop
        val shopType = shopType
        // With no shop type there is nothing to load, so both the flag and the lock are undone.
        if (shopType == null) {
            initialized = true
            releaseLock()
            return
        }

        (fragment.getFragmentView() as ShopDataFragment).setShopEnded(shopType == ShopType.JP)
        updateCompanyInfo()

        val shopSingle = (domainInterface as ShopViewModel).loadShop(activity, artist.id, shopType)
        val resolved = SingleFlatMap(shopSingle, ShopCallbackWrapper(5, ShopArtistResolver(artist, artistShop, shopType, this)) as Function<Any?, SingleSource<Any?>>)
        val observed = SingleObserveOn(resolved, AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(ShopCallbackWrapper(6, ShopLoadHandler(this, artist, artistShop, 0)), ShopCallbackWrapper(7, ShopLoadHandler(this, artist, artistShop, 1)))
        observed.subscribe(observer)
        addDisposable(observer)

        // Pickup guides load in parallel with the shop, and a failure here does not affect the
        // shop load.
        val sales = SingleObserveOn(ApiGateway.call(ResponseMapper2.pickupGuidesLoader), AndroidSchedulers.mainThread())
        val salesObserver = ConsumerSingleObserver(ShopCallbackWrapper(8, ShopPresenterCallback(this, 20)), ShopCallbackWrapper(9, ShopErrorHandler.SALES_ERROR))
        sales.subscribe(salesObserver)
        addDisposable(salesObserver)
    }

    /**
     * JP and GL have their own template and numbers. Every other value, null included, uses the
     * shared template with the US numbers.
     */
    fun updateCompanyInfo() {
        val companyInfo = when (shopType) {
            ShopType.JP -> {
                getFormattedString(R.string.t_company_informations, getStringRes(R.string.t_company_callcenter_jp), getStringRes(R.string.t_company_fax_jp))
            }
            ShopType.GL -> {
                getFormattedString(R.string.t_company_informations_gl, getStringRes(R.string.t_company_callcenter_gl), getStringRes(R.string.t_company_fax_gl))
            }
            else -> {
                getFormattedString(R.string.t_company_informations, getStringRes(R.string.t_company_callcenter_us), getStringRes(R.string.t_company_fax_us))
            }
        }
        val view = fragment.getFragmentView() as ShopDataFragment
        // Turns the confirm text inside the company information into a link
        val text = view.getText3(R.string.t_confirm_company_info)
        val tag = "<a href=\"\">$text</a>"
        // Newlines become line breaks, then the first literal match of the confirm text is wrapped
        // in an anchor with an empty href. For example, "Call 1\nConfirm" becomes "Call 1<br><a
        // href="">Confirm</a>". If the text is absent, nothing is linked.
        val html = companyInfo.replace("\n", "<br>").replaceFirst(text, tag)
        (view.getBinding() as ShopHomeBinding).artistSectionController.descriptionTextView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }

    fun showNetworkErrorDialog() {
        // Nothing is built while the activity is finishing.
        if (isActivityFinishing) {
            return
        }

        networkErrorDialog?.dismiss()
        networkErrorDialog = AppCompatDialog(activity)
        val networkErrorDialogView = DataBindingUtil.inflate<ViewNetworkErrorDataBinding>(LayoutInflater.from(activity), R.layout.view_network_error_data, null, false)
        // Listener 0 closes and listener 1 retries.
        networkErrorDialogView.iconImage.setOnClickListener(ShopPresenterClickListener(this, 0))
        networkErrorDialogView.labelText.setOnClickListener(ShopPresenterClickListener(this, 1))
        networkErrorDialog?.setContentView(networkErrorDialogView.root)
        networkErrorDialog?.show()
    }

    /**
     * Returns true for every known page, even when nothing opens, for example a non-numeric
     * artistId. An unknown page returns true only when curation is set and a URI exists.
     */
    fun handleDeepLink(deepLinkParser: DeepLinkParser, preProcess: Boolean, curation: Boolean): Boolean {
        hasPendingDeepLink = preProcess

        val currentArtistId = AppConfig.artist.id
        val currentShopType = shopType
        val url = deepLinkParser.uri

        when (deepLinkParser.getPage()) {
            "shopDetail" -> {
                val artistIdText = deepLinkParser.getParameter("artistId")
                if (artistIdText != null) {
                    // A non-numeric artistId is accepted but opens nothing.
                    val artistId = artistIdText.toLongOrNull() ?: return true
                    val shopType = try {
                        // A missing "shop" parameter defaults to GL. An unknown value makes
                        // valueOf throw, which also gives GL. Because valueOf is case-sensitive,
                        // "jp" gives GL too.
                        ShopType.valueOf(deepLinkParser.getParameter("shop") ?: "GL")
                    } catch (e: Exception) {
                        ShopType.GL
                    }

                    // The detail opens only when the link's artist and shop type match the current
                    // ones; otherwise the shop is changed first.
                    if (currentArtistId == artistId && currentShopType == shopType) {
                        if (url != null) {
                            launchForResult(ShopDetailActivity.createIntent(activity, url, null), 10001)
                        }
                        return true
                    }
                    changeArtistShop(deepLinkParser, artistId, shopType, ShopPresenterCallback(this, 11), ShopEmptyArtistCheck(this, 7))
                }
                return true
            }
            "noticeDetail" -> {
                // Unlike the detail page, an invalid shop value here leaves the shop type null
                // instead of defaulting to GL.
                val artistId = deepLinkParser.getParameter("artistId")?.toLongOrNull()
                var shopType: ShopType? = null
                try {
                    val shopText = deepLinkParser.getParameter("shop")
                    if (shopText != null) {
                        shopType = ShopType.valueOf(shopText)
                    }
                } catch (e: Exception) {}

                // With a shop type but no numeric artistId, nothing opens. With only an artistId,
                // a different artist changes to GL. For example, artistId=5&shop=JP while the
                // current shop is 5/GL changes to JP. In every other case, including no
                // parameters, the link opens directly.
                if (artistId != null || shopType != null) {
                    if (artistId == null) {
                        hasPendingDeepLink = false
                        return true
                    }
                    if (shopType == null) {
                        if (currentArtistId != artistId) {
                            changeArtistShop(deepLinkParser, artistId, ShopType.GL, ShopPresenterCallback(this, 12), ShopEmptyArtistCheck(this, 1))
                            return true
                        }
                    } else if (currentArtistId != artistId || currentShopType != shopType) {
                        changeArtistShop(deepLinkParser, artistId, shopType, ShopPresenterCallback(this, 4), ShopEmptyArtistCheck(this, 2))
                        return true
                    }
                }

                // The country list is fetched first, and the link handler gets the parser once it
                // arrives.
                val single = ShippingSingles.fetchShopCountries()
                val observed = SingleHelper.observeOn(single, single, AndroidSchedulers.mainThread(), 0)
                val observer = ConsumerSingleObserver(ShopCallbackWrapper(10, ShopWebLinkHandler(deepLinkParser, this, 0)), ShopCallbackWrapper(11, ShopPresenterCallback(this, 5)))
                observed.subscribe(observer)
                addDisposable(observer)
                return true
            }
            "shopList" -> {
                val categoryId = deepLinkParser.getParameter("categoryId")?.toLongOrNull()
                val subcategoryId = deepLinkParser.getParameter("subCategoryId")?.toLongOrNull()
                val artistIdText = deepLinkParser.getParameter("artistId")
                if (artistIdText != null) {
                    val artistId = artistIdText.toLongOrNull() ?: return true
                    val artistNShops = shop.artistList.firstOrNull { it.id == artistId }

                    val shopType = try {
                        ShopType.valueOf(deepLinkParser.getParameter("shop") ?: "GL")
                    } catch (e: Exception) {
                        ShopType.GL
                    }

                    if (currentArtistId == artistId && currentShopType == shopType) {
                        // The category tab opens only for a category id above zero and an artist
                        // found in artistList. For example, categoryId=0 falls back to opening the
                        // URL.
                        if (shop.artistList.isNotEmpty() && artistNShops != null && categoryId != null && categoryId > 0L) {
                            launchForResult(ShopTabActivity.createIntent(activity, shop.artistList, artistNShops, categoryId, subcategoryId), 10000)
                        } else if (url != null) {
                            launchForResult(ShopTabActivity.startWithURL(activity, url), 10000)
                        }
                        return true
                    }
                    changeArtistShop(deepLinkParser, artistId, shopType, ShopPresenterCallback(this, 10), ShopEmptyArtistCheck(this, 6))
                    return true
                }
                return true
            }
            "eventDetail" -> {
                // Applies the same parameter rules as the notice page, with its own callbacks.
                val artistId = deepLinkParser.getParameter("artistId")?.toLongOrNull()
                var shopType: ShopType? = null
                try {
                    val shopText = deepLinkParser.getParameter("shop")
                    if (shopText != null) {
                        shopType = ShopType.valueOf(shopText)
                    }
                } catch (e: Exception) {}

                if (artistId != null || shopType != null) {
                    if (artistId == null) {
                        hasPendingDeepLink = false
                        return true
                    }
                    if (shopType == null) {
                        if (currentArtistId != artistId) {
                            changeArtistShop(deepLinkParser, artistId, ShopType.GL, ShopPresenterCallback(this, 6), ShopEmptyArtistCheck(this, 3))
                            return true
                        }
                    } else if (currentArtistId != artistId || currentShopType != shopType) {
                        changeArtistShop(deepLinkParser, artistId, shopType, ShopPresenterCallback(this, 7), ShopEmptyArtistCheck(this, 4))
                        return true
                    }
                }

                val single = ShippingSingles.fetchShopCountries()
                val observed = SingleHelper.observeOn(single, single, AndroidSchedulers.mainThread(), 0)
                val observer = ConsumerSingleObserver(ShopCallbackWrapper(12, ShopWebLinkHandler(deepLinkParser, this, 1)), ShopCallbackWrapper(13, ShopPresenterCallback(this, 9)))
                observed.subscribe(observer)
                addDisposable(observer)
                return true
            }
            "shop" -> {
                val artistId = deepLinkParser.getParameter("artistId")?.toLongOrNull()
                val shopType = try {
                    ShopType.valueOf(deepLinkParser.getParameter("shop") ?: "GL")
                } catch (e: Exception) {
                    ShopType.GL
                }

                // An absent artistId never changes the shop, even when the shop parameter differs
                // from the current one.
                if (artistId != null && (currentArtistId != artistId || currentShopType != shopType)) {
                    changeArtistShop(deepLinkParser, artistId, shopType, ShopPresenterCallback(this, 8), ShopEmptyArtistCheck(this, 5))
                    return true
                }
                // A pending link for the current shop ends here by reopening refresh and
                // reloading.
                if (hasPendingDeepLink) {
                    hasPendingDeepLink = false
                    initialized = true

                    refreshShopData(true)
                }
                return true
            }
            "raffleGuide" -> {
                if (url != null) {
                    launchForResult(RaffleGuideActivity.createIntent(activity, url), 10001)
                }
                return true
            }
            else -> {
            }
        }
        // For unknown pages, an external view of the URI is tried only on the curation path.
        if (curation && url != null) {
            startActivity(Intent(Intent.ACTION_VIEW, url))
            return true
        }
        return false
    }

    /** Applies the artist and shop that the artist choice returned to the settings. */
    fun handleCuration(deepLink: DeepLinkParser?, artist: Artist?, artistShop: ArtistShop?) {
        BaseDefaultSettingFragmentPresenter.update(this, null, artist, artistShop)
    }

    /**
     * A link names another artist or shop than the chosen one: looks the artist up among the
     * companies and asks the user whether to change to it. [listener] continues with the link once
     * the change is saved; [block] runs when the user keeps the current shop.
     */
    fun changeArtistShop(deepLinkParser: DeepLinkParser, artistId: Long, shopType: ShopType, listener: ShopPresenterCallback, block: ShopEmptyArtistCheck) {
        // The companies are delivered on the main thread, where the resolver interacts with the
        // user.
        val companies = SingleObserveOn(companies(), AndroidSchedulers.mainThread())
        val resolve = ArtistShopResolveFunction(this, artistId, ShopPreferenceCloseBlock(block), shopType, deepLinkParser, ShopPreferenceChangeBlock(listener))
        // A failure of the companies request goes to the presenter callback, and the subscription
        // is disposed along with the presenter's others.
        val observer = ConsumerSingleObserver(ConsumerAdapter(30, resolve), ConsumerAdapter(31, ShopPresenterCallback(this, 26)))
        companies.subscribe(observer)
        addDisposable(observer)
    }
}
