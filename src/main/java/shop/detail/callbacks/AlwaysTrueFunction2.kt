/*
 * Supplies a two-argument function that returns true for any inputs, shared as one instance built
 * with arity 2.
 */
package shop.detail.callbacks

import app.support.LambdaBase

/**
 * Function2 that always returns true.
 */
class AlwaysTrueFunction2(
    arity: Int,
) : LambdaBase(arity), Function2<Any, Unit, Any> {

    override fun invoke(v1: Any, v2: Unit): Any = true

    companion object {
        @JvmField
        val instance: AlwaysTrueFunction2 = AlwaysTrueFunction2(2)
    }
}
