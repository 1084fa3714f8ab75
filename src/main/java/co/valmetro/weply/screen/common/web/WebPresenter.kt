/*
 * Drives a web page screen: it reads the launch extras, prepares and loads the WebView, and
 * decides for each navigated URL whether it is handled here or left unhandled.
 * shouldOverrideUrlLoading sorts links first by scheme, sending custom app schemes, intent:,
 * mailto:, tel: and market: links to other activities. Only http, https and rtsp links go on to
 * the linktype, shop-host, fixed-host, image-suffix and external-browser checks. Links on shop
 * hosts are turned into in-app deep links by parseShopLink, then opened in the main screen or
 * passed to requireShopAccess. A pending URL and MIME type wait in fields until onActivityResult
 * with request 10000 calls loadPendingUrl, and the lock and exit-request flag tie onStart,
 * onResume, onActivityResult and handleExitRequest together.
 */
package co.valmetro.weply.screen.common.web

import shipping.register.RxLambdaAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.util.AppHelper
import app.web.bridge.HelpCenterPresenter2
import callbacks.PresenterCallback
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.base.requireShopAccess
import co.evlera.account.external.EvleraAccountClient
import co.valmetro.weply.screen.main.MainActivity
import app.config.AppConfig
import currency.CurrencyType
import app.databinding.WebViewBindingBase
import language.ShopLanguage
import logging.AppLog
import app.download.NetworkHelper
import app.download.ShopType
import app.download.WebHeaderType
import observers.CallbackObserver
import app.base.BaseActivity2
import app.services.AnalyticsServices
import tasks.DeferredSingle
import singles.ObservedSingle
import uithread.UiSchedulers
import utils.ViewUtils
import app.webview.ActivityLongClickListener
import app.webview.InvoiceResultHandler
import app.webview.NoOpAction
import app.webview.SaveImageTask
import app.webview.WebActivityKey
import app.webview.WebPageView
import app.webview.WebPresenterTask
import app.webview.WebViewModel
import java.net.URISyntaxException
import io.reactivex.internal.operators.single.SingleDoFinally

/**
 * Every view access casts the activity's binding view to WebPageView and its binding to
 * WebViewBindingBase, so the activity must supply those types.
 */
class WebPresenter(
    activity: BaseActivity2,
    domainInterface: WebViewModel,
) : BaseExceptionPresenter<WebPageView, WebViewModel>(
    activity, domainInterface
), HelpCenterPresenter2 {
    /**
     * Acts only when no lock is held and an exit was requested. It clears the request first, so a
     * second call from onStart or onResume in the same cycle does nothing, then sets the lock and
     * at once calls releaseLock. Being synchronized, it cannot interleave with itself.
     */
    @Synchronized
    fun handleExitRequest(fromExternal: Boolean) {
        if (this.isLocked() || !this.exitRequested) {
            return
        } else {
            this.exitRequested = false
            this.setLocked(true)
            this.releaseLock()
        }
    }

    /**
     * Returns true only after stepping back in the WebView's history. With no history, or when the
     * launch intent set disableHistoryBack, it returns false and leaves the back press to the
     * caller.
     */
    override fun handleBackPressed(): Boolean {
        val view = activity.getBindingView() as WebPageView
        var wentBack = true
        if (!(view.binding as WebViewBindingBase).webView.canGoBack() || this.disableHistoryBack) {
            wentBack = false
        } else {
            ((activity.getBindingView() as WebPageView).binding as WebViewBindingBase).webView.goBack()
        }

        return wentBack
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return this.shouldOverrideUrlLoading(Uri.parse(url), url)
    }

    /**
     * Returns true when the link was consumed here. The scheme is lowercased first, so HTTPS and
     * https take the same branch; a URL with no scheme goes straight to openUnknownScheme.
     */
    private fun shouldOverrideUrlLoading(url: Uri, rawUrl: String?): Boolean {

        val scheme = url.scheme?.lowercase()

        if (scheme != null) {
            // Every branch except the http, https and rtsp one returns, so only those three
            // schemes reach the host checks after this when.
            when (scheme) {
                "weply", "weverseshop" -> {
                    this.launchedApp = true
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        this.startActivity(intent)
                    } catch (t: Exception) {
                        // A launch failure is only logged; the link still counts as handled.
                        AppLog.debug()
                    }
                    return true
                }

                "evlera" -> {
                    this.launchedApp = true
                    // When none of the apps from AppHelper.getAppList() is installed, or the
                    // launch throws, the store page for the fixed package opens instead, and the
                    // link is consumed either way.
                    if (AppHelper.isAnyAppInstalled(
                            activity.hostContext,
                            AppHelper.getAppList()
                        )
                    ) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, url)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            this.startActivity(intent)
                        } catch (t: Exception) {
                            AppHelper.openMarketApp(
                                activity.hostContext,
                                "co.valmetro.evlera",
                                false
                            )
                        }
                    } else {
                        AppHelper.openMarketApp(
                            activity.hostContext,
                            "co.valmetro.evlera",
                            false
                        )
                    }
                    return true
                }
                "intent" -> {
                    val intent: Intent
                    try {
                        // A malformed intent URI is left unhandled.
                        intent = Intent.parseUri(rawUrl, Intent.URI_INTENT_SCHEME)

                    } catch (t: URISyntaxException) {
                        return false
                    }
                    // With the browsable category added and the component and selector cleared,
                    // the parsed intent cannot target an explicit component; it resolves only to
                    // activities that accept browsable implicit intents.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    try {
                        this.startActivity(intent)
                        return true
                    } catch (t: ActivityNotFoundException) {
                        // With no matching activity, the URI is parsed again to read its package,
                        // and the store call's result becomes the return value; without a package
                        // the link is unhandled.
                        var packageName: String? = null
                        if (rawUrl != null) {
                            packageName = Intent.parseUri(rawUrl, 0).`package`
                        }
                        return if (packageName != null) {
                            AppHelper.openMarketApp(
                                activity.hostContext, packageName,
                                false
                            )
                        } else false
                    }
                }
                "rtsp", "https", "http" -> {
                }
                "mailto" -> {
                    // The raw string is parsed again for the send-to intent; a missing mail app is
                    // only logged and the link is still consumed.
                    val mailtoURI = Uri.parse(rawUrl)
                    val intent = Intent(Intent.ACTION_SENDTO, mailtoURI)
                    try {
                        this.startActivity(intent)
                    } catch (t: ActivityNotFoundException) {
                        AppLog.debug()
                    }
                    return true
                }
                "tel" -> {
                    // Dialing needs the telephony feature. Without it, or when the dial activity
                    // fails to start, a toast says the phone function is unsupported, and the link
                    // is consumed in every case.
                    val telephonyPackageName = PackageManager.FEATURE_TELEPHONY
                    val context: Context = activity.hostContext
                    val hasTelephonyFeature = context.packageManager.hasSystemFeature(
                        telephonyPackageName
                    )
                    if (hasTelephonyFeature) {
                        try {
                            val intent = Intent(Intent.ACTION_DIAL, url)
                            this.startActivity(intent)
                        } catch (t: Exception) {
                            (activity.getBindingView() as WebPageView).showToast(
                                1,
                                this.getStringRes(R.string.t_this_device_does_not_support_phone_function)
                            )
                            return true
                        }
                    } else (activity.getBindingView() as WebPageView).showToast(
                        1,
                        this.getStringRes(R.string.t_this_device_does_not_support_phone_function)
                    )
                    return true
                }
                "market" -> {
                    // Once a custom app link was opened by this presenter, market links are left
                    // unhandled.
                    if (this.launchedApp) {
                        return false
                    }

                    val marketURI = Uri.parse(rawUrl)
                    val intent = Intent(Intent.ACTION_VIEW, marketURI)
                    return try {
                        this.startActivity(intent)
                        true
                    } catch (t: ActivityNotFoundException) {
                        val packageName = url.takeIf { it.isHierarchical }?.getQueryParameter("id")
                        if (packageName != null) AppHelper.openMarketApp(
                            activity.hostContext,
                            packageName,
                            false
                        ) else false
                    }
                }
                else -> {
                    return openUnknownScheme(url)
                }
            }
        } else {
            return openUnknownScheme(url)
        }

        // A missing linktype counts as not external. Launch failures are ignored and the link is
        // still consumed.
        if (url.getQueryParameter("linktype") == "external") {
            // The intent gets its own task.
            try {
                val intent = Intent(Intent.ACTION_VIEW, url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.startActivity(intent)
            } catch (t: Exception) {

            }
            return true
        } else if (this.allowedHosts.contains(url.host?.lowercase())) {
            // Only exact lowercased host matches count as shop hosts. A shop-host link whose path
            // parseShopLink rejects falls through to the image and browser checks below.
            val linkParts = this.parseShopLink(url)
            if (linkParts != null) {
                val deepLink = linkParts.third

                // A missing artistId, or one that is not a whole number such as 12a, consumes the
                // link without opening anything.
                val artistId = try {
                    deepLink.getQueryParameter("artistId")?.toLong() ?: return true
                } catch (t: Exception) {
                    AppLog.warn()
                    return true
                }
                // The shop value is matched case-insensitively against ShopType names, so abc and
                // ABC pick the same type; a blank or unknown value gives null, and the link is
                // consumed with no navigation.
                val shopType: ShopType? = deepLink.getQueryParameter("shop")?.let {
                    if (it.isBlank()) return@let null
                    return@let try {
                        val requested = it.uppercase()
                        ShopType.values().find { type -> type.name.uppercase() == requested }
                    } catch (t: Exception) {
                        null
                    }
                }

                if (shopType != null) {
                    // Nothing opens when the current shop type is unknown.
                    getShopType()?.let {
                        // Same artist and shop: bring the existing main screen forward with the deep link
                        if (artistId == AppConfig.artist.id && shopType == it) {
                            // Single-top, clear-top and reorder-to-front reuse the existing main
                            // screen rather than stacking a new one. Any other artist or shop goes
                            // through requireShopAccess with the current shop type.
                            val intent = MainActivity.createIntent(
                                activity.hostContext, deepLink
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            )
                            this.startActivity(intent)
                        } else this.requireShopAccess(
                            deepLink,
                            artistId,
                            shopType,
                            InvoiceResultHandler(this, 3),
                            NoOpAction.instance,
                            PresenterCallback(2, this, it)
                        )
                    }
                }
                return true
            }
        } else if (url.host != null) {
            // Two fixed hosts are opened directly with a view intent, and launch failures on the
            // first are swallowed. Any other host falls through.
            when (url.host!!) {
                "account.platform.example" -> {
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this.startActivity(intent)
                    } catch (t: Exception) {
                    }
                    return true
                }
                "bit.ly" -> {
                    this.startActivity(Intent(Intent.ACTION_VIEW, url))
                    return true
                }
            }
        }

        // Links ending in .jpg or .png, in any letter case, go to a viewer. Anything else opens in
        // the external browser only when that launch flag is set and the URL is not blank;
        // otherwise it is left unhandled.
        if (rawUrl != null && rawUrl.endsWith(".jpg", true) || rawUrl != null && rawUrl.endsWith(
                ".png",
                true
            )
        ) {
            this.startActivity(Intent(Intent.ACTION_VIEW, url))
        } else {
            if (this.externalBrowserEnabled && !rawUrl.isNullOrBlank()) {
                this.openExternalBrowser(rawUrl)
            } else return false
        }
        return true
    }

    /**
     * Serves schemes no branch names and scheme-less URLs: true when some activity accepted the
     * view intent, false when none exists.
     */
    private fun openUnknownScheme(link: Uri): Boolean {
        val protocolIntent = Intent.ACTION_VIEW
        return try {
            this.startActivity(Intent(protocolIntent, link))
            true
        } catch (t: ActivityNotFoundException) {
            false
        }
    }

    /**
     * Extras replace the fields only when an intent is given; with a null intent the earlier
     * values are reused. A null or blank url then closes the screen instead of loading.
     */
    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            this.title = intent.getStringExtra("title")
            this.url = intent.getStringExtra("url")
            // An absent or wrongly typed buttonType extra falls back to BACK.
            this.buttonType = (intent.getSerializableExtra("buttonType") as? WebActivityKey)
                ?: WebActivityKey.BACK
            this.externalBrowserEnabled = intent.getBooleanExtra("externaBrowserEnabled", false)
            this.disableHistoryBack = intent.getBooleanExtra("disableHistoryBack", false)
            val longKeyEnabled = intent.getBooleanExtra("longKeyEnabled", false)
            val view = activity.getBindingView() as WebPageView
            (view.binding as WebViewBindingBase).webView.isLongClickable = longKeyEnabled

            // With long clicks enabled the listener is removed; otherwise
            // ActivityLongClickListener is installed on the WebView.
            if (longKeyEnabled) {
                (view.binding as WebViewBindingBase).webView.setOnLongClickListener(null)
            } else {
                (view.binding as WebViewBindingBase).webView
                    .setOnLongClickListener(ActivityLongClickListener(0))
            }

            this.useOverviewMode = intent.getBooleanExtra("useOverviewMode", false)
        }
        val pageUrl = this.url
        if (pageUrl != null && !pageUrl.isBlank()) {
            val view = activity.getBindingView() as WebPageView
            val webView = (view.binding as WebViewBindingBase).webView
            // Cache, history and form data are wiped before every load, so nothing from an earlier
            // page carries over and there is no history to go back to.
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()

            // Both settings follow the one useOverviewMode extra.
            webView.settings.loadWithOverviewMode = this.useOverviewMode
            webView.settings.useWideViewPort = this.useOverviewMode

            val pageTitle = this.title
            if (pageTitle != null) {
                val binding =
                    (activity.getBindingView() as WebPageView).binding as WebViewBindingBase
                val currentButtonType = this.buttonType
                val toolbar = binding.toolbar
                toolbar.titleText = pageTitle
                val backImage: Int
                // The icon is chosen by enum position: ordinal 0 shows the back arrow, 1 the close
                // icon, and any further constant throws.
                when (currentButtonType.ordinal) {
                    0 -> backImage = R.drawable.vector_appbar_back_black
                    1 -> backImage = R.drawable.vector_appbar_close_black
                    else -> throw NoWhenBranchMatchedException()
                }
                toolbar.backImageResource = backImage
            }

            val loadTarget = this.url
            if (loadTarget != null) {
                val targetWebView =
                    ((activity.getBindingView() as WebPageView).binding as WebViewBindingBase).webView
                // The page loads with the headers NetworkHelper builds for WEB_WITH_TOKEN, and any
                // pending exit request is then cleared.
                val headers = NetworkHelper.buildHeaders(WebHeaderType.WEB_WITH_TOKEN)
                targetWebView.loadUrl(loadTarget, headers as MutableMap<String, String>)
            }
            this.exitRequested = false
        } else {
            this.finishActivity()
        }
    }

    /**
     * Maps a shop web link (/{language}/shop/{shop}_{currency}/artists/{artistId}/...)
     * to an in-app deep link, or returns null when the path does not match.
     */
    private fun parseShopLink(url: Uri): Triple<ShopLanguage, CurrencyType, Uri>? {

        // Needs at least five segments, language through artistId. For /ko/shop/abc_KRW/artists/12
        // the result is the shop view with artistId=12 and shop=abc.
        val pathSegments = url.pathSegments
        if (pathSegments.size < 5) return null
        val segmentsIterator: Iterator<String> = pathSegments.iterator()

        // An unknown language code rejects the whole link.
        val language: ShopLanguage = ShopLanguage.fromCode(
            ViewUtils.nextOrNull(segmentsIterator) ?: return null
        ) ?: return null

        val shop = ViewUtils.nextOrNull(segmentsIterator)?.lowercase()

        if (shop != "shop") return null

        // The third segment must split on underscores into exactly two parts: abc_KRW gives type
        // abc and currency KRW, while a_b_KRW is rejected.
        val shopParts = ViewUtils.nextOrNull(segmentsIterator)?.split("_")
        if (shopParts == null || shopParts.size != 2) return null

        val shopTypeRaw = shopParts[0]
        // Currency codes match exactly, so lowercase or unknown codes fall back to USD.
        val currency = shopParts[1]?.let {
            when (it) {
                "USD" -> CurrencyType.USD
                "JPY" -> CurrencyType.JPY
                "KRW" -> CurrencyType.KRW
                "CNY" -> CurrencyType.CNY
                else -> CurrencyType.USD
            }
        } ?: CurrencyType.USD

        val singleItemType =
            ViewUtils.nextOrNull(segmentsIterator)?.lowercase()

        if (singleItemType != "artists") return null

        val artistId = ViewUtils.nextOrNull(segmentsIterator)
        var categoryId: String? = null
        var subCategoryId: String? = null
        var saleId: String? = null


        // After the artist id only nothing, categories or sales may follow; any other segment
        // rejects the link. The subcategory comes from the query string, and only for category
        // links.
        when (ViewUtils.nextOrNull(segmentsIterator)) {
            null -> {}
            "categories" -> {
                categoryId = ViewUtils.nextOrNull(segmentsIterator)
                subCategoryId = url.getQueryParameter("subCategoryId")
            }

            "sales" -> saleId = ViewUtils.nextOrNull(segmentsIterator)
            else -> return null
        }

        if (artistId.isNullOrBlank()
        ) return null

        if (shopTypeRaw.isNullOrBlank()) return null


        // Cases are tried in order. No category and no sale gives the shop view, so
        // /en/shop/abc_USD/artists/5/categories with no id still yields it. A category gives the
        // list view, with subCategoryId only when present and artistName empty.
        // /en/shop/abc_USD/artists/5/sales/77 gives view=shopDetail&artistId=5&saleId=77&shop=abc.
        return if (categoryId.isNullOrBlank() && saleId.isNullOrBlank()) {
            val urlString = "weverseshop://app.store.example?view=shop&artistId=%s&shop=%s".format(
                artistId,
                shopTypeRaw,
            )
            Triple(language, currency, Uri.parse(urlString))
        } else if (!categoryId.isNullOrBlank()) {
            if (!subCategoryId.isNullOrBlank()) {
                val urlString =
                    "weverseshop://app.store.example?view=shopList&artistId=%s&shop=%s&categoryId=%s&subCategoryId=%s&artistName=%s".format(
                        artistId,
                        shopTypeRaw,
                        categoryId,
                        subCategoryId,
                        ""
                    )
                Triple(language, currency, Uri.parse(urlString))
            } else {
                val urlString =
                    "weverseshop://app.store.example?view=shopList&artistId=%s&shop=%s&categoryId=%s&artistName=%s".format(
                        artistId,
                        shopTypeRaw,
                        categoryId,
                        ""
                    )
                Triple(language, currency, Uri.parse(urlString))
            }
        } else if (!saleId.isNullOrBlank()) {
            val urlString =
                "weverseshop://app.store.example?view=shopDetail&artistId=%s&saleId=%s&shop=%s".format(
                    artistId,
                    saleId,
                    shopTypeRaw
                )
            Triple(language, currency, Uri.parse(urlString))
        } else null
    }

    var title: String? = null
    var url: String? = null
    /**
     * Set by the custom app-scheme branches; once true, market links are left unhandled.
     */
    var launchedApp = false

    /**
     * Launch flags from onReceiveIntent: the external browser fallback for unmatched links,
     * blocking history back, and the overview-mode settings.
     */
    var externalBrowserEnabled = false
    var disableHistoryBack = false
    var useOverviewMode = false
    /**
     * mimeType and dataUrl hold a pending open request that loadPendingUrl reads and clears.
     */
    var mimeType: String? = null
    var dataUrl: String? = null
    /**
     * New intents are ignored; extras are read only in onReceiveIntent.
     */
    override fun onNewIntent(intent: Intent?) {
    }

    /**
     * The lock is released for every result before request 10000 triggers loadPendingUrl; other
     * request codes only release it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        this.releaseLock()
        when (requestCode) {
            10000 -> loadPendingUrl()
            else -> {}
        }
    }

    override fun onResume() {
        // onResume and onStart both retry a pending exit, and handleExitRequest clears the flag,
        // so only the first of the two acts.
        if (this.exitRequested) {
            handleExitRequest(true)
        }
    }

    override fun onPause() {
    }

    override fun onStart() {
        if (this.exitRequested) {
            handleExitRequest(true)
        }
    }

    /**
     * Stays BACK until onReceiveIntent reads the extra.
     */
    var buttonType: WebActivityKey = WebActivityKey.BACK

    /** A signed-in user's settings are read again when a page action fails (InvoiceResultHandler). */
    fun shouldRefresh(): Boolean = EvleraAccountClient.hasEvleraToken()

    /** The toolbar's close button (ClickDispatcher2 kind 18): the page closes. */
    fun onCloseClick() = finishActivity()
    val allowedHosts: List<String> = listOf(
        "store.example",
        "qa.store-dev.example",
        "dev.store-dev.example",
        "shop.platform.example",
        "shopq.platform-dev.example",
        "shopq2.platform-dev.example",
        "shopd.platform-dev.example"
    )

    /**
     * With no dataUrl it returns at once and leaves mimeType set. Otherwise both fields are
     * cleared before any work, so a repeated call cannot open the same URL again.
     */
    fun loadPendingUrl() {
        val mime = mimeType
        val url = dataUrl ?: return
        dataUrl = null
        mimeType = null

        if (url.startsWith("data:")) {
            // Saves the data URL in the background and reports the result on the main thread
            val saveTask = SaveImageTask(url, this, mime)
            // The save runs on the secondary scheduler and its result is delivered on the main
            // thread. WebPresenterTask runs when it ends either way, the two InvoiceResultHandler
            // adapters receive the outcome, and the observer is registered through addDisposable.
            val single = DeferredSingle(saveTask, 0).subscribeOn(AnalyticsServices.secondaryService)
            val observed = ObservedSingle(single, UiSchedulers.main(), 0)
            val finished = SingleDoFinally(observed, WebPresenterTask(this, 0))
            val observer = CallbackObserver(
                0,
                RxLambdaAdapter(9, InvoiceResultHandler(this, 0)),
                RxLambdaAdapter(10, InvoiceResultHandler(this, 1))
            )
            finished.subscribe(observer)
            addDisposable(observer)
        } else {
            // Failures of both attempts are only logged. On this path the lock is released right
            // away rather than after a background save.
            try {
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(url), mime)
                })
            } catch (t: Throwable) {
                AppLog.debug()
                // Retry without the MIME type
                try {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    })
                } catch (t: Throwable) {
                    AppLog.debug()
                }
            }
            releaseLock()
        }
    }
}
