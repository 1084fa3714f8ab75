package app.support

/** Renders a lambda as Kotlin prints one: by the function interface it implements. */
object LambdaRenderer {
    @JvmField
    val factory = LambdaRenderer

    fun renderLambdaToString(lambda: FunctionBase): String {
        val type = lambda.javaClass.genericInterfaces.firstOrNull()?.toString() ?: return lambda.javaClass.name
        return type.substringAfter("kotlin.jvm.functions.")
    }
}
