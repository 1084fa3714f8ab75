package app.cash

import android.content.Intent
import api.ApiGateway
import app.data.mapping.RewardsQuery
import app.my.MyFragmentCallback
import co.valmetro.weply.entity.EvleraCash
import co.valmetro.weply.screen.my.mynx.cash.NXCashFragmentPresenter
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import observers.CallbackObserver

/**
 * The cash history's clicks: a row with an order sheet opens that order; the footer's "more"
 * loads the page after the presenter's cursor while more pages are left and nothing else runs.
 */
class NXCashFragmentViewCallback(val fragment: NXCashFragmentView) : CashCallback {

    override fun onCashClicked(cash: EvleraCash) {
        val presenter = fragment.presenter as NXCashFragmentPresenter
        // A cash entry without an order sheet number opens nothing.
        val orderSheetNumber = cash.orderSheetNumber ?: return
        if (presenter.isClickLocked()) return
        val intent = Intent().setClassName(presenter.context, ORDER_DETAIL_ACTIVITY).putExtra("orderSheetNumber", orderSheetNumber)
        presenter.startActivityForResult(intent, 10000)
    }

    override fun onMoreClicked() {
        val presenter = fragment.presenter as NXCashFragmentPresenter
        if (presenter.nextCursor == -1L || !presenter.hasMore || presenter.isClickLocked()) return
        presenter.showLoading(true)
        // Cleared before the request so that further clicks wait for its answer.
        presenter.hasMore = false
        val single = ApiGateway.call(RewardsQuery(presenter.nextCursor, 0))
        val observed = SingleObserveOn(single, AndroidSchedulers.mainThread())
        val mapped = SingleFlatMap(observed, MyFragmentCallback(22, NXCashPresenterAction(presenter, 3)) as Function<Any?, SingleSource<Any?>>)
        val result = SingleObserveOn(mapped, AndroidSchedulers.mainThread())
        val observer = CallbackObserver(
            MyFragmentCallback(23, NXCashPresenterAction(presenter, 1)),
            MyFragmentCallback(24, NXCashPresenterAction(presenter, 4))
        )
        result.subscribe(observer)
        presenter.addDisposable(observer)
    }

    companion object {
        /** The order detail screen, named by class like the other launch helpers. */
        const val ORDER_DETAIL_ACTIVITY = "co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity"
    }
}
