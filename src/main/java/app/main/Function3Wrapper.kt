package app.main

/** Hands a three-way combiner to RxJava's zip. */
class Function3Wrapper(val function: TriFunction, val kind: Int) : io.reactivex.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun apply(t1: Any, t2: Any, t3: Any): Any = function(t1, t2, t3) as Any
}
