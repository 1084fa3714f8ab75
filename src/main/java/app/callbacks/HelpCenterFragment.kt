package app.callbacks

import android.annotation.SuppressLint
import android.content.Context
import base.ScreenHost
import co.valmetro.weply.R
import common.BaseBindingView
import common.WebViewHost
import databinding.ActivityHelpcenterDataBinding
import device.DeviceUtils
import dialog.MultiClickListener
import helpcenter.HelpCenterChromeClient
import helpcenter.HelpCenterPresenter
import webview.LongClickHandler

class HelpCenterFragment(host: ScreenHost) : BaseBindingView(host), WebViewHost {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(context: Context) {
        setLayout(R.layout.activity_helpcenter_data)

        val binding = binding() as ActivityHelpcenterDataBinding
        binding.backButton.isEnabled = false
        binding.backButton.setOnClickListener(WebNavigationClickListener(binding, 0))
        binding.forwardButton.isEnabled = false
        binding.forwardButton.setOnClickListener(WebNavigationClickListener(binding, 1))
        binding.refreshButton.setOnClickListener(MultiClickListener(19, this, binding))

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isVerticalScrollbarOverlay = true
        binding.webView.settings.setSupportZoom(false)
        binding.webView.setOnLongClickListener(LongClickHandler(2))
        binding.webView.isLongClickable = false
        binding.webView.webViewClient =
            HelpCenterWebViewClient(presenter() as HelpCenterPresenter, this)
        binding.webView.webChromeClient = HelpCenterChromeClient(this)
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.clearCache(true)
        binding.webView.settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        binding.webView.settings.userAgentString =
            binding.webView.settings.userAgentString + "; " + DeviceUtils.userAgent()
        binding.webView.settings.domStorageEnabled = true
    }

}
