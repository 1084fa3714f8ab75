/*
 * Starts a payment flow in a WebView, first giving WebView its own data directory when the
 * activity runs outside the app's main process. It needs both a url and a JSON request body from
 * the intent and passes them to the inherited requestPaymentResult. Page scripts get a
 * PaymentJsBridge under the name payment, and onPaymentFinished hands its follow-up work to the UI
 * thread.
 */
package co.valmetro.weply.screen.shop.order

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import callbacks.PaymentResultCallback
import co.valmetro.weply.R
import app.databinding.WebViewToolbarBinding
import initializers.BindingInitializer
import app.webview.ActivityLongClickListener as WebViewLongClickListener
import app.core.PaymentActivity
import app.core.PaymentJsBridge
import app.core.PaymentWebChromeClient
import app.artist.shop.CustomWebViewClient

class TossActivity : PaymentActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var requestJsonString: String
    lateinit var orderUrl: String

    private val bindingLazy = lazy(BindingInitializer(this, 5))

    val binding: WebViewToolbarBinding
        get() = bindingLazy.value as WebViewToolbarBinding

    override fun onPaymentFinished() {
        runOnUiThread(androidx.activity.b_2(this, 20))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
        // Application.getProcessName exists from API 28 on. WebView.setDataDirectorySuffix must
        // run before the first WebView in the process is created, so this comes before the binding
        // is touched. The main process is named after the package and keeps the default directory;
        // any other process uses its own name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (e: IllegalStateException) {
                    // WebView already initialized in this process; suffix is already in effect
                }
            }
        }

        val requestJsonString: String? = intent.getStringExtra("requestJsonString")
        val orderUrl = intent.getStringExtra("url")
        // Both extras are required, and the check comes before the binding is touched, so a failed
        // launch never builds the layout.
        if (requestJsonString.isNullOrBlank() || orderUrl.isNullOrBlank()) {
            finish()
            return
        }

        this.requestJsonString = requestJsonString
        this.orderUrl = orderUrl
        val title = intent.getStringExtra("title") ?: ""
        binding.toolbarView.setTitleText(title)
        // Only JavaScript is set here; unlike some sibling screens, no user agent suffix or cookie
        // settings are applied.
        binding.webView.settings.run {
            javaScriptEnabled = true
        }
        binding.webView.addJavascriptInterface(PaymentJsBridge(this, binding.webView), "payment")
        binding.webView.webChromeClient = PaymentWebChromeClient(this, 5)
        binding.webView.webViewClient = CustomWebViewClient(this, 5)
        binding.webView.setOnLongClickListener (WebViewLongClickListener(9))
        binding.toolbarView.setOnBackClickListener {
            finish()
        }

        requestPaymentResult(this.orderUrl, this.requestJsonString, PaymentResultCallback(this, 7))
    }
}
