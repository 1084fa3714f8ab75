package app.shop.checkout

import ii.c_2
import ii.f_2

class FunctionConsumer(
  val kind: Int,
  val function: Function1<Any?, Any?>,
) : c_2, f_2 {
  // Every kind forwards the value to the wrapped function.
  override fun e(value: Any?) {
    function.invoke(value)
  }

  /**
   * The result is cast to ei.t_2?, so any other non-null result throws ClassCastException.
   */
  override fun a(value: Any?): Any? = function.invoke(value) as ei.t_2?
}
