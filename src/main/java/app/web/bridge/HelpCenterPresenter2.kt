package app.web.bridge

/**
 * A presenter whose web view hands its links to it first (CustomWebViewClient mode 1): true when
 * the presenter took the link, false when the web view should load it.
 */
interface HelpCenterPresenter2 {
    fun shouldOverrideUrlLoading(url: String?): Boolean
}
