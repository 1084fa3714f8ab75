/*
 * Handles the two buttons of the sold-out removal dialog. Kind 0 shows loading and sends the
 * removeSoldOut request through ApiGateway, observed on the main thread; any other kind only hides
 * loading. Each branch records the user's choice through SafeRunner.tryBlock.
 */
package app.cart.actions

import api.ApiGateway
import app.artist.SafeRunner
import app.callbacks.ConsumerAdapter
import app.callbacks.RequestBlocks
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import app.reactive.android.MainThreadSchedulers
import app.reactive.observers.CallbackObserver
import app.reactive.single.ScheduledSingle
import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartDialogClickListener(
    val presenter: CartFragmentPresenter,
    val kind: Int
) : DialogClickListener2 {
    override fun onClick(dialog: SimpleListDialog) {
        when (kind) {
            0 -> {
                val p = presenter
                p.showLoading(true)
                val request = ApiGateway.call(RequestBlocks.removeSoldOut)
                val observed = ScheduledSingle(request, MainThreadSchedulers.main(), 0)
                // On success, CartPresenterTask kind 6 falls into its else branch: it marks the
                // presenter initialized, refetches the cart and hides loading. Errors reach
                // CartErrorAction kind 4.
                val observer = CallbackObserver(
                    0,
                    CartPresenterTask(p, 6),
                    ConsumerAdapter(18, CartErrorAction(p, 4))
                )
                observed.subscribe(observer)
                p.addDisposable(observer)
                // The confirm event is recorded right after subscribing, before the request has
                // finished.
                SafeRunner.tryBlock(SoldOutTracker.SOLD_OUT_CONFIRM)
            }
            else -> {
                presenter.hideLoading()
                SafeRunner.tryBlock(SoldOutTracker.SOLD_OUT_CANCEL)
            }
        }
    }
}
