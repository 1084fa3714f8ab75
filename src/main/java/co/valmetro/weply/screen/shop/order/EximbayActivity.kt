/*
 * Opens a payment page in a WebView under a toolbar, taking the page url, an optional JSON request
 * body and a title from the launching intent. With a request body, the page is fetched through the
 * inherited requestPaymentResult. Without one, the device info is appended to the user agent and
 * the url is loaded directly. Page scripts can reach a PaymentJsBridge under the name payment, and
 * onPaymentFinished runs its follow-up work on the UI thread.
 */
package co.valmetro.weply.screen.shop.order

import android.os.Bundle
import android.webkit.WebSettings
import callbacks.PaymentResultCallback
import co.valmetro.weply.R
import app.databinding.WebViewToolbarBinding
import initializers.BindingInitializer
import app.webview.ActivityLongClickListener as WebViewLongClickListener
import app.core.PaymentActivity
import app.core.PaymentJsBridge
import app.core.PaymentWebChromeClient
import app.download.NetworkHelper
import app.artist.shop.CustomWebViewClient

class EximbayActivity : PaymentActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Null or blank selects the direct load path in onCreate.
     */
    private var requestJsonString: String? = null
    lateinit var orderUrl: String

    private val bindingLazy = lazy(BindingInitializer(this, 1))

    val binding: WebViewToolbarBinding
        get() = bindingLazy.value as WebViewToolbarBinding

    override fun onPaymentFinished() {
        // runOnUiThread runs the action at once when already on the UI thread and otherwise posts
        // it to the main thread.
        runOnUiThread(androidx.activity.b_2(this, 18))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)

        val requestJsonString: String? = intent.getStringExtra("requestJsonString")
        val orderUrl = intent.getStringExtra("url")
        // A missing or blank url finishes the activity before the binding is first touched, so the
        // lazy initializer never runs on this path.
        if (orderUrl.isNullOrBlank()) {
            finish()
            return
        }

        this.requestJsonString = requestJsonString
        this.orderUrl = orderUrl
        val title = intent.getStringExtra("title") ?: ""
        binding.toolbarView.setTitleText(title)
        // LOAD_NO_CACHE makes every load go to the network; zoom, wide viewport and file access
        // are on, and scripts may open windows without a user gesture.
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        // Page scripts see the bridge as window.payment, and the bridge is given this WebView.
        binding.webView.addJavascriptInterface(PaymentJsBridge(this, binding.webView), "payment")
        binding.webView.webChromeClient = PaymentWebChromeClient(this, DEFAULT_CODE)
        binding.webView.webViewClient = CustomWebViewClient(this, 2)
        binding.webView.setOnLongClickListener (WebViewLongClickListener(5))
        binding.toolbarView.setOnBackClickListener {
            finish()
        }
        // A blank body counts as absent, so an empty string also takes the direct load branch, and
        // only that branch adds the device info to the user agent.
        if (!requestJsonString.isNullOrBlank())
            requestPaymentResult(orderUrl, requestJsonString, PaymentResultCallback(this, 4))
        else {
            binding.webView.settings.userAgentString =
                binding.webView.settings.userAgentString + "; " + NetworkHelper.getDeviceInfo()
            binding.webView.loadUrl(this.orderUrl)
        }
    }
}
