/*
 * Runs a help-center web screen: it loads a customer-service page into the fragment's WebView and
 * decides how each link the page opens is handled. onReceiveIntent sets the title and arms
 * isFromSideMenu, and the next onStart or onResume then calls loadServiceCenter, which disarms the
 * flag and loads a URL carrying the account token and device details. shouldOverrideUrlLoading
 * dispatches on the URL scheme to other apps, the dialer, mail apps or app stores. It also turns
 * shop pages on the listed hosts into app links built by findShopLink, which either reopen
 * MainActivity or go through requireShopAccess.
 */
package co.valmetro.weply.screen.more.help

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.base.BaseActivity2
import app.web.bridge.HelpCenterPresenter2
import build.BuildInfo
import callbacks.PresenterCallback as SharedBlock
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.base.requireShopAccess
import co.valmetro.weply.screen.main.MainActivity
import co.evlera.account.external.EvleraAccountClient
import app.config.AppConfig
import config.DeviceInfo
import currency.CurrencyType
import app.databinding.WebViewerBinding
import root.detect.DisposableList
import extensions.tryBlock
import app.callbacks.DomainInterface
import callbacks.PaymentResultCallback as HelpCenterBlock
import helpcenter.HelpCenterBlocks
import app.callbacks.HelpCenterFragment
import utils.ViewUtils
import app.language2.EvleraLanguage as WeverseLanguage
import logging.Logger
import app.download.NetworkHelper
import network.ServerConfig
import app.download.ShopType
import app.download.WebHeaderType
import kotlin.Triple as Trio
import app.util.AppHelper
import app.util.ExternalApp
import java.net.URISyntaxException

/**
 * The fragment and its binding are looked up from activity.bindingView on each use by casting, so
 * a screen whose bindingView is not a HelpCenterFragment with a WebViewerBinding throws
 * ClassCastException.
 */
class HelpCenterPresenter(activity: BaseActivity2, domainInterface: DomainInterface) : BaseExceptionPresenter<HelpCenterFragment, DomainInterface>(activity, domainInterface), HelpCenterPresenter2 {

    /**
     * Receives RESUME_BLOCK through tryBlock at the end of both onStart and onResume.
     */
    private val tracker = DisposableList()

    /** Set when the screen is opened; the first onStart or onResume after it loads the page. */
    var isFromSideMenu = false

    val allowedHosts = listOf(
        "mall.example",
        "qa.malldev.example",
        "dev.malldev.example",
        "market.example",
        "marketq.marketdev.example",
        "marketq2.marketdev.example",
        "marketd.marketdev.example"
    )

    @Synchronized
    fun loadServiceCenter(force: Boolean) {
        // Returns without loading when the activity is going away or no open request is pending.
        if (isFinishingOrDestroyed() || !isFromSideMenu) return

        // Cleared before loading, so the onResume that follows onStart does not load the page a
        // second time.
        isFromSideMenu = false
        setLocked(true)

        val CSintegration     = ServerConfig.resolveEnvironment().csIntegrationUrl
        val CSURLencode       = ServerConfig.resolveEnvironment().csRedirectUrl

        val auth              = EvleraAccountClient.getEvleraToken()
        val accessToken       = auth?.accessToken
        val region            = AppConfig.region
        val language          = AppConfig.language.code.lowercase()
        val appBuildVersion   = BuildInfo.versionName
        val deviceId          = DeviceInfo.deviceId
        val clientId          = "weverseshop"
        // Uri.encode escapes '/', '?', '=' and '&', so this whole query travels as the single
        // redirectUri value of the outer URL instead of splitting into parameters of its own; only
        // the CSURLencode base stays as given.
        val redirectUri       = "${CSURLencode}${Uri.encode("evlera/?service_user_id=${region}&service=evlera&os=Android&language=${language}&version=${appBuildVersion}&deviceid=${deviceId}&clientid=${clientId}")}"
        // A null access token is interpolated as the text "null". The part of the redirect URI
        // after its base is encoded, and the result is appended after "redirectUri=".
        val mURI              = "$CSintegration?departure=weverseshop&destination=cs-integration&accessToken=${accessToken}&redirectUri=${redirectUri}"

        val fragment = activity.bindingView as HelpCenterFragment
        val webBinding = fragment.binding as WebViewerBinding
        if (mURI.isNotEmpty()) {
            // Headers of type WEB_WITH_TOKEN are sent along with this load request.
            val heard = NetworkHelper.buildHeaders(WebHeaderType.WEB_WITH_TOKEN)
            webBinding.webView.loadUrl(mURI, heard)
        }

        releaseLock()
    }

    override fun handleBackPressed(): Boolean = false

    /**
     * Only prepares the screen; the page is loaded later by whichever of onStart or onResume runs
     * first.
     */
    override fun onReceiveIntent(context: Context, intent: Intent?) {

        val fragment = activity.bindingView as HelpCenterFragment
        fragment.setTitle(getStringRes(R.string.shop_servicecenter))

        isFromSideMenu = true
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onPause() {}

    override fun onResume() {
        if(isFromSideMenu) {
            loadServiceCenter(true)
        }

        tracker.tryBlock(HelpCenterBlocks.RESUME_BLOCK)
    }

    /**
     * Same logic as onResume, so the page also loads when only onStart follows onReceiveIntent.
     */
    override fun onStart() {
        if(isFromSideMenu) {
            loadServiceCenter(true)
        }

        tracker.tryBlock(HelpCenterBlocks.RESUME_BLOCK)
    }

    /**
     * Returns true once the URL has been dispatched here. It returns false for http(s) links not
     * matched below, unparsable intent URIs, market links with no usable fallback, and other
     * schemes no app opens.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        val uri = Uri.parse(url)

        return when(uri.scheme?.lowercase()) {
            "intent" -> {
                var processed = true
                try {
                    val intent = Intent.parseUri(url, 1)
                    // With CATEGORY_BROWSABLE added and component and selector cleared, the intent
                    // resolves only by its action, data and categories, so the URI cannot name an
                    // explicit target activity.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                }
                catch (e: ActivityNotFoundException) {
                    // When no activity matches, the URI is parsed again to read its package, and
                    // processed takes openMarketApp's result for that package.
                    val packageName1 = url?.let { Intent.parseUri(it, 0).`package` }
                    if (packageName1 != null) {
                        processed = AppHelper.openMarketApp(activity.hostContext, packageName1, false)
                    }
                    else processed = false
                }
                catch (e: URISyntaxException) {
                    processed = false
                }
                processed
            }
            "mailto" -> {
                // Always counts as handled; a missing mail app is only logged.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.d(e.toString())
                }
                true
            }
            "market" -> {
                var processed = true
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val packageName1 = uri.takeIf { it.isHierarchical }?.getQueryParameter("id")
                    if (packageName1 != null) {
                        processed = AppHelper.openMarketApp(activity.hostContext, packageName1, false)
                    }
                    else processed = false
                }
                processed
            }
            "tel" -> {
                val context = activity.hostContext
                val pm = context.packageManager
                // The same toast is shown when the telephony feature is missing and when starting
                // the dialer throws; the link counts as handled either way.
                if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    try {
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        val fragment = activity.bindingView as HelpCenterFragment
                        val msg = getStringRes(R.string.t_this_device_does_not_support_phone_function)
                        fragment.showToast(1, msg)
                    }
                } else {
                    val fragment = activity.bindingView as HelpCenterFragment
                    val msg = getStringRes(R.string.t_this_device_does_not_support_phone_function)
                    fragment.showToast(1, msg)
                }
                true
            }
            "http", "rtsp", "https" -> {

                val queryParam = uri.getQueryParameter("linktype")
                // linktype=external on any http, rtsp or https URL opens it outside the WebView in
                // a new task, before any host check, and counts as handled even if no app accepts
                // it.
                if (queryParam == "external") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) { }
                    return true
                }

                // True is returned only when findShopLink yields a link; any other path or host
                // returns false.
                if (allowedHosts.any {it == uri.host?.lowercase()}) {
                    // shop web pages are opened as in-app links
                    findShopLink(uri, uri.pathSegments)?.also { shopLink ->
                        val uriLang = shopLink.first
                        val uriCurr = shopLink.second
                        val uriPath = shopLink.third

                        // artistId is read back from the app link findShopLink built, which holds
                        // the fifth path segment; a value that is not a valid Long still counts as
                        // handled with nothing opened.
                        val artistId = try {
                            uriPath.getQueryParameter("artistId")?.toLong() ?: return true
                        } catch (e: Exception) {
                            Logger.e(e)
                            return true
                        }

                        val shopType = try {
                            // The part of the third segment before the underscore is matched to a
                            // ShopType name ignoring case; a blank or unmatched value gives null,
                            // and the link is then handled without opening anything.
                            uriPath.getQueryParameter("shop")?.takeIf { it.isNotBlank() }?.let { shopTypeInput ->
                                ShopType.entries.firstOrNull { it.name.uppercase() == shopTypeInput.uppercase() }
                            }
                        } catch (e: Exception) {
                            null
                        }

                        if (shopType != null) {
                            val currentShopType = getShopType()
                            val currentArtistId = artistId
                            // If getShopType() returns null, nothing is opened either.
                            if (currentShopType != null) {
                                // For the configured artist and the same shop type, the flags
                                // bring an existing MainActivity forward with the app link instead
                                // of stacking a new one.
                                if (currentArtistId == AppConfig.artist.id && shopType == currentShopType) {
                                    val intent = MainActivity.createIntent(activity.hostContext, uriPath).addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                    )
                                    startActivity(intent)
                                } else {
                                    // Any other artist or shop type goes through requireShopAccess
                                    // with the app link, the requested artist and shop type, and
                                    // callbacks holding this presenter and the current shop type.
                                    requireShopAccess(
                                        uriPath,
                                        currentArtistId,
                                        shopType,
                                        HelpCenterBlock(this, 0),
                                        HelpCenterBlocks.SHOP_ACCESS_BLOCK,
                                        SharedBlock(3, this, currentShopType)
                                    )
                                }
                            }
                        }
                        return true
                    }
                }
                false
            }
            "weply", "weverseshop" -> {
                // Links for the app's own schemes always count as handled; a failed start is only
                // logged.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.d(e.toString())
                }
                return true
            }
            "evlera" -> {
                when {
                    // If none of the listed apps is installed, or launching fails, the Evlera
                    // store page opens instead.
                    AppHelper.isAnyAppInstalled(activity.hostContext, AppHelper.getAppList()) -> {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (e: Exception) {
                            AppHelper.openMarketApp(activity.hostContext, ExternalApp.EVLERA.packageName, false)
                        }
                    }
                    else -> {
                        AppHelper.openMarketApp(activity.hostContext, ExternalApp.EVLERA.packageName, false)
                    }
                }
                return true
            }
            else -> {
                // Any other scheme counts as handled only if an activity accepts a VIEW intent for
                // it.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                var result = false
                try {
                    startActivity(intent)
                    result = true
                } catch (e: ActivityNotFoundException) {
                }
                result
            }
        }
    }

    private fun findShopLink(
        uri: Uri,
        segments: List<String>
    ): Trio<WeverseLanguage, CurrencyType, Uri>? {
        // Fewer than five segments cannot hold the language, shop, pair, artists and member parts.
        if (segments.size < 5) {
            return null
        }
        val iterator = segments.iterator()
        var currency = AppConfig.currency

        val language = ViewUtils.nextOrNull(iterator)?.let { WeverseLanguage.fromCode(it) }
            ?: return null

        if (ViewUtils.nextOrNull(iterator)?.lowercase() != "shop") {
            return null
        }

        ViewUtils.nextOrNull(iterator)?.let {
            // The third segment must split on underscore into exactly two parts: foo_KRW passes,
            // while foo and foo_bar_KRW return null.
            val (artistIdSegment, currencyInput) = it.split("_").takeIf { i -> i.size == 2 } ?: return null
            val shopTypeInput = artistIdSegment

            // Unlisted codes fall back to USD, so the AppConfig.currency start value is replaced
            // whenever this segment parses.
            currency = when (currencyInput) {
                "CNY" -> CurrencyType.CNY
                "JPY" -> CurrencyType.JPY
                "KRW" -> CurrencyType.KRW
                "USD" -> CurrencyType.USD
                else -> CurrencyType.USD
            }

            if (ViewUtils.nextOrNull(iterator)?.lowercase() != "artists") return null

            val artistMembershipId = ViewUtils.nextOrNull(iterator)
            var coreLink: String? = null
            var category: String? = null
            var subCategoryId: String? = null

            // A sixth segment other than categories or sales rejects the path; with no sixth
            // segment the plain shop view is built.
            when (ViewUtils.nextOrNull(iterator)) {
                null -> {}
                "categories" -> {
                    category = ViewUtils.nextOrNull(iterator)
                    subCategoryId = uri.getQueryParameter("subCategoryId")
                }
                "sales" -> {
                    coreLink = ViewUtils.nextOrNull(iterator)
                }
                else -> return null
            }

            if (artistMembershipId.isNullOrBlank() || shopTypeInput.isNullOrBlank()) return null

            // When categories or sales has no following segment, both values stay null and the
            // plain shop view is built as well.
            if (category.isNullOrBlank() && coreLink.isNullOrBlank()) {
                val appLink = String.format(
                    "weverseshop://app.mall.example?view=shop&artistId=%s&shop=%s",
                    artistMembershipId, shopTypeInput
                )
                return Trio(language, currency, Uri.parse(appLink))
            } else if (!category.isNullOrBlank()) {
                // subCategoryId comes from the page URL's query, not the path, and is added only
                // when it is not blank.
                if (subCategoryId.isNullOrBlank()) {
                    val appLink = String.format(
                        "weverseshop://app.mall.example?view=shopList&artistId=%s&shop=%s&categoryId=%s&artistName=%s",
                        artistMembershipId, shopTypeInput, category, ""
                    )
                    return Trio(language, currency, Uri.parse(appLink))
                } else {
                    val appLink = String.format(
                        "weverseshop://app.mall.example?view=shopList&artistId=%s&shop=%s&categoryId=%s&subCategoryId=%s&artistName=%s",
                        artistMembershipId, shopTypeInput, category, subCategoryId, ""
                    )
                    return Trio(language, currency, Uri.parse(appLink))
                }
            } else if (!coreLink.isNullOrBlank()) {
                val appLink = String.format(
                    "weverseshop://app.mall.example?view=shopDetail&artistId=%s&saleId=%s&shop=%s",
                    artistMembershipId, coreLink, shopTypeInput
                )
                return Trio(language, currency, Uri.parse(appLink))
            }

            return null
        }

        return null
    }

}
