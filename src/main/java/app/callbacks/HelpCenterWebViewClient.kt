/*
 * Routes a web view's navigation and error callbacks to one of two owners, chosen by the
 * constructor used and recorded in type. With type 0 (a HelpCenterPresenter and a
 * HelpCenterFragment), the presenter decides on URLs, and each finished page updates the
 * fragment's back and forward buttons. With type 1 (an OrderActivity and a payment gateway type),
 * handleUrl decides whether another app should open a URL. Under the DEFAULT gateway, a load error
 * blanks the page, shows a toast and finishes the activity. delegate and host keep the owners as
 * Any?, so each use casts them back according to type.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import co.valmetro.weply.R
import android.widget.Toast
import app.core.PaymentGatewayType as PaymentType
import app.databinding.WebViewerBinding
import app.download.NetworkHelper
import app.util.AppHelper
import co.valmetro.weply.screen.more.help.HelpCenterPresenter
import co.valmetro.weply.screen.shop.order.OrderActivity
import java.util.ArrayList
import payment.PaymentApp

class HelpCenterWebViewClient : WebViewClient {
	
    /**
     * Holds the presenter for type 0, or the payment gateway type (possibly null) for type 1. host
     * is the matching fragment or OrderActivity.
     */
    val delegate: Any?
    val host: Any?
    // 0: help center page, 1: order payment page
    val type: Int
    constructor(presenter: HelpCenterPresenter, helpCenterView: HelpCenterFragment){
        this.delegate = presenter
        this.host = helpCenterView
        type = 0
    }

    constructor(activity: OrderActivity, paymentType: PaymentType?){
        this.host = activity
        this.delegate = paymentType
        type = 1
	}

    /**
     * Returns true when the URL was sent to another app, or was swallowed, and false to let the
     * web view load it. It casts host to OrderActivity, so only the type 1 branches below call it.
     */
    fun handleUrl(url: String?): Boolean {
        val paymentType = delegate as PaymentType?
        val activity = host
        // Under the DEFAULT gateway, every path returns inside this branch. A null URL, an http(s)
        // URL or a javascript: URL returns false and stays in the web view.
        when (paymentType) {
            PaymentType.DEFAULT -> {
                if (url != null) {
                    val orderActivity = activity as OrderActivity
                    if (!URLUtil.isNetworkUrl(url) && !URLUtil.isJavaScriptUrl(url)) {
                        // A URL that cannot be parsed returns false, leaving it to the web view.
                        val parse = try {
                            Uri.parse(url)
                        } catch (e: Exception) {
                            return false
                        }
                        // intent: URLs go to the activity's own handler, and its result is
                        // returned unchanged.
                        if (parse.scheme == "intent") {
                            return orderActivity.handleIntentUrl(url)
                        }
                        val scheme = parse.scheme
                        // Collects the scheme of every PaymentApp value, so a URL with a known
                        // payment scheme gets the store fallback below.
                        val values = PaymentApp.values()
                        val schemes = ArrayList<String?>(values.size)
                        for (paymentApp in values) {
                            schemes.add(paymentApp.scheme)
                        }
                        if (schemes.contains(scheme)) {
                            val scheme2 = parse.scheme
                            // Only two of the known schemes map to a PaymentApp. Any other known
                            // scheme returns false here without launching anything.
                            val paymentApp = if (scheme2 != "momo") {
                                if (scheme2 == "shopeeid") {
                                    PaymentApp.SHOPEE_PAY
                                } else {
                                    null
                                }
                            } else {
                                PaymentApp.MOMO_PAY
                            }
                            if (paymentApp == null) {
                                return false
                            }
                            try {
                                orderActivity.startActivity(Intent("android.intent.action.VIEW", parse))
                                return true
                            } catch (e: ActivityNotFoundException) {
                                // When no installed app takes the payment URL, the store page for
                                // that app's package is opened, and that call's result is
                                // returned.
                                return AppHelper.openMarketApp(orderActivity, paymentApp.packageName, false)
                            }
                        }
                        // A scheme not in the list is tried once as a VIEW intent. If no activity
                        // handles it, false hands it back to the web view.
                        try {
                            orderActivity.startActivity(Intent("android.intent.action.VIEW", parse))
                            return true
                        } catch (e2: ActivityNotFoundException) {
                            return false
                        }
                    }
                }
                return false
            }

            else -> {
            }
        }

        // Outside the DEFAULT gateway, including a null gateway, a null URL or about:blank counts
        // as handled, so the web view does not navigate.
        if (url == null || url == "about:blank") {
            return true
        }
        val parse2 = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return false
        }
        val scheme3 = parse2.scheme
        // A URL without a scheme skips this switch and goes straight to finishOpen.
        if (scheme3 != null) {
            // intent: URLs go to the activity's handler and mailto/tel return false. http/https
            // pages stay in the web view unless they start with one of two fixed prefixes or end
            // in .apk. For example, a page ending in .html returns false, while a link ending in
            // .apk is opened externally. Any other scheme falls through to finishOpen.
            when (scheme3) {
                "intent" -> return (activity as OrderActivity).handleIntentUrl(url)
                "mailto", "tel" -> return false
                "http", "https" ->
                    return if (!url.startsWith(
                            "http://market.android.com",
                            false
                        ) && !url.startsWith(
                            "http://m.ahnlab.com/kr/site/download",
                            false
                        ) && !url.endsWith(".apk", false)
                    ) {
                        false
                    } else {
                        val orderActivity2 = activity as OrderActivity
                        try {
                            orderActivity2.startActivity(Intent("android.intent.action.VIEW", parse2))
                            true
                        } catch (e3: ActivityNotFoundException) {
                            false
                        }
                    }
            }
        }
        return finishOpen(activity, parse2)
    }

    /**
     * Launches the URI as a VIEW intent and returns false when no activity can take it, which
     * leaves the load to the web view.
     */
    private fun finishOpen(activity: Any?, uri: Uri): Boolean {
        val orderActivity = activity as OrderActivity
        return try {
            orderActivity.startActivity(Intent("android.intent.action.VIEW", uri))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * For type 0, the history is read after every load. Back turns on once a second page has
     * loaded, and forward once the user has gone back. A null web view disables both buttons.
     */
    override fun onPageFinished(webView: WebView?, str: String?) {
        when(type) {
            0 -> {
                super.onPageFinished(webView, str)
                val helpCenterView = this.host as HelpCenterFragment
                val binding = helpCenterView.binding() as WebViewerBinding
                val z = webView?.canGoBack() ?: false
                binding.prevImageView.isEnabled = z
                val forwardBinding = helpCenterView.binding() as WebViewerBinding
                val z2 = webView?.canGoForward() ?: false
                forwardBinding.nextImageView.isEnabled = z2
            }
            else -> {
                super.onPageFinished(webView, str)
            }
        }
    }

    /**
     * Only type 1 with the DEFAULT gateway reacts here. Other gateways and type 0 just pass the
     * error to the base class.
     */
    override fun onReceivedError(webView: WebView?, i10: Int, str: String?, str2: String?) {
        when(type) {
            1 -> {
                super.onReceivedError(webView, i10, str, str2)
                val paymentType = delegate as PaymentType?
                if (paymentType == PaymentType.DEFAULT) {
                    // Replaces the failed page with a blank one before the toast is shown and the
                    // activity is finished.
                    webView?.loadUrl("about:blank")
                    val orderActivity = host as OrderActivity
                    // The message depends on connectivity: when connected, the payment is reported
                    // as failed; otherwise the user is asked to check the network.
                    if (NetworkHelper.isNetworkConnected(orderActivity)) {
                        Toast.makeText(
                            orderActivity,
                            orderActivity.getString(R.string.t_failed_to_process_payment),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            orderActivity,
                            orderActivity.getString(R.string.t_please_check_your_network_connection_or_try_again),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    orderActivity.finish()
                }
            }
            else -> {

                super.onReceivedError(webView, i10, str, str2)
            }
        }
    }

    /**
     * Both overloads split the same way: type 0 asks the presenter and type 1 runs handleUrl.
     * WebView calls one or the other depending on the platform version.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?
    ): Boolean {
        when (type) {
            0 -> {
                // "?.url.toString()" produces the text "null" when there is no request, so the
                // presenter always receives a non-null string, unlike the type 1 branch.
                return (delegate as HelpCenterPresenter).shouldOverrideUrlLoading(
                    webResourceRequest?.url.toString()
                )
            }

            else -> {
                return handleUrl(webResourceRequest?.url?.toString())
            }
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, str: String?): Boolean {
        when (type) {
            0 -> {
                return (delegate as HelpCenterPresenter).shouldOverrideUrlLoading(str)
            }

            else -> {
                return handleUrl(str)
            }
        }
    }
}
