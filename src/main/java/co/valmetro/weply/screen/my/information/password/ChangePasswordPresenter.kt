/*
 * Runs the password-change screen: it sets the title, sends the change request and refreshes on
 * lifecycle events. changePassword chains RxJava Single stages, starting from the user loaded by
 * the model and flat-mapping it into a request built from the name and new password. Results come
 * back on the main thread, and the observer is registered as a disposable of the presenter.
 * onStart and onResume share the needsRefresh flag, and initView clears it so the first showing
 * does not trigger a refresh.
 */
package co.valmetro.weply.screen.my.information.password

import action.PresenterAction
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.b_2
import bo.app.c7_2
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import common.Analytics
import consumer.ErrorConsumer
import core.BaseActivity
import handler.ResultHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import mapper.RequestMapper
import passwordscreen.ChangePasswordDomain
import passwordscreen.ChangePasswordDomainInterface
import passwordscreen.ChangePasswordEvent
import passwordscreen.ChangePasswordPresenterInterface
import passwordscreen.ChangePasswordViewInterface
import vi.k_2

class ChangePasswordPresenter(activity: BaseActivity, model: ChangePasswordDomain) : BaseExceptionPresenter<ChangePasswordViewInterface, ChangePasswordDomainInterface>(activity, model), ChangePasswordPresenterInterface {

    val analytics: Analytics = Analytics()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        refresh()
    }

    override fun changePassword(name: String?, passwordNew: String?) {
        // Ignores the call while a load is in progress, so repeated taps cannot start overlapping
        // requests.
        if (isLoading) return
        val account = model.loadUser()
        // The user emitted by loadUser is flat-mapped into the request, so the request is only
        // built after the user has loaded.
        val request = SingleFlatMap(account, RequestMapper(this, name, passwordNew, 3))
        val subscribed = k_2(request, c7_2(this, 18))
        val finished = SingleFlatMap(subscribed, PresenterAction(this, 20))
        // Switches delivery to the Android main thread so the result and error handlers can update
        // the view.
        val observed = SingleObserveOn(finished, AndroidSchedulers.mainThread())
        val observer = qi.c_2(ResultHandler(this, 13), ErrorConsumer(this, 15))
        observed.subscribe(observer)
        // Registering the observer lets it be disposed together with the presenter's other
        // subscriptions.
        addDisposable(observer)
    }

    override fun onBackPressed(): Boolean {
        // Never consumes the back press.
        return false
    }

    /* Activity lifecycle */

    override fun initView(context: Context, intent: Intent?) {
        super.initView(context, intent)
        view().setTitleText(getString(R.string.t_change_password))
        // Cleared after setup so onStart and onResume do not refresh a screen that has just been
        // built.
        needsRefresh = false
    }

    override fun onRetry() {
        retry()
    }

    override fun onNewIntent(intent: Intent?) {
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // The unlocked check skips the lock in the common case, and the recheck under the lock
            // ensures that onStart and onResume refresh at most once per set flag and never while
            // a refresh is already running.
            synchronized(this) {
                if (!isRunning && needsRefresh) {
                    needsRefresh = false
                    setRefreshing(true)
                    refresh()
                }
            }
        }

        // Track the screen view
        b_2.a(ChangePasswordEvent.VIEW)
    }

    public override fun onStart() {
        super.onStart()
        if (needsRefresh) {
            synchronized(this) {
                if (!isRunning && needsRefresh) {
                    needsRefresh = false
                    setRefreshing(true)
                    refresh()
                }
            }
        }
    }

}
