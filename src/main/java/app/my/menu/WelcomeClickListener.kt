/*
 * Handles taps on the welcome view and reaches the presenter through the view's listener, which is
 * cast to MyFragmentHost. actionId 0 starts a repository fetch if clicks are not blocked. 1 opens
 * the notice list, 2 loads notices and any other id opens customer care. Every branch does nothing
 * when the listener is null.
 */
package app.my.menu

import android.view.View
import app.artist.SafeRunner
import app.my.MenuAction
import app.my.MyFragmentAction
import app.my.MyFragmentCallback
import app.my.MyFragmentHost
import app.my.MyPresenterAction
import app.my.MyRepositoryProvider
import co.valmetro.weply.screen.my.MyFragmentPresenter
import co.valmetro.weply.screen.my.view.MyWelcomeView
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleObserveOn

class WelcomeClickListener(
    val welcomeView: MyWelcomeView,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> welcomeView.listener?.let { listener ->
                val presenter = (listener as MyFragmentHost).viewProvider.get() as MyFragmentPresenter
                if (!presenter.isClickBlocked()) {
                    // The fetch result is observed on the Android main thread. MyFragmentAction 5
                    // runs after either outcome through doFinally, MyFragmentAction 6 receives a
                    // success, and an error goes through a MyFragmentCallback that wraps
                    // MyPresenterAction 9.
                    val request: Single<*> = (presenter.repository as MyRepositoryProvider).fetch(presenter.getContext())
                    val scheduler: Scheduler = AndroidSchedulers.mainThread()
                    val scheduled = SingleObserveOn(request, scheduler)
                    val onEach = MyFragmentAction(presenter, 5)
                    val single: Single<*> = SingleDoFinally(scheduled, onEach)
                    val onSuccess = MyFragmentAction(presenter, 6)
                    val onErrorAction = MyPresenterAction(presenter, 9)
                    val onError = MyFragmentCallback(5, onErrorAction)
                    val observer = ConsumerSingleObserver(onSuccess, onError)
                    // Subscribing starts the request, and tryBlock below runs right away instead
                    // of waiting for the fetch to finish.
                    single.subscribe(observer)
                    // The presenter keeps the subscription.
                    presenter.addDisposable(observer)
                    SafeRunner.tryBlock(MenuAction.WELCOME_LOGIN)
                }
            }

            1 -> welcomeView.listener?.let { ((it as MyFragmentHost).viewProvider.get() as MyFragmentPresenter).openNoticeList() }
            2 -> welcomeView.listener?.let { ((it as MyFragmentHost).viewProvider.get() as MyFragmentPresenter).loadNotices() }
            else -> welcomeView.listener?.let { ((it as MyFragmentHost).viewProvider.get() as MyFragmentPresenter).openCustomerCare() }
        }
    }
}
