/*
 * Routes errors from the notification detail streams to the presenter by kind. Kind 0 goes to
 * handleException and kind 1 to handleError. Any other kind drops CancellationException and logs a
 * logged-in user out before reporting the error. Both the Rx Consumer entry point and the function
 * entry point end in the Throwable overload.
 */
package app.notificationdetail

import app.my.MyRepositoryProvider
import co.valmetro.weply.screen.more.notification.detail.NotificationDetailPresenter
import java.util.concurrent.CancellationException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class NotificationErrorHandler(val presenter: NotificationDetailPresenter, val kind: Int) : (Any?) -> Unit, Consumer<Throwable> {
    override fun accept(t: Throwable) = invoke(t)

    /**
     * Each branch casts to Throwable, so Kotlin picks the more specific invoke(Throwable) overload
     * instead of recursing; a non-Throwable argument throws ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                invoke(it as Throwable)
            }
            1 -> {
                invoke(it as Throwable)
            }
            else -> {
                invoke(it as Throwable)
            }
        }
    }

    fun invoke(throwable: Throwable) {
        when (kind) {
            0 -> {
                presenter.handleException(throwable)
            }
            1 -> {
                presenter.handleError(throwable)
            }
            else -> {
                if (throwable !is CancellationException) {
                    if (presenter.isLoggedIn()) {
                        // Log out first, then report the original error
                        (presenter.domainInterface as MyRepositoryProvider).logout()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ presenter.handleException(throwable) }, LogoutErrorConsumer.instance)
                    } else {
                        presenter.handleException(throwable)
                    }
                }
            }
        }
    }
}
