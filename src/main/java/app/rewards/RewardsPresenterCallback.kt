/*
 * One callback class serves the rewards presenter's paging pipeline, and dispatchId chooses the
 * step each instance performs through invoke. Ids 2 and 5 map a rewards response to adapter items
 * on the computation scheduler and record the next paging offset. Ids 3 and 6 push the loaded
 * items into the adapter, either appending or replacing them. Id 0 runs a block when the position
 * matches, id 1 marks the presenter initialized and starts the first load, and id 4 and every id
 * above 6 handle errors.
 */
package app.rewards

import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.NXRewards
import co.valmetro.weply.screen.my.mynx.rewards.NXRewardsFragmentPresenter
import app.databinding.StickyHeaderRefreshBinding
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.artist.SafeRunner

/**
 * Callbacks used by [NXRewardsFragmentPresenter]; the behaviour of each
 * call site is selected by [dispatchId].
 */
class RewardsPresenterCallback(
    val presenter: NXRewardsFragmentPresenter,
    val dispatchId: Int
) : app.support.LambdaBase(1), Function1<Any?, Any?> {

    // Stores the paging offset (-1 once the list has ended) and maps the
    // response to the adapter's item list.
    fun mapRewards(rewards: NXRewards) = when (dispatchId) {
        // Id 2 leaves canLoadMore untouched and passes true to buildRewardItems, while every other
        // id also sets canLoadMore from isEnded and passes false.
        2 -> {
            presenter.offset = if (!rewards.isEnded) rewards.lastId else -1L
            Single.just(NXRewardsFragmentPresenter.buildRewardItems(presenter, rewards, true)).subscribeOn(Schedulers.computation())
        }
        else -> {
            presenter.offset = if (!rewards.isEnded) rewards.lastId else -1L
            presenter.canLoadMore = !rewards.isEnded
            Single.just(NXRewardsFragmentPresenter.buildRewardItems(presenter, rewards, false)).subscribeOn(Schedulers.computation())
        }
    }

    fun onItemsLoaded(list: List<*>?) {
        when (dispatchId) {
            3 -> {
                // Next page: append to the current items
                val view = presenter.fragment.getFragmentView() as RewardsViewHolder
                // A null list throws NullPointerException here.
                val items = list!!
                val adapter = view.adapter
                adapter.addItems(items)
                adapter.notifyDataSetChanged()
                // Paging is re-enabled after every append.
                presenter.canLoadMore = true
            }
            else -> {
                // First page or refresh: replace the items
                val view = presenter.fragment.getFragmentView() as RewardsViewHolder
                val items = list!!
                (view.getBinding() as StickyHeaderRefreshBinding).swipeRefreshLayout.isRefreshing = false
                val adapter = view.adapter
                adapter.replaceItems(items)
                adapter.notifyDataSetChanged()
                // Only this replace path releases the presenter lock.
                presenter.releaseLock()
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (dispatchId) {
            0 -> {
                // A null position throws here, and the block runs only when the position equals
                // the presenter's current position.
                val position = (p1 as Int?)!!
                if (presenter.position == position) {
                    SafeRunner.tryBlock(DateUnit.block)
                }
                return Unit
            }
            1 -> {
                // The argument is only type-checked: a non-Boolean throws ClassCastException, and
                // its value is never used.
                p1 as Boolean?
                presenter.initialized = true
                presenter.loadRewards(false)
                return Unit
            }
            2 -> return mapRewards(p1 as NXRewards)
            3 -> {
                onItemsLoaded(p1 as List<*>?)
                return Unit
            }
            4 -> {
                // Id 4 forwards to the Throwable overload, which also sets canLoadMore back to
                // true for this id.
                invoke(p1 as Throwable?)
                return Unit
            }
            5 -> return mapRewards(p1 as NXRewards)
            6 -> {
                onItemsLoaded(p1 as List<*>?)
                return Unit
            }
            else -> {
                invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    fun invoke(e: Throwable?) {
        when (dispatchId) {
            4 -> {
                BaseExceptionFragmentPresenter.handleException(presenter, e!!)
                presenter.canLoadMore = true
            }
            else -> BaseExceptionFragmentPresenter.handleException(presenter, e!!)
        }
    }
}
