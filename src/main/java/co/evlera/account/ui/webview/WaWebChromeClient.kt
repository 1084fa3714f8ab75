/*
 * Shows a web page's JavaScript alert and confirm calls as the app's own SimpleDialog with
 * localized buttons, and passes the page's window close on to the listener. A single dialog field
 * is shared by all three callbacks, so at most one of these dialogs is open. Each dialog is not
 * cancelable, so the script stays paused until the user taps a button.
 */
package co.evlera.account.ui.webview

import android.app.Activity
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import co.evlera.account.R
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder

internal class WaWebChromeClient(private val activity: Activity, private val listener: WebViewListener) : WebChromeClient() {

    /**
     * Each new dialog dismisses the previous one first, and onCloseWindow dismisses it so it does
     * not outlive the page.
     */
    private var dialog: SimpleDialog? = null

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        dialog?.dismiss()
        listener.closeWebView()
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // With no message or no usable activity, the alert is confirmed at once and true is
        // returned, so the script goes on without any dialog.
        if (view == null || message.isNullOrBlank() || activity.isFinishing || activity.isDestroyed) {
            result?.confirm()
            return true
        }
        dialog?.dismiss()
        dialog = SimpleDialog(
            Builder(activity)
                .setTitle(null)
                .setContent(message)
                .setBtnConfirmText(view.context.getString(R.string.wa_button_ok))
                .onConfirm { result?.confirm() }
                .setCancelable(false)
        )
        dialog?.show()
        return dialog?.isShowing ?: false
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Here cancel makes the page's confirm() return false, as if the user had declined.
        if (view == null || message.isNullOrBlank() || activity.isFinishing || activity.isDestroyed) {
            result?.cancel()
            return true
        }
        dialog?.dismiss()

        dialog = SimpleDialog(
            Builder(activity)
                .setTitle(null)
                .setContent(message)
                .setBtnConfirmText(view.context.getString(R.string.wa_button_ok))
                .onConfirm { result?.confirm() }
                .setBtnCancelText(view.context.getString(R.string.wa_button_cancel))
                .onCancel { result?.cancel() }
                .setCancelable(false)
        )
        dialog?.show()
        return dialog?.isShowing ?: false
    }

}
