package app.cash

import app.support.LambdaBase
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.EvleraCashHistory
import co.valmetro.weply.screen.my.mynx.cash.NXCashFragmentPresenter

/**
 * The cash history presenter's steps under one (presenter, kind) name: 0 the tab's page selected,
 * 1 a next page shown, 2 a reload asked for, 3 a next page mapped to rows, 4 a next page failed,
 * 5 the first page mapped to rows, 6 the first page shown, any other kind the first page failed.
 */
class NXCashPresenterAction(val presenter: NXCashFragmentPresenter, val kind: Int) : LambdaBase(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> NXCashPresenterPageSelected(presenter)(value as Int)
        1 -> NXCashPresenterUpdateItemsNext(presenter)(value as List<AnyItem>)
        2 -> NXCashPresenterRefreshRequest(presenter)(value as Boolean)
        3 -> NXCashPresenterHistoryNext(presenter)(value as EvleraCashHistory)
        4 -> NXCashPresenterRetry(presenter)(value as Throwable)
        5 -> NXCashPresenterHistory(presenter)(value as EvleraCashHistory)
        6 -> NXCashPresenterUpdateItems(presenter)(value as List<AnyItem>)
        else -> NXCashPresenterError(presenter)(value as Throwable)
    }
}
