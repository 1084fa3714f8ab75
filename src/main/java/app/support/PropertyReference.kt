/*
 * Models a property reference on top of CallableReference and adds a flag for synthetic Java
 * properties, taken from bit 2 of the constructor flags. For such properties compute() returns the
 * reference itself, so toString uses fallback text and getReflected throws. Otherwise both defer
 * to the superclass.
 */
package app.support

import app.reflect.ReflectedCallable
import app.reflect.ReflectedProperty

abstract class PropertyReference : CallableReference, ReflectedProperty {
    val syntheticJavaProperty: Boolean

    constructor() : super() {
        syntheticJavaProperty = false
    }

    /**
     * With flags 3, super receives true and syntheticJavaProperty is true; with flags 1, only the
     * first is set; with flags 2, only the second is set.
     */
    constructor(receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int)
            : super(
            receiver,
            owner,
            name,
            signature,
            (flags and 1) == 1
    ) {
        syntheticJavaProperty = (flags and 2) == 2
    }

    final override fun compute(): ReflectedCallable = if (syntheticJavaProperty) this else super.compute()

    final override fun getReflected(): ReflectedProperty {
        if (syntheticJavaProperty) {
            throw UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties")
        }
        return super.getReflected() as ReflectedProperty
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is PropertyReference) {
            return owner == other.owner &&
                    name == other.name &&
                    signature == other.signature &&
                    boundReceiver == other.boundReceiver
        }
        // Any other ReflectedProperty is compared with the result of compute().
        if (other is ReflectedProperty) {
            return other == compute()
        }

        return false
    }

    final override fun hashCode(): Int {
        // boundReceiver is left out here, though equals compares it for two PropertyReference
        // objects.
        return (((owner.hashCode() * 31) + name.hashCode()) * 31) + signature.hashCode()
    }

    final override fun toString(): String {
        val reflected = compute()
        return if (reflected !== this) {
            reflected.toString()
        } else {
            "property $name (Kotlin reflection is not available)"
        }
    }
}
