package widgets

/** What an ImageZoomableWebView tells about its zoom (the product detail's listener). */
interface ZoomableWebViewListener
