package text

import android.content.Context
import android.content.Intent
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * String building helpers shared by the screens and models, with the few small helpers that the
 * same call sites use for intents and singles.
 */
object StringUtils {

    /**
     * Joins the parts' texts with nothing between them; a null part reads "null".
     */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun join(vararg parts: Any?): String = concat(*parts)

    @JvmStatic
    fun concatAll(vararg parts: Any?): String = concat(*parts)

    @JvmStatic
    fun wrap(vararg parts: Any?): String = concat(*parts)

    @JvmStatic
    fun builderOf(vararg parts: Any?): StringBuilder = StringBuilder(concat(*parts))

    /**
     * Appends the value and then the closing text, and returns the whole text.
     */
    @JvmStatic
    fun appendTail(builder: StringBuilder, value: Any?, end: Any?): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendEnd(builder: StringBuilder, value: Any?, end: Any?): String = appendTail(builder, value, end)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Any?): String = appendTail(builder, value, end)

    @JvmStatic
    fun build(builder: StringBuilder, separator: String, c: Char): String = appendTail(builder, separator, c)

    /**
     * The prefix and the value, or "" when there is no value.
     */
    @JvmStatic
    fun withPrefix(prefix: String, value: String?): String = if (value == null) "" else prefix + value

    @JvmStatic
    fun format(template: String, value: Any?): String = concat(template, value)

    /**
     * Only checks that a value is given.
     */
    @JvmStatic
    fun format(value: Any?) {
        requireNotNull(value)
    }

    /**
     * One step of a generated hashCode: adds the flag's hash, then multiplies.
     */
    @JvmStatic
    fun mixHash(flag: Boolean, hash: Int, multiplier: Int): Int = (hash + flag.hashCode()) * multiplier

    /**
     * Whether the QR code data mask with the given pattern (0 to 7) flips the module at row, col.
     */
    @JvmStatic
    fun isMasked(pattern: Int, row: Int, col: Int): Boolean = when (pattern) {
        0 -> (row + col) % 2 == 0
        1 -> row % 2 == 0
        2 -> col % 3 == 0
        3 -> (row + col) % 3 == 0
        4 -> (row / 2 + col / 3) % 2 == 0
        5 -> (row * col) % 2 + (row * col) % 3 == 0
        6 -> ((row * col) % 2 + (row * col) % 3) % 2 == 0
        7 -> ((row + col) % 2 + (row * col) % 3) % 2 == 0
        else -> throw IllegalArgumentException("Bad mask pattern: $pattern")
    }

    /**
     * An intent for the activity class; value and name are the checked argument and its name.
     */
    @JvmStatic
    fun newIntent(value: Any?, name: String, context: Context, cls: Class<*>): Intent {
        requireNotNull(value) { name }
        return Intent(context, cls)
    }

    @JvmStatic
    fun createIntent(value: Any?, name: String, context: Context, cls: Class<*>): Intent = newIntent(value, name, context, cls)

    /**
     * The single with its results delivered on the scheduler. source is the checked argument.
     */
    @JvmStatic
    fun <T> applySchedulers(single: Single<T>, source: Any?, scheduler: Scheduler, kind: Int): Single<T> {
        requireNotNull(source)
        return single.observeOn(scheduler)
    }

    @JvmStatic
    fun <T : Any> applyScheduler(single: Single<T>, source: Any?, scheduler: Scheduler, kind: Int): Single<T> =
        applySchedulers(single, source, scheduler, kind)

    /**
     * The single mapped by the mapper; kind and name describe the checked result.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun mapChecked(single: Single<*>, mapper: Function<*, *>, kind: Int, name: String): Single<Any> =
        (single as Single<Any>).map(mapper as Function<in Any, out Any>)

    @JvmStatic
    fun mapSingle(single: Single<*>, mapper: Function<*, *>, kind: Int, name: String): Single<Any> =
        mapChecked(single, mapper, kind, name)
}
