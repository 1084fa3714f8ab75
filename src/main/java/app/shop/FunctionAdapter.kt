package app.shop

import co.valmetro.weply.entity.Shop

import ii.c_2
import ii.f_2

/**
 * kind only sets the cast in a, so a result of another type throws there.
 */
class FunctionAdapter(val kind: Int, val function: (Any?) -> Any?) : f_2<Any?, Any?>, c_2<Any?> {
   override fun e(value: Any?) {
      function.invoke(value)
   }

   override fun a(value: Any?): Any? = when (kind) {
      0 -> function.invoke(value) as Shop?
      1 -> function.invoke(value) as List<*>?
      else -> function.invoke(value) as String?
   }
}
