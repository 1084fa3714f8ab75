package app.shop

import co.valmetro.weply.entity.Shop

import io.reactivex.functions.Consumer as c_2
import io.reactivex.functions.Function as f_2

/**
 * kind only sets the cast in a, so a result of another type throws there.
 */
class FunctionAdapter(val kind: Int, val function: (Any?) -> Any?) : f_2<Any?, Any?>, c_2<Any?> {
   override fun accept(value: Any?) {
      function.invoke(value)
   }

   override fun apply(value: Any): Any? = when (kind) {
      0 -> function.invoke(value) as Shop?
      1 -> function.invoke(value) as List<*>?
      else -> function.invoke(value) as String?
   }
}
