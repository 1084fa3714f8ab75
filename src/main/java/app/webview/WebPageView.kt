/*
 * Builds the web page screen. It inflates the layout, finishing the activity if that fails, then
 * sets up the WebView with JavaScript, two script bridges, a client tied to the presenter and a
 * chrome handler. It also turns caching off, extends the user agent, enables DOM storage and adds
 * a download listener.
 */
package app.webview

import android.content.Context
import android.webkit.WebSettings
import co.valmetro.weply.R
import app.databinding.WebViewBindingBase
import app.web.bridge.HelpCenterPresenter2

class WebPageView(activity: app.base.BaseActivity2) : app.artist.ActivityDialogHelper(activity), app.artist.ArtistShopObserver {
    override fun initView(context: Context) {
        try {
            this.inflateContent(R.layout.activity_web_data)
        } catch (e: Exception) {
            activity.finish()
            return
        }

        val binding = binding as WebViewBindingBase

        binding.toolbar.setOnBackClickListener(app.common.BackClickAction(this, 18))
        val webView = binding.webView
        // JavaScript has to be on for the webkit and Evlera bridges below to be callable.
        webView.settings.javaScriptEnabled = true
        // Pages reach these objects as window.webkit and window.Evlera.
        webView.addJavascriptInterface(WebLoginBridge(this), "webkit")
        webView.addJavascriptInterface(EvleraJsInterface(this), "Evlera")
        /*利用垂直捲軸 */
        webView.setVerticalScrollbarOverlay(true)
        webView.settings.setSupportZoom(false)
        webView.setOnLongClickListener(ActivityLongClickListener(1))
        // Long presses are consumed by the listener and also turned off.
        webView.isLongClickable = false

        // getPresenter must return a HelpCenterPresenter2 here, or the cast throws.
        webView.webViewClient = app.artist.shop.CustomWebViewClient(getPresenter() as HelpCenterPresenter2)
        webView.webChromeClient = app.web.bridge.WebChromeHandler(this)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.clearCache(true)

        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE // 不 cache 網頁

        // Keeps the default agent string and appends the app's own part after "; ".
        webView.settings.userAgentString = webView.settings.userAgentString + "; " + app.util.UserAgentBuilder.build()
        webView.settings.domStorageEnabled = true

        webView.setDownloadListener(DownloadStartListener(this))
    }
}
