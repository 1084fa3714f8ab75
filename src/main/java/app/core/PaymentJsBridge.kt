/*
 * Exposes postMessage and payment to page JavaScript; since those calls arrive off the main
 * thread, both hand the JSON string to the activity through runOnUiThread.
 */
package app.core

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.dispatch.DispatchRunnable

class PaymentJsBridge(val activity: PaymentActivity, view: WebView) {
    @JavascriptInterface
    fun postMessage(jsonString: String) {
        activity.runOnUiThread(DispatchRunnable(12, activity, jsonString))
    }

    @JavascriptInterface
    fun payment(jsonString: String) {
        activity.runOnUiThread(DispatchRunnable(12, activity, jsonString))
    }

    @JavascriptInterface
    fun getHtml(html: String) {
    }
}
