/*
 * Every member only forwards its arguments to the StringUtils method of the same name and returns
 * that result; @JvmStatic exposes each as a static Java method.
 */
package app.dialog

import io.reactivex.Scheduler
import io.reactivex.Single
import text.StringUtils

/**
 * The string helpers under the name this package's callers use, Java callers included.
 */
object StringFormatter {

    /**
     * The * spread hands StringUtils the parts as separate varargs, not wrapped as one array
     * element.
     */
    @JvmStatic
    fun concat(vararg parts: Any?): String = StringUtils.concat(*parts)

    @JvmStatic
    fun appendEnd(builder: StringBuilder, value: Any?, end: Any?): String = StringUtils.appendEnd(builder, value, end)

    @JvmStatic
    fun format(value: Any?) = StringUtils.format(value)

    @JvmStatic
    fun <T : Any> applySchedulers(single: Single<T>, source: Any?, scheduler: Scheduler, kind: Int): Single<T> =
        StringUtils.applySchedulers(single, source, scheduler, kind)

    @JvmStatic
    fun <T : Any> applyScheduler(single: Single<T>, source: Any?, scheduler: Scheduler, kind: Int): Single<T> =
        StringUtils.applyScheduler(single, source, scheduler, kind)
}
