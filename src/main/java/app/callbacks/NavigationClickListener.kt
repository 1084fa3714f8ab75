/*
 * Handles a click by moving the bound web view one page back when direction is 0 and one page
 * forward for any other value.
 */
package app.callbacks

import android.view.View
import app.databinding.WebViewerBinding

class NavigationClickListener(val binding: WebViewerBinding, val direction: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (direction) {
            0 -> binding.webView.goBack()
            else -> binding.webView.goForward()
        }
    }
}
