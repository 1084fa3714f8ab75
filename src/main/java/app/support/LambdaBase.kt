package app.support

import java.io.Serializable

/**
 * Serializable base for function objects with a fixed arity, whose toString is delegated to
 * LambdaRenderer's factory.
 */
abstract class LambdaBase(override val arity: Int) : FunctionBase, Serializable {
    override fun toString(): String = LambdaRenderer.factory.renderLambdaToString(this)
}
