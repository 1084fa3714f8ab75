/*
 * Runs a payment flow in a WebView that needs both a url and a JSON request body from the intent,
 * and hands them to the inherited requestPaymentResult. Page scripts can reach PaymentJsBridge
 * instances under two names. The WebView client is built with the payment gateway type from the
 * intent, and cookies are accepted. onPaymentFinished tears the WebView down, and onDestroy closes
 * jsDialog if one is set.
 */
package co.valmetro.weply.screen.shop.order

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import app.callbacks.HelpCenterWebViewClient
import callbacks.PaymentResultCallback
import co.valmetro.weply.R
import app.databinding.WebViewToolbarBinding
import app.dialog.SimpleListDialog
import initializers.BindingInitializer
import app.webview.ActivityLongClickListener as WebViewLongClickListener
import app.core.PaymentActivity
import app.core.PaymentGatewayType
import app.core.PaymentJsBridge
import app.core.PaymentWebChromeClient

class OrderActivity : PaymentActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set only after the blank check, so it is initialized whenever requestPaymentResult runs.
     */
    private lateinit var requestJsonString: String
    lateinit var orderUrl: String
    /**
     * onDestroy dismisses it only when it is non-null.
     */
    var jsDialog: SimpleListDialog? = null

    private val bindingLazy = lazy(BindingInitializer(this, 4))

    val binding: WebViewToolbarBinding
        get() = bindingLazy.value as WebViewToolbarBinding

    /**
     * Detaches the container's children, clears stored page data and cache, loads a blank page,
     * pauses, and finally destroys the WebView; binding.webView must not be used after this.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)

        val requestJsonString: String? = intent.getStringExtra("requestJsonString")
        val orderUrl = intent.getStringExtra("url")

        // If either extra is missing or blank, the activity finishes, so both lateinit fields are
        // always set before they are used below.
        if (orderUrl.isNullOrBlank() || requestJsonString.isNullOrBlank()) {
            finish()
            return
        }

        this.requestJsonString = requestJsonString
        this.orderUrl = orderUrl

        val title = intent.getStringExtra("title") ?: ""
        binding.toolbarView.setTitleText(title)

        binding.toolbarView.setOnBackClickListener {
            finish()
        }

        binding.webView.settings.run {
            javaScriptEnabled = true
            // MIXED_CONTENT_NEVER_ALLOW stops https pages from loading http resources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            domStorageEnabled = true
        }
        // Multi-window support is turned on only through a boolean extra, which is false when
        // absent.
        if (intent.getBooleanExtra("supportMultiWindow", false)) {
            binding.webView.settings.run {
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
            }
        }
        binding.webView.addJavascriptInterface(PaymentJsBridge(this, binding.webView), "payment")
        // Two separate bridge instances are registered, so page scripts can call either
        // window.payment or window.webkit.
        binding.webView.addJavascriptInterface(PaymentJsBridge(this, binding.webView), "webkit")
        binding.webView.webChromeClient = PaymentWebChromeClient(this, 4)
        // The as? cast yields null when the extra is missing or of another type, and
        // HelpCenterWebViewClient then receives null.
        val paymentType = intent.getSerializableExtra("paymentType") as? PaymentGatewayType
        binding.webView.webViewClient =  HelpCenterWebViewClient(this, paymentType)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.setOnLongClickListener (WebViewLongClickListener(8))

        requestPaymentResult(this.orderUrl, this.requestJsonString, PaymentResultCallback(this, 6))
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss runs after super.onDestroy, and only when a dialog was set.
        jsDialog?.dismiss()
    }
}
