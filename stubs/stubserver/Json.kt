// Part of the shop server replacement (see StubServer.kt): JSON in and out as plain maps and
// lists, read and written with Moshi.
package stubserver

import com.squareup.moshi.Moshi

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    /** Objects become mutable maps and arrays mutable lists; whole numbers become Long. */
    fun parse(text: String?): Any? = if (text.isNullOrBlank()) null else normalize(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    @Suppress("UNCHECKED_CAST")
    private fun normalize(value: Any?): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { map -> value.forEach { (k, v) -> map[k as String] = normalize(v) } }
        is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
        is Double -> if (value == Math.rint(value) && !value.isInfinite() && Math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }
}

typealias JsonMap = MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Any?.obj(): JsonMap = this as JsonMap

@Suppress("UNCHECKED_CAST")
fun Any?.list(): MutableList<Any?> = this as MutableList<Any?>

fun Any?.long(): Long = (this as Number).toLong()

fun jsonOf(vararg pairs: Pair<String, Any?>): JsonMap = linkedMapOf(*pairs)
