/*
 * Sets up the editor screen by inflating its layout, or by finishing the activity if inflation
 * throws, and then configures the WebView for the page. It registers a LanveTroJsBridge under the
 * name webkit. It also keeps the bridge's currentUrl in step with navigation, which the bridge
 * needs when it decides whether to hand out a token.
 */
package app.lanvetro

import android.content.Context
import android.graphics.Bitmap
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.WebContentBinding
import app.download.NetworkHelper
import app.web.bridge.WebChromeHandler
import app.webview.ActivityLongClickListener
import co.valmetro.weply.R

class LanveTroView(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {
    override fun initView(context: Context) {
        try {
            inflateContent(R.layout.activity_pod_editor_data)
        } catch (e: Exception) {
            activity.finish()
            return
        }
        val binding = binding as WebContentBinding

        // Keep the editor out of screenshots and screen recordings
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val webView: WebView? = binding.webView
        val settings = webView!!.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        val bridge = LanveTroJsBridge(this)
        webView.addJavascriptInterface(bridge, "webkit")
        webView.setVerticalScrollbarOverlay(true)
        webView.settings.setSupportZoom(true)
        // Keeps page text at 100 percent regardless of the system font size.
        webView.settings.textZoom = 100
        webView.setOnLongClickListener(ActivityLongClickListener(4))
        // setOnLongClickListener marks the view long-clickable, so this line has to come after it
        // to turn long clicks off.
        webView.isLongClickable = false
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                bridge.currentUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Catches history changes that do not start a new page load, which onPageStarted
                // misses.
                bridge.currentUrl = url
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
        webView.webChromeClient = WebChromeHandler(this)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.clearCache(true)
        // Together with clearing the cache, this makes each load skip the cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.userAgentString = webView.settings.userAgentString + "; " + NetworkHelper.getUserAgent()
    }
}
