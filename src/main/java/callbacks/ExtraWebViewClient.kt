package callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.PaymentGatewayType
import app.util.AppHelper
import co.valmetro.weply.screen.shop.order.OrderActivity

/**
 * OrderActivity's page client. Every link is first shown to the activity (checkUri keeps the
 * payment's status and order number from the return link); http(s) pages load in the WebView,
 * intent: links open their app (or its store page), and any other scheme opens the app that
 * handles it. On Toss's overseas page a missing Toss app opens Toss's store page.
 */
class ExtraWebViewClient(val activity: OrderActivity, val paymentType: PaymentGatewayType?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handle(request?.url?.toString())

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handle(url)

    private fun handle(url: String?): Boolean {
        if (url == null) return false
        val uri = Uri.parse(url)
        activity.checkUri(uri)
        return when (uri.scheme) {
            "http", "https" -> false
            "intent" -> activity.handleIntentUrl(url)
            else -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                true
            } catch (e: ActivityNotFoundException) {
                if (paymentType == PaymentGatewayType.TOSS_OVERSEAS) {
                    AppHelper.openMarketApp(activity, "viva.republica.toss", false)
                } else {
                    false
                }
            }
        }
    }
}
