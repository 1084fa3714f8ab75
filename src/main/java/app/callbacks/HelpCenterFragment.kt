/*
 * Sets up a screen whose layout holds a web view with back, forward and share buttons, giving each
 * button a listener and configuring the web view for script-driven pages with caching turned off.
 * The web view's client is a HelpCenterWebViewClient built from this object and its presenter.
 * After each page load, that client reads this object's binding to turn the back and forward
 * buttons on or off. A WebChromeHandler built on this object also receives the web view's chrome
 * callbacks.
 */
package app.callbacks

import android.annotation.SuppressLint
import android.content.Context
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.databinding.WebViewerBinding
import app.dialog.ClickDispatcher
import app.download.NetworkHelper
import app.web.bridge.WebChromeHandler
import app.webview.ActivityLongClickListener
import co.valmetro.weply.screen.more.help.HelpCenterPresenter

class HelpCenterFragment(host: BaseActivity2) : ActivityDialogHelper(host), ArtistShopObserver {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(context: Context) {
        setLayout(R.layout.activity_helpcenter_data)

        val binding = binding() as WebViewerBinding
        // Back and forward start disabled because there is no history yet. The two navigation
        // listeners differ only by the index they get: 0 on the back button and 1 on the forward
        // one.
        binding.prevImageView.isEnabled = false
        binding.prevImageView.setOnClickListener(NavigationClickListener(binding, 0))
        binding.nextImageView.isEnabled = false
        binding.nextImageView.setOnClickListener(NavigationClickListener(binding, 1))
        binding.shareImageView.setOnClickListener(ClickDispatcher(19, this, binding))

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setVerticalScrollbarOverlay(true)
        binding.webView.settings.setSupportZoom(false)
        binding.webView.setOnLongClickListener(ActivityLongClickListener(2))
        // Android makes a view long-clickable when a long-click listener is set, so this line has
        // to come after setOnLongClickListener to turn that back off.
        binding.webView.isLongClickable = false
        // The client's onPageFinished casts its host back to this class and calls binding(), so it
        // relies on the layout set at the top of initView.
        binding.webView.webViewClient =
            HelpCenterWebViewClient(presenter() as HelpCenterPresenter, this)
        binding.webView.webChromeClient = WebChromeHandler(this)
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Clearing the cache and then switching to LOAD_NO_CACHE makes every load go to the
        // network instead of using a stored copy.
        binding.webView.clearCache(true)
        binding.webView.settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        // The app's agent is appended rather than replacing the default, giving the form "<default
        // agent>; <app agent>".
        binding.webView.settings.userAgentString =
            binding.webView.settings.userAgentString + "; " + NetworkHelper.getUserAgent()
        binding.webView.settings.domStorageEnabled = true
    }

    /** The help center's title: its layout has no title view, so it goes on the window. */
    fun setTitle(title: String) {
        activity.title = title
    }
}
