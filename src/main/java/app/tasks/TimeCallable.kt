package app.tasks

import java.util.concurrent.Callable
import repository.MyPageRepository

/**
 * A check of a badge time against the time the user last read the notices and events: kind 1
 * answers whether [time] is newer.
 */
class TimeCallable(val time: Long, val kind: Int) : Callable<Boolean> {
    override fun call(): Boolean = time > MyPageRepository.badgeReadTime()
}
