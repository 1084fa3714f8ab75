package timers

import io.reactivex.Completable
import java.util.concurrent.TimeUnit

/** A wait that completes after a delay. */
enum class TimerFactory {
    DEFAULT;

    fun delay(delay: Long, unit: TimeUnit): Completable = Completable.timer(delay, unit)
}
