/*
 * Runs an identity-verification web page in a WebView and hands its outcome back to the caller as
 * an activity result. onCreate sets up the title bar and WebView, then asks the view model either
 * to open an existing session by id or to create one from the category, content and terms extras.
 * The view model's sessionUrl flow triggers the page load, and its event flow raises toasts and
 * errors. The bridge and both WebView clients call back into this activity as its WebViewListener.
 * A missing extra, an invalid URL or a view-model error finishes with RESULT_APP_ERROR and the
 * exception stored under "error".
 */
package co.evlera.account.ui.webview.identification

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import co.evlera.account.databinding.WaWebviewBinding
import co.evlera.account.extension.dataStore
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.extension.setOnClick
import co.evlera.account.extension.showToast
import co.evlera.account.external.IntentExtras
import co.evlera.account.external.model.IdentificationCategory
import co.evlera.account.external.model.IdentificationSession
import co.evlera.account.external.model.IdentificationSessionStatus
import co.evlera.account.external.model.TermsCodeAndVersion
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.ui.base.BaseActivity
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.webview.WaWebChromeClient
import co.evlera.account.ui.webview.WaWebViewBridge
import co.evlera.account.ui.webview.TitleBarListener
import co.evlera.account.ui.webview.WaWebViewClient
import co.evlera.account.ui.webview.WebViewListener
import co.evlera.account.util.Logx
import java.net.MalformedURLException

/**
 * Implements WebViewListener so the bridge, WebViewClient and WebChromeClient built in
 * setupWebView can deliver their callbacks to the methods below.
 */
internal class IdentificationWebViewActivity : BaseActivity(), WebViewListener {

    /**
     * Assigned in onCreate. The back callback and the listener methods read these fields, so they
     * must not run before onCreate has set them.
     */
    private lateinit var viewBinding: WaWebviewBinding
    private lateinit var viewModel: IdentificationWebViewViewModel

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(listener: WebViewListener) {
        // The bridge gets a lambda rather than the URL because viewModel is only assigned later in
        // onCreate and sessionUrl changes after setup. Each call therefore reads the current
        // value.
        viewBinding.webView.let { webView ->
            webView.settings.javaScriptEnabled = true
            // Page scripts reach the listener through a global object named "webkit", pages of
            // the session URL's origin only.
            webView.addJavascriptInterface(WaWebViewBridge(listener, webView) { viewModel.sessionUrl.value }, "webkit")
            webView.settings.setSupportZoom(false)
            // Swallow long clicks so no context menu appears
            webView.setOnLongClickListener { true }
            webView.isLongClickable = false
            webView.webViewClient = WaWebViewClient(listener)
            webView.webChromeClient = WaWebChromeClient(this, listener)
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.domStorageEnabled = true
            // clearCache(true) also deletes disk files, and LOAD_NO_CACHE makes later loads go to
            // the network, so no page from an earlier session is reused.
            webView.clearCache(true)
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Appends a separator to the default user agent string and keeps the default text in
            // front of it.
            webView.settings.userAgentString += "; "
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = WaWebviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.titleBarView.run {
            set(
                titleRes = null,
                showBackButton = false,
                showCloseButton = true,
                showLogo = false
            )

            listener = TitleBarListener(this@IdentificationWebViewActivity)
        }

        viewBinding.webView.run {
            // Stays hidden until a valid session URL makes it visible in the sessionUrl collector,
            // so an empty page is not shown while the session is being prepared.
            visibility = View.GONE

            setupWebView(listener = this@IdentificationWebViewActivity)
        }

        viewModel = ViewModelProvider(
            this,
            IdentificationWebViewViewModelFactory(
                userRepository = UserRepositoryImpl(),
                localRepository = LocalRepositoryImpl(
                    dataStore = dataStore
                )
            )
        )[IdentificationWebViewViewModel::class.java]

        // A non-blank session id takes priority and opens that session. A missing or blank id, for
        // example "", falls through to the creation path, which needs all three remaining extras.
        intent.getStringExtra(EXTRA_KEY_IDENTIFICATION_SESSION_ID)?.takeIf { it.isNotBlank() }?.let { identificationSessionId ->
            viewModel.openIdentificationSession(sessionId = identificationSessionId)
        } ?: run {
            try {
                val identificationContent = intent.getStringExtra(EXTRA_KEY_IDENTIFICATION_CONTENT)
                    ?: throw IllegalArgumentException()

                // On API 33 and above the IntentExtras helper reads the value. Older versions use
                // the deprecated getSerializableExtra with an is-check, so a value of the wrong
                // type becomes null and then throws.
                val identificationCategory =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtras.getIdentificationCategory(intent)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra(EXTRA_KEY_IDENTIFICATION_CATEGORY).takeIf { it is IdentificationCategory }
                    } as IdentificationCategory?)
                        ?: throw IllegalArgumentException()

                val identificationTermsList =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtras.getIdentificationTermsList(intent)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableArrayListExtra<TermsCodeAndVersion>(EXTRA_KEY_IDENTIFICATION_TERMS_LIST)
                    })
                        ?: throw IllegalArgumentException()

                // Reached only when content, category and terms are all present. Each missing one
                // throws IllegalArgumentException, and the catch below handles it.
                viewModel.identificationSession(
                    category = identificationCategory,
                    content = identificationContent,
                    terms = identificationTermsList
                )
            } catch (throwable: Exception) {
                // Throwable is Serializable, so putExtra stores the caught exception itself as the
                // "error" extra for the caller.
                setResult(
                    RESULT_APP_ERROR,
                    Intent().putExtra("error", throwable)
                )

                if (!isFinishing) finish()
            }
        }

        repeatOnStarted {
            // Only ShowToast and Error are acted on here. Every other Event type is ignored.
            viewModel.event.collect { event ->
                when (event) {
                    is Event.ShowToast -> {
                        showToast(event.text)
                    }

                    is Event.Error -> {
                        setResult(
                            RESULT_APP_ERROR,
                            Intent()
                                .putExtra(
                                    "error",
                                    event.exception
                                )
                        )

                        if (!isFinishing) finish()
                    }

                    else -> {}
                }
            }
        }

        repeatOnStarted {
            viewModel.sessionUrl
                .collect { sessionUrl ->
                    if (!sessionUrl.isNullOrEmpty()) {
                        if (URLUtil.isValidUrl(sessionUrl)) {
                            viewBinding.webView.run {
                                visibility = View.VISIBLE

                                loadUrl(sessionUrl)
                            }
                        } else {
                            Logx.e("Invalid Identification URL : $sessionUrl")

                            setResult(
                                RESULT_APP_ERROR,
                                Intent().putExtra(
                                    "error",
                                    MalformedURLException("Invalid Identification URL")
                                )
                            )

                            if (!isFinishing) finish()
                        }
                    }
                }
        }

        // Registered with this activity as lifecycle owner, so backPressedCallback handles system
        // back from now on.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Always sets RESULT_OK, even with a null sessionResult. The caller then gets a null
     * "identificationSession" extra unless onIdentificationSessionResult parsed a valid pair
     * earlier.
     */
    override fun closeWebView(message: String?) {
        when {
            !message.isNullOrBlank() -> showWebToast(message = message)

        }

        setResult(
            RESULT_OK,
            Intent().also { intent ->
                intent.putExtra(
                    "identificationSession",
                    viewModel.sessionResult
                )
            }
        )

        if (!isFinishing) finish()
    }

    /**
     * The status must exactly match an IdentificationSessionStatus constant name. A null id, a
     * null status or an unknown name all yield null and replace any earlier result.
     */
    override fun onIdentificationSessionResult(
        sessionId: String?,
        status: String?
    ) {
        viewModel.sessionResult = try {
            IdentificationSession(
                sessionId = sessionId!!,
                status = IdentificationSessionStatus.valueOf(status!!)
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun onTokenExpired() {
        // No action
    }

    /**
     * Only logs the URL. Returning false lets the WebView load every URL itself.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        // DEFAULT : false
        Logx.i("WEBVIEW : $url")

        return false
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Shows the error page over the WebView. Its close button returns the same result as a
        // normal close. For example, a null description with code -2 displays "ERROR CODE [-2]".
        viewBinding.closeButton.setOnClick { closeWebView(message = null) }
        viewBinding.errorPage.visibility = View.VISIBLE
        viewBinding.descriptionTextView.text = "${description ?: "ERROR CODE"} [$errorCode]"
    }

    override fun showWebToast(message: String?) {
        // Uses the application context, so the toast is not tied to this activity, which
        // closeWebView finishes right after showing it.
        applicationContext?.let { it.showToast(message) }
    }

    companion object {
        /**
         * The same keys are written by newInstance and read in onCreate, so renaming a key on one
         * side only would break the handoff.
         */
        private const val EXTRA_KEY_IDENTIFICATION_SESSION_ID = "identificationSessionId"
        private const val EXTRA_KEY_IDENTIFICATION_CONTENT = "identificationContent"
        private const val EXTRA_KEY_IDENTIFICATION_CATEGORY = "identificationCategory"
        private const val EXTRA_KEY_IDENTIFICATION_TERMS_LIST = "identificationTermsList"
        /**
         * A custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), that the
         * caller can use to tell errors apart from a normal close.
         */
        private const val RESULT_APP_ERROR = 1000

        /**
         * Builds an intent with no session id, so onCreate takes the path that creates a new
         * session.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            category: IdentificationCategory,
            content: String,
            termsList: ArrayList<TermsCodeAndVersion>
        ) = Intent(context, IdentificationWebViewActivity::class.java)
            .putExtra(EXTRA_KEY_IDENTIFICATION_CATEGORY, category)
            .putExtra(EXTRA_KEY_IDENTIFICATION_CONTENT, content)
            .putParcelableArrayListExtra(
                EXTRA_KEY_IDENTIFICATION_TERMS_LIST,
                termsList
            )

        /**
         * Builds an intent with only the session id, so onCreate opens that existing session.
         */
        @JvmStatic
        fun newInstance(context: Context, sessionId: String) =
            Intent(context, IdentificationWebViewActivity::class.java)
                .putExtra(EXTRA_KEY_IDENTIFICATION_SESSION_ID, sessionId)
    }

    /**
     * The callback is created enabled, so system back never finishes the activity directly. It
     * first walks back through page history, then closes with RESULT_OK. While the error page is
     * visible, back closes at once without any navigation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewBinding.errorPage.visibility != View.VISIBLE) {
                if (viewBinding.webView.canGoBack()) viewBinding.webView.goBack()
                else closeWebView(message = null)
            } else closeWebView(message = null)
        }
    }
}
