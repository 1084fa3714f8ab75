/*
 * Handles taps on the option picker's background, add-to-cart button and buy-now button, choosing
 * the behaviour from the type given at construction. Type 0 closes the picker. It signals
 * loadingState and releases the presenter's lock, unless the lock is already held. The two button
 * types need a loaded sale detail and a free lock. They take the lock and hide the keyboard, then
 * subscribe to an already-complete Completable observed on the Android main thread. On completion
 * SaleDetailRunnable runs that button's action, errors go to the handler adapter, and doFinally
 * hands control to ShopDetailOptionRunnable to release the lock. A second tap is ignored while
 * isLocked() reports true.
 */
package shop.detail.option

import android.view.View
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableObserveOn
import java.util.concurrent.TimeUnit
import shop.detail.callbacks.IndexedFunction1Adapter

/**
 * type selects the behaviour: 0 is the background, 1 is add to cart, and 2 (or any other value) is
 * buy now, matching how ShopDetailOptionView2.bindContext wires the three listeners.
 */
class OptionClickListener(
    private val optionView: ShopDetailOptionView2,
    private val type: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        // Emits nothing and completes at once, so it only serves to defer the button action onto
        // the main thread through observeOn.
        val source = io.reactivex.Completable.complete()
        when (type) {
            0 -> {
                // Click close button
                val presenter = optionView.getPresenter() as ShopDetailOptionFragmentPresenter
                // The close path does nothing while the lock is held, so a pending button action
                // is not interrupted by a background tap.
                if (!presenter.isLocked()) {
                    // Each tap assigns a new Any(), so every close counts as a distinct value for
                    // whatever observes loadingState.
                    presenter.viewModel.loadingState.value = Any()
                    presenter.releaseLock()
                }
                return
            }
            1 -> {
                val presenter = optionView.getPresenter() as ShopDetailOptionFragmentPresenter
                val saleDetail = presenter.viewModel.saleDetail.value
                // Nothing happens if the sale detail has not loaded yet (null) or an earlier
                // button action still holds the lock.
                if (saleDetail != null && !presenter.isLocked()) {
                    // The lock is taken before subscribing; releaseAction in doFinally is what
                    // frees it again.
                    presenter.lock(true)
                    (presenter.fragment.fragmentView as ShopDetailOptionView2).hideKeyboard()
                    val delayed = source
                    val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                    // observeOn posts completion to the main thread's queue, so the action runs
                    // after this onClick returns, not inside it.
                    val observeOn: io.reactivex.Completable = CompletableObserveOn(delayed, scheduler)
                    val releaseAction = ShopDetailOptionRunnable(presenter, 0)
                    val clickAction = SaleDetailRunnable(presenter, saleDetail, 0)
                    val handler = IndexedFunction1Adapter(20, OptionCountFunctions.ADD_TO_CART_HANDLER)
                    // The first argument receives errors and the second runs on completion, so
                    // clickAction fires only if the chain completes normally.
                    val observer = CallbackCompletableObserver(handler, clickAction)
                    // Fatal errors are reported and passed out wrapped in a NullPointerException
                    try {
                        // doFinally runs after completion, error or disposal, so the lock is
                        // released on every path.
                        observeOn.doFinally(releaseAction).subscribe(observer)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        io.reactivex.plugins.RxJavaPlugins.onError(e)
                        val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        wrapped.initCause(e)
                        throw wrapped
                    }
                    // The observer is also a Disposable and is handed to the presenter to be
                    // tracked with its other subscriptions.
                    presenter.addDisposable(observer)
                }
                return
            }
            else -> {
                // Same sequence as type 1, but with the buy-now variants: type 1 runnables and
                // BUY_NOW_HANDLER.
                val presenter = optionView.getPresenter() as ShopDetailOptionFragmentPresenter
                val saleDetail = presenter.viewModel.saleDetail.value
                if (saleDetail != null && !presenter.isLocked()) {
                    presenter.lock(true)
                    (presenter.fragment.fragmentView as ShopDetailOptionView2).hideKeyboard()
                    val delayed = source
                    val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                    val observeOn: io.reactivex.Completable = CompletableObserveOn(delayed, scheduler)
                    val releaseAction = ShopDetailOptionRunnable(presenter, 1)
                    val clickAction = SaleDetailRunnable(presenter, saleDetail, 1)
                    val handler = IndexedFunction1Adapter(21, OptionCountFunctions.BUY_NOW_HANDLER)
                    val observer = CallbackCompletableObserver(handler, clickAction)
                    // Fatal errors are reported and passed out wrapped in a NullPointerException
                    try {
                        observeOn.doFinally(releaseAction).subscribe(observer)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        io.reactivex.plugins.RxJavaPlugins.onError(e)
                        val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        wrapped.initCause(e)
                        throw wrapped
                    }
                    presenter.addDisposable(observer)
                }
                return
            }
        }
    }
}
