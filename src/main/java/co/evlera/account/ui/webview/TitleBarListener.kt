package co.evlera.account.ui.webview

import co.evlera.account.ui.widget.TitleBarView

/** The web view's title bar: close (and back, which it does not show) close the page. */
internal class TitleBarListener(private val listener: WebViewListener) : TitleBarView.OnTitleBarViewListener {
    override fun onBackClick() {
        listener.closeWebView(null)
    }

    override fun onCloseClick() {
        listener.closeWebView(null)
    }
}
