/*
 * Acts as one callable for many cart Rx callbacks, and the caseId fixed at construction picks the
 * behaviour. Every value enters through invoke(Any?), which casts it to the type its case expects.
 * Lists go to handleList, errors go to the Throwable overload, a Boolean becomes a shipping-group
 * Maybe, a Badge goes to the view model, and ShippingGroups fill the presenter's sale lists. The
 * presenter's views, adapters and lists are shared state that these cases change directly. A
 * caseId that does not match the emitted type fails the cast with a ClassCastException.
 */
package app.cart.actions

import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.Badge
import co.valmetro.weply.entity.ShippingGroups
import co.valmetro.weply.repository.remote.dto.request.UserLocationDto
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import java.util.concurrent.CancellationException
import app.my.MyRepositoryProvider as Authenticator
import app.notificationdetail.LogoutErrorConsumer
import app.config.AppConfig
import lambdas.DeferredCall
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeFromSingle
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableObserveOn
import api.ApiGateway

// One class serves several cart callbacks; caseId selects which one.
class CartFragmentLambda(
    val presenter: CartFragmentPresenter,
    val caseId: Int,
) : (Any?) -> Any? {

    // Cases 0, 1 and 2 receive a loaded list
    fun handleList(list: List<*>) {
        // Case 0 empties the cart adapter before showing the empty state, and case 1 only shows
        // the empty state; both pass the list to showRecentlyProducts.
        when (caseId) {
            0 -> {
                // notifyDataSetChanged follows clearItems so the list redraws with no rows.
                CartFragmentPresenter.getCartView(presenter).cartAdapter.apply {
                    clearItems()
                    notifyDataSetChanged()
                }
                (presenter.fragment.getFragmentView() as CartFragmentView).updateEmptyState(true)
                CartFragmentPresenter.showRecentlyProducts(presenter, list)
            }
            1 -> {
                CartFragmentPresenter.getCartView(presenter).updateEmptyState(true)
                CartFragmentPresenter.showRecentlyProducts(presenter, list)
            }
            else -> {
                // Any other caseId fills the secondary adapter itself and shows the recently
                // layout only when the list has items.
                CartFragmentPresenter.getCartView(presenter).updateRecentlyLayout(list.isNotEmpty())
                val fragment = presenter.fragment
                (fragment.getFragmentView() as CartFragmentView).secondaryAdapter.replaceItems(list)
                (fragment.getFragmentView() as CartFragmentView).updateEmptyState(true)
            }
        }
    }

    /**
     * Returns Unit for handler cases, a Maybe for case 5, the gateway result for case 7 and the
     * group list for case 13, which is why the return type is Any?.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0, 1, 2 -> handleList(p1 as List<*>)
            // The cast to Throwable makes Kotlin pick the more specific invoke(Throwable) overload
            // instead of calling this method again.
            3 -> invoke(p1 as Throwable)
            4 -> invoke(p1 as Throwable)
            // Same as CartEmptyCheckHandler: true gives a Maybe of the shipping groups and false
            // gives the empty Maybe.
            5 -> {
                if (p1 as Boolean) {
                    val shippingGroups = presenter.loadShippingGroups(
                        AppConfig.artist.id,
                        presenter.shopType,
                    )
                    MaybeFromSingle(shippingGroups)
                } else {
                    MaybeEmpty.INSTANCE
                }
            }
            6 -> invoke(p1 as Throwable)
            7 -> {
                // The value returned by ApiGateway.call becomes this callback's result.
                val body = UserLocationDto(true)
                ApiGateway.call(DeferredCall(body, 26))
            }
            8 -> invoke(p1 as Throwable)
            9 -> invoke(p1 as Throwable)
            10 -> invoke(p1 as Throwable)
            11 -> {
                val badge = p1 as Badge
                presenter.cartViewModel.badgeData.value = badge
                // Unit is returned explicitly because an assignment is not an expression in
                // Kotlin.
                Unit
            }
            12 -> invoke(p1 as Throwable)
            13 -> {
                val shippingGroups = p1 as ShippingGroups

                presenter.needsReload = shippingGroups.isExistSoldOutSale

                // Both presenter lists are cleared in place before they are refilled. A repeated
                // load therefore replaces their contents rather than appending to them, and any
                // holder of these list references sees the new contents.
                val oldSaleList = presenter.currentSaleList
                oldSaleList.clear()
                val initialSaleList = presenter.previousSaleList
                initialSaleList.clear()
                val groupList = shippingGroups.shippingGroupList
                // Flattens groups into sales in order: groups holding [[a, b], [c]] and [[d]] give
                // currentSaleList [a, b, c, d].
                groupList.forEach { group ->
                    group.saleGroupList.forEach { saleGroup ->
                        saleGroup.forEach { oldSaleList.add(it) }
                    }
                }
                // previousSaleList is filled the same way, but from the copy() of each group, and
                // only after currentSaleList is complete.
                val newGroupList = groupList.map { it.copy() }
                newGroupList.forEach { group ->
                    group.saleGroupList.forEach { saleGroup ->
                        saleGroup.forEach { initialSaleList.add(it) }
                    }
                }
                // The checked-option map is set up only after both lists are filled, and the group
                // list is the value passed on downstream.
                shippingGroups.initializeCheckedOptionHashMap()
                shippingGroups.shippingGroupList
            }
            else -> invoke(p1 as Throwable)
        }
    }

    fun invoke(throwable: Throwable) {
        // Every case except 3 and 8 reports through handleError, including case ids that are not
        // listed here.
        when (caseId) {
            // For case 3, a failure is treated as having no data: the empty state shows and the
            // recently layout is hidden, and nothing is reported.
            3 -> {
                CartFragmentPresenter.getCartView(presenter).updateEmptyState(true)
                (presenter.fragment.getFragmentView() as CartFragmentView).updateRecentlyLayout(false)
            }
            4 -> {
                BaseExceptionFragmentPresenter.handleError(presenter, throwable)
            }
            6 -> {
                BaseExceptionFragmentPresenter.handleError(presenter, throwable)
            }
            8 -> {
                // A cancellation ends here without any report.
                if (throwable is CancellationException) return
                // A logged-in user is logged out first: completion is observed on the main thread
                // and then runs PairAction with the original throwable, while logout errors go to
                // LogoutErrorConsumer. A user who is not logged in gets handleError directly.
                if (presenter.isLoggedIn()) {
                    val logout = (presenter.domainInterface as Authenticator).logout()
                    val scheduler = AndroidSchedulers.mainThread()
                    val completable: io.reactivex.Completable = CompletableObserveOn(logout, scheduler)
                    val onComplete = app.callbacks.PairAction(6, presenter, throwable)
                    val onError = LogoutErrorConsumer.instance
                    completable.subscribe(CallbackCompletableObserver(onError, onComplete))
                } else {
                    BaseExceptionFragmentPresenter.handleError(presenter, throwable)
                }
            }
            9 -> {
                BaseExceptionFragmentPresenter.handleError(presenter, throwable)
            }
            10 -> {
                BaseExceptionFragmentPresenter.handleError(presenter, throwable)
            }
            12 -> {
                BaseExceptionFragmentPresenter.handleError(presenter, throwable)
            }
            else -> {
                BaseExceptionFragmentPresenter.handleError(presenter, throwable)
            }
        }
    }
}
