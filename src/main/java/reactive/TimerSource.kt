package reactive

import io.reactivex.Single
import java.util.concurrent.TimeUnit

/** A single tick after a delay. */
enum class TimerSource {
    INSTANCE;

    fun timer(delay: Long, unit: TimeUnit): Single<Long> = Single.timer(delay, unit)
}
