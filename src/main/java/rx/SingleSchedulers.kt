package rx

import io.reactivex.Scheduler
import io.reactivex.Single
import text.StringUtils

/**
 * Delivers a Single's result on a scheduler. source is the checked argument and kind is always 0.
 */
object SingleSchedulers {

    @JvmStatic
    fun <T> observeOn(single: Single<T>, source: Any?, scheduler: Scheduler, kind: Int): Single<T> =
        StringUtils.applySchedulers(single, source, scheduler, kind)

    @JvmStatic
    fun <T> observeOnScheduler(single: Single<T>, source: Any?, scheduler: Scheduler, kind: Int): Single<T> =
        observeOn(single, source, scheduler, kind)

    @JvmStatic
    fun <T> threadWith(single: Single<T>, source: Any?, scheduler: Scheduler, kind: Int): Single<T> =
        observeOn(single, source, scheduler, kind)
}
