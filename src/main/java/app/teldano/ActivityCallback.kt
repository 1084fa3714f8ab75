/*
 * Implements several steps of loading and showing the activity list in one callable class,
 * choosing the step by stage and acting on the same presenter each time. Steps 2 and 5 turn a
 * fetched NXActivities page into list items and return them as a Single. Steps 3 and 6 put items
 * into the view's adapter, while step 4 and the last branch report errors. Steps that produce no
 * value return Unit.
 */
package app.teldano

import app.artist.SafeRunner
import app.support.LambdaBase
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.NXActivities
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.databinding.StickyHeaderRefreshBinding

class ActivityCallback(
        private val psf: TeldaNoFragmentPresenter,
        private val stage: Int
) : (Any?) -> Any, LambdaBase(1) {
    override operator fun invoke(args: Any?): Any {
        when (stage) {
            0 -> {
                val key: Int = args as Int
                if (psf.position == key) {
                    // Logs only when the given position is the presenter's own.
                    SafeRunner.tryBlock(TeldaNoLogEvent.INSTANCE)
                }
            }
            1 -> {
                psf.initialized = true
                psf.refresh(false)
            }

            2 -> {
                val result = args as NXActivities
                // An ended result stores -1 and otherwise stores the last id, so a page ending at
                // id 42 leaves 42.
                psf.artistId = if (result.isEnded) -1 else result.lastId
                // Single.just takes a ready value, so buildItems runs here on the calling thread;
                // subscribeOn affects only where the value is emitted.
                return (Single.just(psf.buildItems(result, psf.selectedArtistId)).subscribeOn(Schedulers.computation()))
            }
            3 -> {
                val items = args as List<*>
                val psf2: TeldaNoView = psf.fragment.fragmentView as TeldaNoView
                psf2.adapter.addItems(items as List<Any>)
                psf2.adapter.notifyDataSetChanged()
                psf.hasMore = true
            }
            4 -> {
                val error = args as Throwable
                BaseExceptionFragmentPresenter.handleError(psf, error)
                psf.hasMore = true
            }

            5 -> {
                val result = args as NXActivities
                psf.artistId = if (result.isEnded) -1 else result.lastId
                // Unlike step 2, this step also records whether more pages remain and appends the
                // page's artists to the presenter's list.
                psf.hasMore = !result.isEnded
                psf.items.addAll(result.artistList)
                return (Single.just(psf.buildItems(result, psf.selectedArtistId)).subscribeOn(Schedulers.computation()))
            }
            6 -> {
                val items = args as List<*>
                val psf2: TeldaNoView = psf.fragment.fragmentView as TeldaNoView
                (psf2.binding as StickyHeaderRefreshBinding).swipeRefreshLayout.isRefreshing = false
                psf2.adapter.replaceItems(items as List<Any>)
                psf2.adapter.notifyDataSetChanged()
                // Only this success path stops the spinner and releases the lock.
                psf.releaseLock()
            }
            else -> {
                val error = args as Throwable
                BaseExceptionFragmentPresenter.handleError(psf, error)
            }
        }
        return Unit
    }
}
