package app.returndetail.internal

import ei.t_2

class SwitchedFunctionAdapter(
    val caseIndex: Int,
    val function: (Any?) -> Any?
) : ii.c_2<Any?>, ii.f_2<Any?, Any?> {

    override fun e(obj: Any?) {
        function.invoke(obj)
    }

    /**
     * Case 20 casts the result to t_2; every other case expects a List.
     */
    override fun a(obj: Any?): Any? {
        return when (caseIndex) {
            20 -> function.invoke(obj) as t_2<*>
            else -> function.invoke(obj) as List<*>
        }
    }
}
