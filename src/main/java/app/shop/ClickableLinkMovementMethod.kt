/*
 * Takes over touches on a text view's clickable spans, so that releasing over a span starts a
 * shop-countries request instead of running the span's own handling. A press or release is mapped
 * to a character offset. If a clickable span sits at that offset, the event is consumed. On
 * release, the request is observed on the main thread, its success and error go to two presenter
 * handlers, and the observer is registered with the presenter.
 */
package app.shop

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import app.async.jobs.ShippingSingles
import app.dispatch.DispatchSchedulers
import app.observer.CallbackObserver
import app.rx.SingleHelper
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import app.shop.ShopPresenterCallback as PresenterResultHandler

class ClickableLinkMovementMethod(val fragment: ShopDataFragment) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        // Null arguments fall through to the default handling unchanged.
        if (widget == null || buffer == null || event == null) return super.onTouchEvent(widget, buffer, event)
        val action = event.action
        // Actions 0 and 1 are MotionEvent ACTION_DOWN and ACTION_UP; moves and other actions go
        // straight to the default handling.
        if (action == 0 || action == 1) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Removing padding and adding scroll turns view coordinates into layout coordinates;
            // e.g. x 40 with 16 left padding and scrollX 0 gives layout x 24.
            val tempX = x - widget.totalPaddingLeft
            val tempY = y - widget.totalPaddingTop
            val touchX = tempX + widget.scrollX
            val touchY = tempY + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(touchY), touchX.toFloat())
            val spans = buffer.getSpans(offset, offset, ClickableSpan::class.java)
            if (spans.isNotEmpty()) {
                // Only the release starts the request; a press on a span is consumed with no other
                // effect.
                if (action == 1) {
                    val presenter = fragment.getPresenter() as ShopFragmentPresenter
                    if (!presenter.isBlocked()) {
                        val request = ShippingSingles.fetchShopCountries()
                        val single = SingleHelper.observeOnScheduler(request, request, DispatchSchedulers.mainThread(), 0)
                        val onSuccess = ConsumerAdapter(20, PresenterResultHandler(presenter, 2))
                        val onError = ConsumerAdapter(21, PresenterResultHandler(presenter, 3))
                        val observer = CallbackObserver(0, onSuccess, onError)
                        single.subscribe(observer)
                        // Adding the observer to the presenter's disposables ties the
                        // subscription's lifetime to the presenter.
                        presenter.addDisposable(observer)
                    }
                }
                return true
            }
            // A touch outside any span clears the text selection before the default handling.
            Selection.removeSelection(buffer)
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
