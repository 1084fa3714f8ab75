/*
 * Function object that answers true when an UnwrappedType is captured, by returning
 * CapturedTypeConstructorKt.isCaptured for it.
 */
package typecheck

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object CapturedTypeFilter : Function1<UnwrappedType, Boolean> {
    override fun invoke(type: UnwrappedType): Boolean = CapturedTypeConstructorKt.isCaptured(type)
}
