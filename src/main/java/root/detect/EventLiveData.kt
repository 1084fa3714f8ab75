package root.detect

import app.async.jobs.PrefReadTask
import io.reactivex.Single
import tasks.DeferredSingle

/**
 * The helper object that view models and sessions create once and keep in a final field. The
 * shop home reads its web pages' address through it.
 */
class EventLiveData {
    /** Whether the shop's notices count as new: [hasNew], as the notice list is opened. */
    fun getArtistShop(hasNew: Boolean): Single<Boolean> = Single.just(hasNew)

    /** The base address of the shop's web pages (notices, terms, company information). */
    @Suppress("UNCHECKED_CAST")
    fun getAllNotifications(): Single<String> =
        DeferredSingle(PrefReadTask(12), 0).subscribeOn(DeferredSingle.secondaryService) as Single<String>
}
