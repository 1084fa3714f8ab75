/*
 * Shows a payment page in a WebView under a toolbar, using the url and title from the launching
 * intent. Only JavaScript is switched on, and a PaymentJsBridge is exposed as payment. The page is
 * requested through the inherited requestPaymentResult with a null request body, and
 * onPaymentFinished hands its follow-up work to the UI thread.
 */
package co.valmetro.weply.screen.shop.order

import android.os.Bundle
import callbacks.PaymentResultCallback
import co.valmetro.weply.R
import app.databinding.WebViewToolbarBinding
import initializers.BindingInitializer
import app.webview.ActivityLongClickListener as WebViewLongClickListener
import app.core.PaymentActivity
import app.core.PaymentJsBridge
import app.core.PaymentWebChromeClient
import app.artist.shop.CustomWebViewClient

class KakaoPayActivity: PaymentActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var orderUrl: String

    private val bindingLazy = lazy(BindingInitializer(this, 2))

    val binding: WebViewToolbarBinding
        get() = bindingLazy.value as WebViewToolbarBinding

    override fun onPaymentFinished() {
        // runOnUiThread runs the action at once on the UI thread or posts it there from any other
        // thread.
        runOnUiThread(androidx.activity.b_2(this, 19))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)

        val orderUrl = intent.getStringExtra("url")
        // Only the url is required; a missing or blank url finishes the activity before any
        // WebView setup.
        if (orderUrl.isNullOrBlank()) {
            finish()
            return
        }

        this.orderUrl = orderUrl

        val title = intent.getStringExtra("title") ?: ""
        binding.toolbarView.setTitleText(title)

        binding.webView.settings.run {
            javaScriptEnabled = true
        }
        binding.webView.addJavascriptInterface(PaymentJsBridge(this, binding.webView), "payment")
        binding.webView.webChromeClient = PaymentWebChromeClient(this, 1)
        binding.webView.webViewClient = CustomWebViewClient(this, 3)
        binding.webView.setOnLongClickListener (WebViewLongClickListener(6))

        binding.toolbarView.setOnBackClickListener {
            finish()
        }

        // The request body is always null here, and the user agent is left unchanged.
        requestPaymentResult(this.orderUrl, null, PaymentResultCallback(this, 5))
    }
}
