/*
 * Hosts a web view that loads the URL passed under KEY_URL and turns page and client events into
 * an activity result. The activity is itself the WebViewListener handed to the script bridge and
 * both web clients, so every event returns to the methods below. Session results and token expiry
 * go through the view model; its result flow feeds handleResult, which sets the result without
 * closing the screen. An invalid URL ends the screen at once with code 1000. A load error shows an
 * error page whose close button finishes the activity.
 */
package co.evlera.account.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import co.evlera.account.databinding.WaWebviewBinding
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.extension.showToast
import co.evlera.account.ui.base.BaseActivity
import co.evlera.account.util.Logx
import java.net.MalformedURLException

internal class WebViewActivity : BaseActivity(), WebViewListener {

    private val viewModel by viewModels<WebViewViewModel>()
    private lateinit var viewBinding: WaWebviewBinding

    // Navigates back inside the web view unless the error page is shown; otherwise closes the screen
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewBinding.errorPage.isVisible && viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            } else {
                closeWebView(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = WaWebviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.titleBarView.set(null, false, true, false)
        viewBinding.titleBarView.listener = TitleBarListener(this)
        setupWebView(this)
        val identificationUrl = intent.getStringExtra(KEY_URL)
        // isValidUrl is false for null or empty input, so the non-null assertion below only runs
        // on a real string.
        if (URLUtil.isValidUrl(identificationUrl)) {
            viewBinding.webView.isVisible = true
            viewBinding.webView.loadUrl(identificationUrl!!)

            // The back handler and the result collection are set up only on the valid-URL path.
            onBackPressedDispatcher.addCallback(this, callback)

            repeatOnStarted {
                viewModel.result.collect { result ->
                    handleResult(result)
                }
            }
        } else {
            Logx.e("Invalid Identification URL : $identificationUrl")
            val exception = MalformedURLException("Invalid Identification URL")
            // Code 1000 differs from RESULT_OK and RESULT_CANCELED, so a caller can tell a bad URL
            // apart; the exception travels as a Serializable extra.
            setResult(1000, Intent().putExtra("error", exception))
            if (!isFinishing) {
                finish()
            }
        }
    }

    override fun onIdentificationSessionResult(sessionId: String?, status: String?) {
        // A null or blank id or status is dropped, so the view model only ever receives non-blank
        // values.
        if (sessionId.isNullOrBlank() || status.isNullOrBlank()) return

        viewModel.setIdentificationSessionResult(
            sessionId = sessionId,
            status = status
        )
    }

    override fun onTokenExpired() {
        viewModel.setTokenExpired()
    }

    override fun closeWebView(message: String?) {
        if (!message.isNullOrBlank()) {
            showWebToast(message)
        }

        // The isFinishing check keeps a second close, from back and the close button together,
        // from calling finish twice.
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Showing the error page also makes the back handler close the screen instead of going back. A
     * null description with code -2 reads "ERROR CODE [-2]".
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        viewBinding.closeButton.setOnClick {
            closeWebView(null)
        }
        viewBinding.errorPage.isVisible = true
        viewBinding.descriptionTextView.text = "${description ?: "ERROR CODE"} [$errorCode]"
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        Logx.i("WEBVIEW : $url")
        // Returning false lets the web view load every URL itself; the URL is only logged.
        return false
    }

    override fun showWebToast(message: String?) {
        applicationContext?.showToast(message)
    }

    /**
     * The result is set but the activity keeps running until closeWebView or back finishes it.
     */
    private fun handleResult(result: WebViewResult) {
        when (result) {
            is WebViewResult.SessionResult -> {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("identificationResult", result)
                )
            }
            is WebViewResult.TokenExpired -> {
                setResult(
                    Activity.RESULT_CANCELED,
                    Intent().putExtra("identificationResult", result)
                )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(listener: WebViewListener) {
        with(viewBinding.webView) {
            settings.javaScriptEnabled = true
            // Page scripts reach the listener through the object named "webkit", pages of the
            // given URL's origin only.
            addJavascriptInterface(WaWebViewBridge(listener, this) { intent.getStringExtra(KEY_URL) }, "webkit")
            settings.setSupportZoom(false)
            // Consuming long presses blocks the text selection and context menu on the page.
            setOnLongClickListener { true }
            isLongClickable = false
            webViewClient = WaWebViewClient(listener)
            webChromeClient = WaWebChromeClient(this@WebViewActivity, listener)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            // Clearing the cache and disabling it makes each load fetch fresh content from the
            // network.
            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.userAgentString = "${settings.userAgentString}; "
        }
    }

    companion object {

        const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(context: Context, url: String): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(KEY_URL, url)
        }
    }
}
