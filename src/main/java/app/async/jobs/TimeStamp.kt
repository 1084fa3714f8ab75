package app.async.jobs

import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/** A wait: the Single it gives emits once [millis] ms have passed (the deep-link screen closes after it). */
class TimeStamp(val millis: Long, val kind: Int) : Callable<Any> {
    override fun call(): Any = Single.timer(millis, TimeUnit.MILLISECONDS)
}
