package app.support

/** A function object of the app's merged lambdas, with the number of its parameters. */
interface FunctionBase {
    val arity: Int
}
