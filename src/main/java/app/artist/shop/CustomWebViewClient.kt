/*
 * Handles WebView callbacks for several kinds of host, chosen by an integer mode: 0 for an
 * ImageZoomableWebView, 1 for HelpCenterPresenter2, 2 and 4 for EximbayActivity and
 * KomojuActivity, 3 for KakaoPayActivity and 5 for TossActivity. The target is stored untyped and
 * cast inside each branch, so the mode must match the target's real class or the first callback
 * throws ClassCastException. In the URL hooks, true means the client took the URL and the WebView
 * will not load it, while false lets it load normally.
 */
package app.artist.shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import app.util.AppHelper
import co.valmetro.weply.screen.common.view.ImageZoomableWebView
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KakaoPayActivity
import co.valmetro.weply.screen.shop.order.KomojuActivity
import co.valmetro.weply.screen.shop.order.TossActivity
import tm.CrashReporter
import app.web.bridge.HelpCenterPresenter2

class CustomWebViewClient private constructor(val target: Any, val mode:Int) : WebViewClient() {
    /**
     * Views and activities both implement KeyEvent.Callback, so this one entry serves every mode
     * except 1, and the caller must pass the matching mode.
     */
    constructor(target: KeyEvent.Callback, mode: Int):this(target as Any, mode)
    constructor(target:HelpCenterPresenter2):this(target, 1)
    override fun onPageFinished(webView: WebView?, url: String?) {
        when(mode){
            0->{
                val imageWebView =target as ImageZoomableWebView

                // Runs script in the page that passes the rendered body height to
                // ZoomableWebView.resize.
                imageWebView.loadUrl("javascript:ZoomableWebView.resize(document.body.getBoundingClientRect().height)")

                super.onPageFinished(webView, url)

                // Records the scale at load time as the baseline that onScaleChanged compares
                // against.
                imageWebView.firstScaleX = imageWebView.scaleX
            }
            else -> super.onPageFinished(webView, url)
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        when(mode){
            0->{
                // The view counts as zoomed only while the new scale exceeds that baseline; with
                // firstScaleX 1.0, a change to 1.5 sets it and a change back to 1.0 clears it.
                super.onScaleChanged(view, oldScale, newScale)
                ( target as ImageZoomableWebView).setZoomed(newScale>target.firstScaleX)
            }
            else -> super.onScaleChanged(view, oldScale, newScale)
        }
    }

    /**
     * This older string overload mirrors the request overload below branch for branch, so both
     * platform paths behave the same.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        return when (mode) {
            1->(target as HelpCenterPresenter2).shouldOverrideUrlLoading(url)
            2,4->handleEximbayUrl(url)
            // When the helper declines the URL, the default handling runs, so ordinary web links
            // still load inside the WebView.
            3->
                if (!handleIntentScheme(webView, url)) super.shouldOverrideUrlLoading(webView, url) else true

            5->
                if (!handleAppScheme(webView, url)) super.shouldOverrideUrlLoading(webView, url) else true

            else->super.shouldOverrideUrlLoading(webView, url)
        }
    }

    /**
     * A null request leaves url null, which the mode 2 to 5 helpers treat as not handled.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        return when (mode) {
            1-> (target as HelpCenterPresenter2).shouldOverrideUrlLoading(request?.url.toString())
            2,4->handleEximbayUrl(url)
            3->if (!handleIntentScheme(webView, url)) super.shouldOverrideUrlLoading(webView, request) else true
            5->if (!handleAppScheme(webView, url)) super.shouldOverrideUrlLoading(webView, request) else true
            else -> super.shouldOverrideUrlLoading(webView, request)
        }
    }
    /**
     * Claims only intent: URLs and returns the activity's handleIntentUrl result as is; a null
     * WebView, a null URL or any other scheme gives false.
     */
    private fun handleIntentScheme(webView: WebView?, url:String?):Boolean{
        return if(webView!=null){
            url?.let{
                when(Uri.parse(url).scheme)
                {
                    "intent"->(target as KakaoPayActivity).handleIntentUrl(url)
                    else->false
                }
            } ?:false
        } else false
    }
    private fun handleAppScheme(webView: WebView?, url:String?):Boolean{
        return if(webView!=null){
           url?.let{
               val uri=Uri.parse(url)
               when(uri.scheme)
               {

                   "market"->{
                       val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                       ((target as TossActivity).startActivity(intent))
                       true
                   }
                   "supertoss"-> {
                       // BROWSABLE limits the match to activities that accept links, and
                       // EXTRA_APPLICATION_ID carries this app's package name; if nothing handles
                       // the scheme, the store page result becomes the return value.
                       try {
                           (target as TossActivity).startActivity(
                               Intent(Intent.ACTION_VIEW, uri)
                                   .addCategory(Intent.CATEGORY_BROWSABLE)
                                   .putExtra(Browser.EXTRA_APPLICATION_ID, target.packageName))
                           true
                       } catch (e: ActivityNotFoundException) {
                           // 토스 미설치 시, 플레이 스토어로 이동하도록 합니다.
                           AppHelper.openMarketApp(target as TossActivity, "viva.republica.toss",false)
                       }

                   }

                   else->false
               }
            }?:false
        } else false
    }

    /**
     * Each mode first passes the URI to the activity's checkUri and then switches on the scheme:
     * custom schemes are launched externally with a store-page fallback, intent URLs go to
     * handleIntentUrl, and most web URLs stay in the WebView.
     */
    private fun handleEximbayUrl(url: String?): Boolean {
        when (mode) {
            2->{
                return url?.let { str ->
                    val uri = str.toUri()
                    (target as EximbayActivity).checkUri(uri)

                    when (uri.scheme) {
                        "weverseshop" -> {
                            // A failed launch here is only logged, and the URL is still reported
                            // as handled.
                            try {
                                target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                CrashReporter.d(e.toString())
                            }
                            return true
                        }
                        "weixin" -> {
                            // 위챗 페이
                            try {
                                // A successful launch falls through to the shared return true; a
                                // failed one returns the store page result.
                                target.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            } catch (e: ActivityNotFoundException) {
                                return AppHelper.openMarketApp(target, "com.tencent.mm", false)
                            }
                        }
                        "alipayhk", "alipays" ->{
                            //알리페이, 알리페이 홍콩
                            try {
                                target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                // The store package is picked from the scheme, so each wallet
                                // scheme falls back to its own listing.
                                return AppHelper.openMarketApp(target, if(uri.scheme == "alipayhk") "hk.alipay.wallet" else "com.eg.android.AlipayGphone",false)
                            }
                        }
                        "intent" -> {
                            return target.handleIntentUrl(str)
                        }
                        "http", "https" -> {
                            // This one host is loaded by the client itself with a Referer header,
                            // and returning true keeps the WebView from loading it a second time
                            // without the header.
                            if (str.startsWith("https://wx.tenpay.com")) {
                                target.binding.webView.loadUrl(str, mapOf("Referer" to "https://secureapi.eximbay.com"))
                            } else {
                                return false // Webview에서 직접 열기 즉 exibay를 통한 결제 처리
                            }
                        }
                        else -> {
                            // Any other scheme is tried as an external link; if no activity
                            // accepts it, false lets the WebView try it.
                            try {
                                target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                return false
                            }
                        }
                    }
                    // Every branch that did not return early has launched or loaded the URL, so it
                    // counts as handled.
                    return true
                } ?: false
            }
            else ->{
                return url?.let { str ->
                    val uri = str.toUri()
                    (target as KomojuActivity).checkUri(uri)

                    when (uri.scheme) {
                        "weverseshop" -> {
                            try {
                                target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                CrashReporter.d(e.toString())
                            }
                            return true
                        }
                        "intent" ->{
                            return target.handleIntentUrl(str)
                        }
                        "auwallet" ->{ //AU WALLET
                            try {
                                target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                return AppHelper.openMarketApp(target,  "jp.auone.wallet",false)
                            }
                        }
                        "http", "https" -> {
                            if (str.contains("www.paypay.ne.jp/app/cashier")) { //paypay 결제 창 오픈
                                target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } else {
                                return false // Webview에서 직접 열기 즉 komoju를 통한 결제 처리
                            }
                        }
                        else -> {
                            try {
                                target.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                return false
                            }
                        }
                    }
                    return true
                } ?: false
            }
        }
    }
}
