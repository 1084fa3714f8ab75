/*
 * Provides one function object whose id picks which MyFragmentPresenter callback it runs. The
 * invoke(Any?) entry point casts its argument to the type that id expects. Depending on the id, it
 * builds a badge Single or a timed Single, fills the list, refreshes the verification row or the
 * welcome icons, or routes a deep link to an activity or a URL. Ids 6 and 11 open web pages, and
 * every other id handles errors through the overloads below.
 */
package app.my

import androidx.core.view.isVisible

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.screen.my.MyFragmentPresenter
import co.valmetro.weply.screen.my.mynx.MyNXTabActivity
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import co.valmetro.weply.screen.my.return_exchange.list.ReturnExchangeOrderListActivity
import co.valmetro.weply.screen.my.view.MyItem
import app.my.menu.NavigationSupportItem
import java.util.concurrent.CancellationException

import app.adapters.FunctionAdapter
import app.badge.BadgeKey
import app.billing.register.WebIntents
import app.completable.ScheduledCompletable
import app.databinding.MyPageBindingBase
import app.download.DeepLinkParser
import io.reactivex.Completable
import io.reactivex.Single
import app.mainthread.MainThreadScheduler
import app.observers.CallbackCompletableObserver
import app.schedulers.SchedulerPool
import app.single.CallableSingle
import app.tasks.TimeCallable
import api.ApiGateway

/** Callbacks of [MyFragmentPresenter]; [id] selects which one this instance runs. */
class MyPresenterAction(val presenter: MyFragmentPresenter, val id: Int) : (Any?) -> Any? {

    /**
     * Id 0 ignores time and zips the NOTICE and EVENT badge calls through BadgeStateCombiner.
     * Every other id, including id 2 from invoke, wraps TimeCallable(time, 1) in a CallableSingle
     * subscribed on the IO pool.
     */
    fun createSingle(time: Long) = when (id) {
        0 -> {
            val first = ApiGateway.call(BadgeKey.NOTICE)
            val second = ApiGateway.call(BadgeKey.EVENT)
            Single.zip(first, second, FunctionAdapter(BadgeStateCombiner(presenter), 10))
        }
        else -> CallableSingle(TimeCallable(time, 1), 0).subscribeOn(SchedulerPool.IO)
    }

    /**
     * Ids 4, 7, 8, 9, 10 and any id above 11 fall to the Throwable overload, so p1 must be a
     * Throwable for those ids or the cast throws.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> createSingle(p1 as Long)
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val list = p1 as List<MyItem>
            (presenter.fragment.fragmentView as MyDataView).adapter.replaceItems(list)
            val fragment = presenter.fragment
            (fragment.fragmentView as MyDataView).setWelcomeVisible(false)
            (fragment.fragmentView as MyDataView).setRecyclerVisible(true)
            // Runs last, only after the adapter holds the new list and the welcome view has been
            // swapped for the list.
            presenter.releaseLock()
            Unit
        }
        2 -> createSingle(p1 as Long)
        3 -> {
            p1 as Boolean
            val fragment = presenter.fragment
            if (presenter.isLoggedIn) {
                val isVerified = presenter.viewModel.isVerified
                val showVerifiedImage = presenter.viewModel.showVerifiedImage
                val items = presenter.orderSheets
                // Finds the last NavigationSupportItem in orderSheets; for [A, Nav, B] the index
                // is 1. If none exists, the index is -1 and nothing changes.
                val index = items.indexOfLast { it is NavigationSupportItem }
                if (index >= 0) {
                    items[index] = NavigationSupportItem(isVerified, showVerifiedImage)
                    val adapter = (fragment.fragmentView as MyDataView).adapter
                    // Replace the adapter's items with the updated list and redraw only the changed row
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyItemChanged(index)
                }
            } else {
                // When logged out there is no list, so the same two flags instead toggle the
                // welcome view's notice and event icons.
                val dataView = fragment.fragmentView as MyDataView
                val isVerified = presenter.viewModel.isVerified
                val showVerifiedImage = presenter.viewModel.showVerifiedImage
                val welcomeBinding = (dataView.binding as MyPageBindingBase).welcomeView.binding
                welcomeBinding.noticeNewImageView.isVisible = isVerified
                welcomeBinding.eventNewImageView.isVisible = showVerifiedImage
            }
            Unit
        }
        5 -> {
            // Nothing happens unless the link is non-null and known, with both view and uri set.
            // "my" sets isRefreshRequested and then refreshes, whether or not the user is logged
            // in.
            val link = p1 as DeepLinkParser?
            if (link != null && link.isKnownView) {
                val view = link.view
                if (view != null) {
                    val uri = link.uri
                    if (uri != null) {
                        val loggedIn = presenter.isLoggedIn
                        if (view == "my") {
                            presenter.isRefreshRequested = true
                            presenter.refresh(true)
                        } else if (loggedIn) {
                            // Several views share one screen and one request code; for example
                            // exchangeDetail, returnExchangeList and returnDetail all use
                            // ReturnExchangeOrderListActivity with 10006.
                            when (view) {
                                "qrScanner" -> presenter.startActivityForResult(MyNXTabActivity.createIntent(presenter.activity, uri), 10002)
                                "exchangeDetail" -> presenter.startActivityForResult(ReturnExchangeOrderListActivity.createIntent(presenter.activity, uri), 10006)
                                "orderList" -> presenter.startActivityForResult(OrderListActivity.createIntent(presenter.activity, uri), 10003)
                                "returnExchangeList" -> presenter.startActivityForResult(ReturnExchangeOrderListActivity.createIntent(presenter.activity, uri), 10006)
                                "returnDetail" -> presenter.startActivityForResult(ReturnExchangeOrderListActivity.createIntent(presenter.activity, uri), 10006)
                                "orderDetail" -> presenter.startActivityForResult(OrderListActivity.createIntent(presenter.activity, uri), 10003)
                                else -> presenter.openUrl(uri, view)
                            }
                        } else {
                            // When logged out, every view except "my" opens as a URL, even views
                            // that have their own screen when logged in.
                            presenter.openUrl(uri, view)
                        }
                        // Reached for every link that passes the checks above, whichever branch
                        // handled it.
                        presenter.viewModel.noticeData.setValue(null)
                    }
                }
            }
            Unit
        }
        6, 11 -> {
            // The cast gives the argument the static type String, so this calls the String
            // overload instead of recursing into invoke(Any?).
            invoke(p1 as String)
            Unit
        }
        else -> {
            invoke(p1 as Throwable)
            Unit
        }
    }

    /**
     * Ids 8 and 9 drop CancellationException silently. Otherwise, when logged in, they reset the
     * session on the main thread, and the two ids differ only in the FunctionConsumer id, the
     * handler and the SessionResetAction index. Every other id passes all errors, cancellations
     * included, to handleError.
     */
    fun invoke(error: Throwable) {
        when (id) {
            8 -> if (error !is CancellationException) {
                if (presenter.isLoggedIn) {
                    val completable: Completable = ScheduledCompletable((presenter.domainInterface as MyInteractor).resetSession(), MainThreadScheduler.get(), 0)
                    completable.subscribe(CallbackCompletableObserver(0, FunctionConsumer(9, SessionErrorHandler.PRIMARY), SessionResetAction(presenter, error, 0)))
                } else {
                    BaseExceptionFragmentPresenter.handleError(presenter, error)
                }
            }
            9 -> if (error !is CancellationException) {
                if (presenter.isLoggedIn) {
                    val completable: Completable = ScheduledCompletable((presenter.domainInterface as MyInteractor).resetSession(), MainThreadScheduler.get(), 0)
                    completable.subscribe(CallbackCompletableObserver(0, FunctionConsumer(10, SessionErrorHandler.SECONDARY), SessionResetAction(presenter, error, 1)))
                } else {
                    BaseExceptionFragmentPresenter.handleError(presenter, error)
                }
            }
            else -> BaseExceptionFragmentPresenter.handleError(presenter, error)
        }
    }

    /**
     * Id 6 opens the page with the event title and request code 10011; every other id, which from
     * invoke means 11, uses the shop-announcements title and 10010.
     */
    fun invoke(url: String) {
        when (id) {
            6 -> presenter.startActivityForResult(
                    WebIntents.createIntent(presenter.activity, presenter.stringRes(R.string.t_event), url),
                    10011)
            else -> presenter.startActivityForResult(
                    WebIntents.createIntent(presenter.activity, presenter.stringRes(R.string.t_shop_announcements), url),
                    10010)
        }
    }
}
