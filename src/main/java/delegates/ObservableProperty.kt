/*
 * Backs a delegated property with one stored value, returning it freely but refusing writes when
 * the owning options report themselves locked.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.renderer.`DescriptorRendererOptionsImpl$property$$inlined$vetoable$1`

/**
 * Delegate holding a single value; writes fail once the owning renderer options are locked.
 */
abstract class ObservableProperty : ReadWriteProperty<Any?, Any?> {
    /**
     * Starts as null, so reads before any write return null.
     */
    var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    /**
     * The lock check runs before assignment, so a rejected write leaves the old value in place.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if ((this as `DescriptorRendererOptionsImpl$property$$inlined$vetoable$1`).c.isLocked()) {
            throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        }
        this.value = value
    }


    override fun toString(): String = "ObservableProperty(value=$value)"
}
