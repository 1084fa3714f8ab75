/*
 * Wraps a Kotlin function as an RxJava Function and Consumer: accept discards the result, while
 * apply casts it to Shop, List or String by kind.
 */
package app.shop

import co.valmetro.weply.entity.Shop

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionAdapter(val kind: Int, val function: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {
   override fun accept(value: Any?) {
      function.invoke(value)
   }

   override fun apply(value: Any): Any? = when (kind) {
      0 -> function.invoke(value) as Shop?
      1 -> function.invoke(value) as List<*>?
      else -> function.invoke(value) as String?
   }
}
