package app.shop.checkout

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionConsumer(
  val kind: Int,
  val function: Function1<*, Any?>,
) : Consumer<Any?>, Function<Any?, Any?> {
  // Every kind forwards the value to the wrapped function.
  override fun accept(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    (function as (Any?) -> Any?).invoke(value)
  }

  /**
   * The result is cast to SingleSource?, so any other non-null result throws ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun apply(value: Any): Any? = (function as (Any?) -> Any?).invoke(value) as io.reactivex.SingleSource<*>?
}
