package widgets

import android.webkit.JavascriptInterface
import co.valmetro.weply.screen.common.view.ImageZoomableWebView

/**
 * The page's "ZoomableWebView" bridge: the description page reports its height in CSS pixels
 * (CustomWebViewClient asks for it when a page is loaded), and the view takes that height.
 */
class ZoomableWebViewJsInterface(private val webView: ImageZoomableWebView) {
    @JavascriptInterface
    fun resize(height: Float) {
        val density = webView.resources.displayMetrics.density
        webView.post { webView.setImageHeight((height * density).toInt()) }
    }
}
