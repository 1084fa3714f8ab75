/*
 * Reacts to an observed value by running one ShopDetailPresenter action picked by kind.
 */
package shop.detail.callbacks

import androidx.lifecycle.g0_2
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import observers.CallbackObserver

/**
 * Observer that dispatches changes to [ShopDetailPresenter] methods selected by [kind].
 */
class PresenterObserver(
    @JvmField val presenter: ShopDetailPresenter,
    @JvmField val kind: Int,
) : g0_2 {

    override fun a(value: Any?) {
        val p = presenter
        when (kind) {
            0 -> {
                val source = p.createRequest()
                val successFn = PresenterCallback(p, 3)
                val onSuccess = IndexedFunction1Adapter(8, successFn)
                val failureFn = PresenterCallback(p, 4)
                val onError = IndexedFunction1Adapter(9, failureFn)
                // Kind 0 subscribes to a new request with success and failure callbacks and
                // registers the subscription with the presenter for disposal.
                val callback = CallbackObserver(0, onSuccess, onError)
                source.subscribe(callback)
                p.addDisposable(callback)
            }
            1 -> {
                val keys = value as Map<*, *>
                // The right button follows the map only in OPTION state, and it is enabled when
                // the map has entries.
                if (p.viewState == ViewState.OPTION) {
                    val dialog = p.activity.requireView() as ShopDetailView
                    (dialog as ByteValue).setRightButtonEnabled(!keys.isEmpty())
                }
            }
            2 -> p.refresh()
            3 -> p.reload()
            4 -> PurchaseEvent.purchase(p, null, 3)
            // Kind 5 ignores the value.
            5 -> {}
            else -> p.update()
        }
    }
}
