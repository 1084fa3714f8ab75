package app.tasks

import io.reactivex.Single
import java.util.concurrent.Callable
import repository.MyPageRepository

/**
 * A check of a badge time against the time the user last read the notices and events, as the
 * Single that tasks.DeferredSingle subscribes to: kind 1 answers whether [time] is newer.
 */
class TimeCallable(val time: Long, val kind: Int) : Callable<Single<Boolean>> {
    override fun call(): Single<Boolean> = Single.just(time > MyPageRepository.badgeReadTime())
}
