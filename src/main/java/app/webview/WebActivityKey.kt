package app.webview

/**
 * How the web screen is closed and animated: BACK slides in from the right, MODAL from the
 * bottom, CLOSE keeps the default transition and shows a close button.
 */
enum class WebActivityKey {
    BACK,
    CLOSE,
    MODAL
}
