/*
 * Lets a two-argument Kotlin function serve as an RxJava BiFunction, such as a zip combiner. It
 * calls the function with both values, then checks the result's runtime class against the type the
 * tag selects, so a mismatch surfaces as ClassCastException.
 */
package search.address.us

import app.main.UpdateType
import co.valmetro.weply.entity.Reminder
import co.valmetro.weply.entity.Shop
import io.reactivex.functions.BiFunction

// Adapts a Kotlin Function2 to a BiFunction; the tag tells which result type is expected.
class Function2Adapter(
        val function: Function2<*, *, *>,
        val tag: Int) : BiFunction<Any, Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any, u: Any): Any {
        // The unchecked cast passes both values on without checking them, so a function given
        // arguments of the wrong type fails only when it is called.
        val function = function as Function2<Any, Any, Any>
        // Casts to generic types check only the outer class, so a List of the wrong element type
        // still passes; tag 15 and any unlisted value fall to the Reminder cast.
        return when (tag) {
            0 -> function(t, u) as List<*>
            1 -> function(t, u) as Unit
            2 -> function(t, u) as Boolean
            3 -> function(t, u) as UpdateType
            4 -> function(t, u) as Boolean
            5 -> function(t, u) as Boolean
            6 -> function(t, u) as List<Any>
            7 -> function(t, u) as Boolean
            8 -> function(t, u) as String
            9 -> function(t, u) as String
            10 -> function(t, u) as List<*>
            11 -> function(t, u) as Boolean
            12 -> function(t, u) as Pair<Any, Any>
            13 -> function(t, u) as List<Any>
            14 -> function(t, u) as Pair<Any, Any>
            16 -> function(t, u) as Shop
            17 -> function(t, u) as Unit
            18 -> function(t, u) as String
            19 -> function(t, u) as Pair<Any, Any>
            20 -> function(t, u) as Boolean
            else -> function(t, u) as Reminder
        }
    }
}
