/*
 * Static entry points for Java into the Koin held by GlobalContext: get resolves a Class at once,
 * inject wraps get in a Lazy, and bind resolves a secondary type through a primary one.
 */
package co.ab180.dependencies.org.koin.java

import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.GlobalContext
import co.ab180.dependencies.org.koin.core.error.NoBeanDefFoundException
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.qualifier.Qualifier

object KoinJavaComponent {

    @JvmStatic
    @JvmOverloads
    fun <T> get(
            clazz: Class<T>,
            qualifier: Qualifier? = null,
            parameters: (() -> DefinitionParameters)? = null
    ): T {
        val kotlinClass = clazz.kotlin
        // The first lookup asks for a nullable T, and the same lookup is repeated with the
        // non-null type only when it yields null.
        val bean = getKoin().get<T?>(kotlinClass, qualifier, parameters)
        return bean
                ?: getKoin().get(kotlinClass, qualifier, parameters)
    }

    /**
     * Resolution waits until the Lazy is first read, and its result is then kept, so later
     * registry changes do not affect a value already read.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> inject(
            clazz: Class<T>,
            qualifier: Qualifier? = null,
            mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
            parameters: (() -> DefinitionParameters)? = null
    ): Lazy<T> = lazy(mode) {
        get(clazz, qualifier, parameters)
    }

    @JvmStatic
    @JvmOverloads
    @Throws(NoBeanDefFoundException::class)
    fun <P, S> bind(
            primary: Class<P>, secondary: Class<S>,
            parameters: (() -> DefinitionParameters)? = null
    ): S = getKoin().bind(primary.kotlin, secondary.kotlin, parameters)

    @JvmStatic
    fun getKoin(): Koin = GlobalContext.get()
}
