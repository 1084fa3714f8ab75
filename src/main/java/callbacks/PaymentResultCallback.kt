package callbacks

import app.core.PaymentActivity
import android.net.Uri
import app.core.ResponseData
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.more.help.HelpCenterPresenter
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KakaoPayActivity
import co.valmetro.weply.screen.shop.order.OrderActivity
import co.valmetro.weply.screen.shop.order.TossActivity

/**
 * The payment screens' and the help center's callbacks, kinds 0 and 3 to 7 of app.callbacks.LambdaDispatcher (whose other
 * kinds are Kotlin-reflection internals that do not build here): kind 0 opens the main screen with
 * the help center's shop link ([target] a HelpCenterPresenter); kind 3 closes the payment screen
 * ([target] a PaymentActivity, when the payment page's request fails); kinds 4 to 7 show the
 * payment page's HTML that the request answered in the screen's WebView (4 EximbayActivity,
 * 5 KakaoPayActivity, 6 OrderActivity, any other TossActivity), or close the screen when there is
 * none. The order URL is the base URL, so the page's relative links resolve against it.
 */
class PaymentResultCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    fun showResponse(response: ResponseData) {
        val html = response.data
        when (kind) {
            4 -> {
                val activity = target as EximbayActivity
                if (!html.isNullOrBlank()) {
                    activity.binding.webView.loadDataWithBaseURL(activity.orderUrl, html, "text/html", "utf-8", null)
                } else {
                    activity.finish()
                }
            }
            5 -> {
                val activity = target as KakaoPayActivity
                if (!html.isNullOrBlank()) {
                    activity.binding.webView.loadDataWithBaseURL(activity.orderUrl, html, "text/html", "utf-8", null)
                } else {
                    activity.finish()
                }
            }
            6 -> {
                val activity = target as OrderActivity
                if (!html.isNullOrBlank()) {
                    activity.binding.webView.loadDataWithBaseURL(activity.orderUrl, html, "text/html", "utf-8", null)
                } else {
                    activity.finish()
                }
            }
            else -> {
                val activity = target as TossActivity
                if (!html.isNullOrBlank()) {
                    activity.binding.webView.loadDataWithBaseURL(activity.orderUrl, html, "text/html", "utf-8", null)
                } else {
                    activity.finish()
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val presenter = target as HelpCenterPresenter
                val intent = MainActivity.createIntent(presenter.activity.hostContext, p1 as Uri)
                // single top, clear top and reorder to front
                intent.flags = intent.flags or 0x24020000
                presenter.startActivity(intent)
            }
            3 -> (target as PaymentActivity).finish()
            else -> showResponse(p1 as ResponseData)
        }
        return Unit
    }
}
