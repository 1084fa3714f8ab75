/*
 * Shows JavaScript alert and confirm dialogs from a WebView as native dialogs, and shows
 * fullscreen custom views. Only one dialog is kept in `dialog`, and opening a new one dismisses
 * the old one. Only one custom view is kept in `customView`. Showing it adds the view to the
 * window and allows sensor rotation, and hiding it removes the view and forces portrait.
 */
package app.web.bridge

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.alert.AlertDialogBuilder
import app.artist.ActivityDialogHelper
import app.dialog.DialogWrapper
import app.log.Logger2
import co.valmetro.weply.R

open class WebChromeHandler(val uiView: ActivityDialogHelper) : WebChromeClient() {

    /**
     * This holds the most recently shown JavaScript dialog, and `onCloseWindow` dismisses it.
     */
    var dialog: DialogWrapper? = null

    var customView: View? = null
    /**
     * This is kept so the WebView can be told when the fullscreen view is gone.
     */
    var customViewCallback: CustomViewCallback? = null

    final override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        dialog?.dismiss()
    }

    final override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // A null view, a blank message or a finishing or destroyed activity skips the dialog.
        // Execution then falls through to cancel the result and return true.
        if (view != null && !message.isNullOrBlank()) {
            uiView.run {
                if (activity.isFinishing.not() &&
                    activity.isDestroyed.not()) {
                    // The previous dialog is dismissed before it is replaced, so only one dialog
                    // is tracked.
                    dialog?.dismiss()
                    dialog = DialogWrapper(AlertDialogBuilder(activity).apply {
                        title = null
                        this.message = message
                        setPositiveText(view.context.getString(R.string.t_ok))
                        positiveListener = JsDialogAction(result, 0)
                        // The dialog cannot be cancelled by back or by an outside touch, so the OK
                        // button is the only way to resolve the result.
                        cancelable = false
                        canceledOnTouchOutside = false
                    }).also {
                        it.show()
                    }
                    // Returns whether the new dialog is showing, or false when `dialog` is null.
                    return dialog?.isShowing() ?: false
                }
            }
        }
        result?.cancel()
        // Returning true tells the WebView that the client handled the dialog, and `result` was
        // already cancelled.
        return true
    }

    final override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (view != null && !message.isNullOrBlank()) {
            uiView.run {
                if (activity.isFinishing.not() &&
                    activity.isDestroyed.not()) {
                    dialog?.dismiss()
                    dialog = DialogWrapper(AlertDialogBuilder(activity).apply {
                        title = null
                        this.message = message
                        setPositiveText(view.context.getString(R.string.t_ok))
                        positiveListener = JsDialogAction(result, 1)
                        negativeText = view.context.getString(R.string.t_cancel)
                        // The Cancel button uses index 2, which cancels, so the page's confirm()
                        // call receives false.
                        negativeListener = JsDialogAction(result, 2)
                        cancelable = false
                        canceledOnTouchOutside = false
                    }).also {
                        it.show()
                    }
                    return dialog?.isShowing() ?: false
                }
            }
        }
        result?.cancel()
        return true
    }

    final override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        // A second request while a view is showing is refused at once by reporting it hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customViewCallback = callback
        customView = view
        (uiView.activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(
            view,
            WindowManager.LayoutParams()
        )
        uiView.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        super.onShowCustomView(view, callback)
    }

    final override fun onHideCustomView() {
        super.onHideCustomView()
        // This returns early when no custom view is showing, so removeView never gets null.
        if (customView == null) return

        uiView.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (uiView.activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(customView)
        // The field is cleared before the callback runs.
        customView = null
        try {
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        } catch (e: Exception) {
            // When the callback throws, the error is reported and `customViewCallback` keeps its
            // old value, because the assignment above was skipped.
            Logger2.report()
        }
    }
}
