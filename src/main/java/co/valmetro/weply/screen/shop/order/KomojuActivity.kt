/*
 * Loads a payment page directly into a WebView, using the url and title from the intent, with no
 * JavaScript bridge and no request body. Cookies are accepted, including third-party ones for this
 * WebView, and the user agent carries the device info. onPaymentFinished tears the WebView down,
 * so nothing may use binding.webView after it runs.
 */
package co.valmetro.weply.screen.shop.order

import android.os.Bundle
import android.webkit.CookieManager
import co.valmetro.weply.R
import app.databinding.WebViewToolbarBinding
import initializers.BindingInitializer
import app.webview.ActivityLongClickListener as WebViewLongClickListener
import app.core.PaymentActivity
import app.core.PaymentWebChromeClient
import app.download.NetworkHelper
import app.artist.shop.CustomWebViewClient

class KomojuActivity : PaymentActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var orderUrl: String

    private val bindingLazy = lazy(BindingInitializer(this, 3))

    val binding: WebViewToolbarBinding
        get() = bindingLazy.value as WebViewToolbarBinding

    /**
     * Detaches the container's children, clears form data, find matches, history and cache, and
     * blanks the page before pausing. destroy comes last because a destroyed WebView cannot be
     * used again.
     */
    override fun onPaymentFinished() {
        binding.webViewContainer.removeAllViews()
        binding.webView.clearFormData()
        binding.webView.clearMatches()
        binding.webView.clearHistory()
        binding.webView.clearCache(true)
        binding.webView.loadUrl("about:blank")
        binding.webView.onPause()
        binding.webView.removeAllViews()
        binding.webView.destroy()
    }

    /**
     * Delegates unchanged, so the system back key and the toolbar back button go through the same
     * handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)

        val orderUrl = intent.getStringExtra("url")
        if (orderUrl.isNullOrBlank()) {
            finish()
            return
        }

        this.orderUrl = orderUrl

        val title = intent.getStringExtra("title") ?: ""
        binding.toolbarView.setTitleText(title)

        binding.toolbarView.setOnBackClickListener {
            // Inside this lambda, super refers to PaymentActivity, so the toolbar button runs its
            // back handling instead of calling finish().
            super.onBackPressed()
        }

        //USING WEBVIEW/////////////////////////////////////////////
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // The device info is appended after a semicolon and a space, so a user agent U becomes U,
        // then "; ", then the info.
        webSettings.userAgentString = webSettings.userAgentString + "; " + NetworkHelper.getDeviceInfo()
        binding.webView.webChromeClient = PaymentWebChromeClient(this, 2)
        binding.webView.webViewClient = CustomWebViewClient(this, 4)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookie acceptance is set per WebView, so this WebView is passed in.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.setOnLongClickListener (WebViewLongClickListener(7))
        binding.webView.loadUrl(this.orderUrl)
        //USING WEBVIEW/////////////////////////////////////////////
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
