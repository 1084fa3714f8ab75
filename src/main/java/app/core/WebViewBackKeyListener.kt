/*
 * Handles the back key for a dialog hosting a WebView: key-down is consumed, and key-up goes back
 * in the WebView's history, or dismisses the dialog when there is no history.
 */
package app.core

import android.content.DialogInterface
import android.view.KeyEvent
import android.webkit.WebView

class WebViewBackKeyListener(
    private val backTarget: WebView
) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }

        if (event != null && event.action != KeyEvent.ACTION_UP) {
            return true
        }

        if (backTarget.canGoBack()) {
            backTarget.goBack()
        } else {
            dialog.dismiss()
        }

        return true
    }
}
