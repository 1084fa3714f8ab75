/*
 * Shows zoomable content in a WebView nested inside a NestedScrollView. It decides who gets touch
 * events: the WebView pans while it is zoomed and not at its vertical edge, otherwise the parent
 * scroll takes over. onOverScrolled records whether the last scroll hit a vertical edge. A scroll
 * listener on the view tree runs checkZoomState, which drops out of zoom once the parent has
 * scrolled past the view's top or bottom. The first zoom-in per logger is logged through the shop
 * detail presenter.
 */
package co.valmetro.weply.screen.common.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import app.artist.SafeRunner
import shop.detail.callbacks.PinchZoomAction as ImageZoomLogBlock
import shopdetail.ShopDetailZoomListener
import app.artist.shop.CustomWebViewClient
import widgets.ZoomableWebViewJsInterface
import widgets.ZoomableWebViewListener

class ImageZoomableWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs, 0) {

    /**
     * When set, this must be a ShopDetailZoomListener whose host presenter is a
     * ShopDetailPresenter, because setZoomed casts to both on zoom-in.
     */
    var listener: ZoomableWebViewListener? = null

    var firstScaleX = 0f

    private var imageHeight = 0

    private var zoomed = false

    /**
     * This is true when the last over-scroll was clamped vertically, that is, the content hit its
     * top or bottom edge. It is reset on zoom-out.
     */
    var clamped = false

    /**
     * When no parent is set, checkZoomState uses 0 for both the scroll position and the height.
     */
    private var parentScrollView: NestedScrollView? = null

    private val zoomEnabled = true

    /**
     * The listener is kept in a field so the same instance can be removed in onDetachedFromWindow.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        checkZoomState(this)
    }

    init {
        // JavaScript must be on for the page to reach the interface registered below under the
        // name ZoomableWebView.
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true
        // With these two settings, the page uses a wide viewport and starts zoomed out to fit the
        // view's width.
        settings.loadWithOverviewMode = true
        webViewClient = CustomWebViewClient(this, 0)
        addJavascriptInterface(ZoomableWebViewJsInterface(this), "ZoomableWebView")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while attached and removed on detach, before super runs.
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        super.onDetachedFromWindow()
    }

    fun setImageHeight(height: Int) {
        // A height of 0, or the same height again, is ignored. A new height is written back
        // through layoutParams so the view lays out again at that height.
        if (height == 0 || imageHeight == height)
            return
        imageHeight = height
        this.layoutParams = this.layoutParams.also {
            it.height = imageHeight
        }
    }

    fun setParentScrollView(scrollView: NestedScrollView) {
        parentScrollView = scrollView
    }

    internal fun setZoomed(isZoomed: Boolean) {
        // This runs only on a real change from zoomed to unzoomed. Toggling overview mode and
        // calling setInitialScale(0) sends the page back to its default fitted scale.
        if (!isZoomed && zoomed != isZoomed && zoomEnabled) {
            settings.loadWithOverviewMode = false
            settings.loadWithOverviewMode = true
            setInitialScale(0)
        }
        if (isZoomed) {
            val listener = this.listener
            if (listener != null) {
                val presenter = (listener as ShopDetailZoomListener).host.requirePresenter() as ShopDetailPresenter
                val saleDetail = presenter.detailState().saleDetail.value
                if (saleDetail != null) {
                    val saleId = presenter.saleId
                    // This is null when no option counts are selected. Otherwise it holds the id
                    // of each selected option.
                    val optionIds = presenter.detailState().selectedOptionCounts?.mapTo(ArrayList()) { it.option.id }
                    val saleProperty = presenter.saleProperty
                    val zoomLogger = presenter.zoomLogger
                    // the zoom is logged only once per logger
                    if (!zoomLogger.logged) {
                        zoomLogger.logged = true
                        SafeRunner.tryBlock(ImageZoomLogBlock(saleId, saleDetail, optionIds, saleProperty))
                    }
                }
            }
        } else {
            // Leaving zoom clears the edge flag, so the next zoom starts with the WebView owning
            // its touches.
            clamped = false
        }
        zoomed = isZoomed
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A two-finger gesture, or a zoom away from an edge, stops ancestors from intercepting.
        // With one finger and no zoom, or a zoom that has hit an edge, the parent scroll view may
        // take the gesture.
        requestDisallowInterceptTouchEvent((zoomed && !clamped) || ((event?.pointerCount ?: 0) > 1))
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // This is updated on every over-scroll, so it reflects only the latest scroll.
        clamped = clampedY
    }

    companion object {
        /**
         * For example, take a parent top of 100, a parent scroll height of 800 and a web view
         * height of 600. While zoomed at the top edge, a scroll position of 50 is below 100, so
         * zoom ends. At the bottom edge, a position of 0 gives 0 − 100 + 800 = 700, which exceeds
         * 600, so zoom ends.
         */
        private fun checkZoomState(webView: ImageZoomableWebView) {
            val visibleRect = Rect()
            webView.getLocalVisibleRect(visibleRect)
            val y = webView.parentScrollView?.scrollY ?: 0
            val top = (webView.parent as? View)?.top ?: 0
            val height = webView.parentScrollView?.height ?: 0
            if (webView.zoomed && webView.clamped) {
                if (visibleRect.top == 0) {
                    if (y < top)
                        webView.setZoomed(false)
                } else if (visibleRect.bottom == webView.computeVerticalScrollRange()) {
                    if (y - top + height > webView.height)
                        webView.setZoomed(false)
                }
            }
        }
    }

}
