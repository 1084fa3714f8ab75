/*
 * Assign a Koin-resolved instance of the property's reified type to a mutable property, taken from
 * the global root scope, a given Koin's root scope, or a given scope.
 */
package co.ab180.dependencies.org.koin.ext

import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.GlobalContext
import co.ab180.dependencies.org.koin.core.scope.Scope
import kotlin.reflect.KMutableProperty0

inline fun <reified T: Any> KMutableProperty0<T>.inject() {
    set(GlobalContext.get().scopeRegistry.rootScope.get())
}

inline fun <reified T: Any> KMutableProperty0<T>.inject(koin: Koin) {
    set(koin.scopeRegistry.rootScope.get())
}

inline fun <reified T: Any> KMutableProperty0<T>.inject(scope: Scope) {
    set(scope.get())
}
