/*
 * Adapts one function to a Kotlin lambda, an Rx Function and an Rx Consumer, so a single object
 * fits map, subscribe or callback positions. Every branch of apply and accept calls function with
 * the value, so callbackType never changes the outcome.
 */
package app.my

class MyFragmentCallback(val callbackType: Int, val function: (Any?) -> Any?) : app.support.LambdaBase(1), io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, (Any?) -> Any? {
    /** The My presenter's form: its callback number n runs the presenter's action n. */
    constructor(presenter: co.valmetro.weply.screen.my.MyFragmentPresenter, kind: Int) : this(kind, MyPresenterAction(presenter, kind))

    override fun invoke(value: Any?): Any? = function(value)

    /**
     * The parameter is non-null Any, and it is forwarded unchanged to a function that takes Any?.
     */
    override fun apply(value: Any): Any? {
        when(callbackType) {
            0 -> return function(value)
            13 -> return function(value)
            16 -> return function(value)
            19 -> return function(value)
            22 -> return function(value)
            25 -> return function(value)
            else -> return function(value)
        }
    }

    /**
     * The function's result is discarded here, because Consumer.accept returns nothing.
     */
    override fun accept(value: Any?) {
        when(callbackType) {
            1 -> function(value)
            2 -> function(value)
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> function(value)
            7 -> function(value)
            8 -> function(value)
            9 -> function(value)
            10 -> function(value)
            11 -> function(value)
            12 -> function(value)
            14 -> function(value)
            15 -> function(value)
            17 -> function(value)
            18 -> function(value)
            20 -> function(value)
            21 -> function(value)
            23 -> function(value)
            24 -> function(value)
            26 -> function(value)
            27 -> function(value)
            else -> function(value)
        }
    }
}
