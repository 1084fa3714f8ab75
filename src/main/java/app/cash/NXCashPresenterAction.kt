/*
 * Holds function objects that each act on an NXCashFragmentPresenter. The two history handlers
 * turn a loaded EvleraCashHistory into a page cursor and a list of rows, and they differ only in
 * the second argument to buildItems. The two update handlers put rows into presenter.items and
 * pass them to NXCashFragmentView: UpdateItems replaces the list, and UpdateItemsNext drops the
 * last type-3 row and appends. Each update handler calls releaseLock() only after the view has its
 * rows. The error handlers send failures to BaseExceptionFragmentPresenter.
 */
package app.cash

import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.EvleraCashHistory
import co.valmetro.weply.screen.my.mynx.cash.NXCashFragmentPresenter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.support.LambdaBase

class NXCashPresenterPageSelected(private val presenter: NXCashFragmentPresenter) : (Int) -> Unit {
    override fun invoke(dummy: Int) {
        // Logs pageSelected only when the selected index equals this presenter's position, so
        // selections of other pages are ignored.
        if (presenter.position == dummy) {
            presenter.analytics.tryBlock(NXCashBlocks.pageSelected)
        }
    }
}

class NXCashPresenterHistory(private val presenter: NXCashFragmentPresenter) : (EvleraCashHistory) -> Single<*> {
    override fun invoke(dummy: EvleraCashHistory): Single<*> {
        // A finished history sets page to -1, marking that no pages are left; otherwise lastId
        // becomes the cursor. For example, isEnded=false with lastId=42 gives page=42 and
        // isRequestPagination=true.
        presenter.page = if (dummy.isEnded) -1L else dummy.lastId
        presenter.isRequestPagination = !dummy.isEnded

        // This is true only when more pages exist and the cursor isn't -1. A history that isn't
        // ended but has lastId -1 still gives false.
        val isContinuableUpdate = presenter.isRequestPagination && presenter.page != -1L
        // Single.just takes a finished value, so buildItems runs right here on the calling thread;
        // subscribeOn only moves the emission to the computation scheduler.
        return Single.just(presenter.buildItems(dummy, true, isContinuableUpdate)).subscribeOn(Schedulers.computation())
    }
}

class NXCashPresenterRefreshRequest(private val presenter: NXCashFragmentPresenter) : (Boolean) -> Unit {
    override fun invoke(dummy: Boolean) {
        // The Boolean argument is ignored: the presenter is marked loaded, and refresh always gets
        // false.
        presenter.loaded = true
        presenter.refresh(false)
    }
}

class NXCashPresenterUpdateItems(private val presenter: NXCashFragmentPresenter) : (List<AnyItem>) -> Unit {
    override fun invoke(dummy: List<AnyItem>) {
        // Replaces the whole list, and the view redraws everything.
        presenter.items.clear()
        presenter.items.addAll(dummy)

        (presenter.fragment.getFragmentView() as NXCashFragmentView).updateItems(presenter.items)
        presenter.releaseLock()
    }
}

class NXCashPresenterHistoryNext(private val presenter: NXCashFragmentPresenter) : (EvleraCashHistory) -> Single<*> {
    override fun invoke(dummy: EvleraCashHistory): Single<*> {
        // Uses the same cursor rules as NXCashPresenterHistory; only the false passed to
        // buildItems differs.
        presenter.page = if (dummy.isEnded) -1L else dummy.lastId
        presenter.isRequestPagination = !dummy.isEnded

        val isContinuableUpdate = presenter.isRequestPagination && presenter.page != -1L
        return Single.just(presenter.buildItems(dummy, false, isContinuableUpdate)).subscribeOn(Schedulers.computation())
    }
}

class NXCashPresenterUpdateItemsNext(private val presenter: NXCashFragmentPresenter) : (List<AnyItem>) -> Unit {
    override fun invoke(dummy: List<AnyItem>) {
        var content: AnyItem? = null

        // 리스트 안에 type 3 아이템이 있는 경우 마지막 해당 아이템을 삭제 후 업데이트
        for (i in presenter.items.indices.reversed()) {
            if (presenter.items[i].type == 3) {
                content = presenter.items[i]
                break
            }
        }

        // If no row has type 3, content stays null and the new rows are simply appended.
        content?.let {
            presenter.items.remove(it)
        }

        presenter.items.addAll(dummy)

        // The footer removal and appended rows change the item count, so the view redraws everything.
        (presenter.fragment.getFragmentView() as NXCashFragmentView).updateItems(presenter.items)
        presenter.releaseLock()
    }
}

class NXCashPresenterRetry(private val presenter: NXCashFragmentPresenter) : (Throwable) -> Unit {
    override fun invoke(dummy: Throwable) {
        BaseExceptionFragmentPresenter.handleError(presenter, dummy)
        // Turns pagination back on once the error is handled, so another next-page request can be
        // made; NXCashPresenterError leaves this flag unchanged.
        presenter.isRequestPagination = true
    }
}

class NXCashPresenterError(private val presenter: NXCashFragmentPresenter) : (Throwable) -> Unit {
    override fun invoke(dummy: Throwable) {
        BaseExceptionFragmentPresenter.handleError(presenter, dummy)
    }
}
