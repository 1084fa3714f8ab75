/*
 * Acts as a callback whose behaviour is fixed by mode. Mode 0 shows a success or failure toast
 * from a Boolean result. Modes 1 and 2 pass a Throwable to the second invoke. Any other mode opens
 * MainActivity with a Uri. In the Throwable handler, mode 1 shows a failure toast. Every other
 * mode ignores cancellation, then either refreshes the view model or hands the error to the
 * presenter.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.web.WebPresenter
import co.valmetro.weply.screen.main.MainActivity
import java.util.concurrent.CancellationException

class InvoiceResultHandler(
    private val presenter: WebPresenter,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // Mode 0 needs a Boolean argument; anything else throws ClassCastException.
                val success = p1 as Boolean
                (presenter.activity.getBindingView() as WebPageView).showToast(
                    0,
                    presenter.getStringRes(
                        if (success) R.string.order_details_invoice_alret_suecess else R.string.order_details_invoice_alret_fail
                    )
                )
                return Unit
            }
            1, 2 -> {
                // The cast makes this call resolve to the Throwable overload instead of recursing
                // into this method.
                invoke(p1 as Throwable)
                return Unit
            }
            else -> {
                val uri = p1 as Uri
                val intent = MainActivity.createIntent(
                    presenter.activity.hostContext,
                    uri
                )
                // With these flags an existing MainActivity in the task is reused instead of a new
                // instance being stacked.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
                presenter.startActivity(intent)
                return Unit
            }
        }
    }

    operator fun invoke(p1: Throwable) {
        when (mode) {
            1 -> {
                (presenter.activity.getBindingView() as WebPageView).showToast(
                    0,
                    presenter.getStringRes(R.string.order_details_invoice_alret_fail)
                )
            }
            else -> {
                // Cancelled work ends silently, with no toast, refresh or error handling.
                if (p1 is CancellationException) {
                    return
                }
                if (presenter.shouldRefresh()) {
                    // The refresh is observed on the main thread, and the observer gets the
                    // presenter together with the original error.
                    app.async.ops.ObserveOnSource(
                        (presenter.domainInterface as WebViewModel).refresh(),
                        app.async.ui.UiSchedulers.mainThread(),
                        0
                    )
                        .subscribe(
                            app.async.observers.CallbackObserver(
                                0,
                                app.callbacks.ConsumerAdapter(12, AppPackage.INSTANCE),
                                app.callbacks.PairAction(8, presenter, p1)
                            )
                        )
                } else {
                    presenter.handleError(p1)
                }
                return
            }
        }
    }
}
