/*
 * Adapts WebView popup, close and JavaScript dialog handling to several payment screens, choosing
 * the behaviour from primaryPaymentKind. Only kind 4 intercepts popups and JS alert or confirm. A
 * popup gets a new WebView inside a full-screen Dialog, and that WebView gets its own client of
 * kind 3 with the Dialog as parent, so a later window.close() from the popup dismisses it. JS
 * dialogs are kept in orderActivity.jsDialog so that closing the window can dismiss them, while
 * the other kinds finish their activity on close.
 */
package app.core

import android.app.Dialog
import android.os.Message
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport
import android.webkit.WebViewClient

import app.alert.AlertDialogBuilder
import app.artist.DismissDispatchListener
import app.dialog.SimpleListDialog
import app.web.bridge.JsDialogAction
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KakaoPayActivity
import co.valmetro.weply.screen.shop.order.KomojuActivity
import co.valmetro.weply.screen.shop.order.OrderActivity
import co.valmetro.weply.screen.shop.order.TossActivity

// The type of windowParent depends on primaryPaymentKind: an activity, or the popup Dialog for kind 3.
class PaymentWebChromeClient(
    private val windowParent: Any?,
    private val primaryPaymentKind: Int
) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        return when (primaryPaymentKind) {
            4 -> {
                if (isDialog) {
                    val orderActivity = windowParent as OrderActivity
                    val webView = WebView(orderActivity)
                    var dialog: Dialog? = null

                    // When the activity is finishing, no Dialog is made, but the WebView is still
                    // built and returned. The nested client then gets a null parent, which the
                    // kind 3 branch of onCloseWindow tolerates.
                    if (!orderActivity.isFinishing) {
                        dialog = Dialog(orderActivity)
                        dialog.setContentView(webView)
                        dialog.window?.attributes?.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        dialog.setOnDismissListener(DismissDispatchListener(webView, 8))
                        // Back presses step through the popup's history first and dismiss the
                        // dialog only when no history is left.
                        dialog.setOnKeyListener(WebViewBackKeyListener(webView))
                        dialog.show()
                    }

                    with(webView) {
                        settings.javaScriptEnabled = true
                        webViewClient = WebViewClient()
                        webChromeClient = PaymentWebChromeClient(dialog, 3)
                    }

                    (resultMsg?.obj as? WebViewTransport)?.webView = webView
                    // The transport must hold the new WebView before the message is sent, because
                    // sending it is what hands that WebView to the opener. With a null resultMsg
                    // nothing is delivered, but true is still returned.
                    resultMsg?.sendToTarget()
                    true
                } else {
                    super.onCreateWindow(view, false, isUserGesture, resultMsg)
                }
            }
            else -> super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }

    override fun onCloseWindow(view: WebView?) {
        when (primaryPaymentKind) {
            0 -> {
                super.onCloseWindow(view)
                (windowParent as EximbayActivity).finish()
            }
            1 -> {
                super.onCloseWindow(view)
                (windowParent as KakaoPayActivity).finish()
            }
            2 -> {
                super.onCloseWindow(view)
                (windowParent as KomojuActivity).finish()
            }
            // The popup's Dialog is dismissed before super, unlike the other branches; a null
            // parent is simply skipped.
            3 -> {
                (windowParent as Dialog?)?.dismiss()
                super.onCloseWindow(view)
            }
            // For the order screen only the open JS dialog is closed, and the activity stays.
            4 -> {
                super.onCloseWindow(view)
                (windowParent as OrderActivity).jsDialog?.dismiss()
            }
            else -> {
                // Any kind outside 0 to 4 is treated as TossActivity, so a parent of another type
                // fails the cast.
                super.onCloseWindow(view)
                (windowParent as TossActivity).finish()
            }
        }
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        return when (primaryPaymentKind) {
            4 -> {
                // Returning true means this client owns the JsResult, so it is cancelled here to
                // release the page's blocked alert call instead of leaving it waiting.
                if (view == null || message.isNullOrBlank()) {
                    result?.cancel()
                    return true
                }

                val orderActivity = windowParent as OrderActivity
                // A dialog cannot be shown on a finishing or destroyed activity, so the alert is
                // cancelled instead.
                if (orderActivity.isFinishing || orderActivity.isDestroyed) {
                    result?.cancel()
                    return true
                }

                SimpleListDialog(
                    buildJsDialogState(
                        activity = orderActivity,
                        message = message,
                        primaryAction = JsDialogAction(result, 3),
                        cancelable = false
                    )
                ).also { orderActivity.jsDialog = it }.show()

                // True only if show() left the dialog visible; false lets WebView fall back to its
                // default handling.
                orderActivity.jsDialog?.isShowing ?: false
            }
            else -> super.onJsAlert(view, url, message, result)
        }
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        return when (primaryPaymentKind) {
            4 -> {
                if (view == null || message.isNullOrBlank()) {
                    result?.cancel()
                    return true
                }

                val orderActivity = windowParent as OrderActivity
                if (orderActivity.isFinishing || orderActivity.isDestroyed) {
                    result?.cancel()
                    return true
                }

                SimpleListDialog(
                    buildJsDialogState(
                        activity = orderActivity,
                        message = message,
                        primaryAction = JsDialogAction(result, 4),
                        secondaryAction = JsDialogAction(result, 5),
                        cancelable = false
                    )
                ).also { orderActivity.jsDialog = it }.show()

                orderActivity.jsDialog?.isShowing ?: false
            }
            else -> super.onJsConfirm(view, url, message, result)
        }
    }

    /**
     * Makes an untitled dialog with an OK button, plus a Cancel button only when secondaryAction
     * is given. Because touches outside are ignored, a non-cancelable dialog closes only through
     * its buttons or a direct dismiss.
     */
    private fun buildJsDialogState(
        activity: OrderActivity,
        message: String,
        primaryAction: JsDialogAction,
        secondaryAction: JsDialogAction? = null,
        cancelable: Boolean
    ): AlertDialogBuilder {
        return AlertDialogBuilder(activity).apply {
            title = null
            this.message = message
            setPositiveButtonText(activity.getString(R.string.t_ok))
            positiveAction = primaryAction
            secondaryAction?.let {
                negativeText = activity.getString(R.string.t_cancel)
                negativeAction = it
            }
            this.cancelable = cancelable
            canceledOnTouchOutside = false
        }
    }
}
