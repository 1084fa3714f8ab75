/*
 * Handles taps on the profile header, one instance per control, and picks the action by kind: 0
 * name, 1 logout, 2 cash, and any other value rewards. At click time it walks from the owner's
 * listener to the adapter's host and that host view's presenter. It returns quietly if the
 * listener or host is null or the presenter reports blocked. Each branch then records its
 * MenuAction through presenter.safeRunner.tryBlock.
 */
package app.my.menu

import android.view.View
import app.my.MenuAction
import app.my.MyFragmentAction
import app.my.MyFragmentCallback
import app.my.MyPresenterAction
import app.my.MyRepository
import app.my.mynx.NxTabType
import app.rx.android.MainThreadSchedulers
import app.rx.completable.ObserveOnCompletable
import app.rx.observers.CallbackObserver
import co.valmetro.weply.screen.my.MyFragmentPresenter
import co.valmetro.weply.screen.my.mynx.MyNXTabActivity

class ProfileClickListener(
        val owner: ProfileView,
        val kind: Int
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            val listener = owner.listener ?: return
            // The cast requires the owner's listener to be a ProfileListener2. Any other
            // ProfileListener throws ClassCastException here.
            val host = (listener as ProfileListener2).adapter.host ?: return
            val presenter = host.view.presenter as MyFragmentPresenter
            if (presenter.isBlocked()) return
            when (kind) {
                0 -> {
                    presenter.observeLoginState(presenter.fragment, presenter.activity)
                    presenter.safeRunner.tryBlock(MenuAction.NAME)
                }
                1 -> {
                    val logout = (presenter.repository as MyRepository).logout()
                    // The logout result is observed on the main thread. After subscribing, the
                    // observer is handed to the presenter's addDisposable.
                    val completable = ObserveOnCompletable(logout, MainThreadSchedulers.mainThread(), 0)
                    val onComplete = MyFragmentAction(presenter, 3)
                    val errorAction = MyPresenterAction(presenter, 10)
                    val onError = MyFragmentCallback(3, errorAction)
                    val observer = CallbackObserver(0, onError, onComplete)
                    completable.subscribe(observer)
                    presenter.addDisposable(observer)
                    presenter.safeRunner.tryBlock(MenuAction.LOGOUT)
                }
                2 -> {
                    // The cash and rewards taps open the same activity on different tabs, and both
                    // use request code 10002.
                    presenter.launchForResult(MyNXTabActivity.createIntent(presenter.activity, NxTabType.CASH), 10002)
                    presenter.safeRunner.tryBlock(MenuAction.CASH)
                }
                else -> {
                    presenter.launchForResult(MyNXTabActivity.createIntent(presenter.activity, NxTabType.REWARDS), 10002)
                    presenter.safeRunner.tryBlock(MenuAction.REWARDS)
                }
            }
        }
    }
