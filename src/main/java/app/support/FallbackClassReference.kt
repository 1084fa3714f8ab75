package app.support

/**
 * Wraps a Java Class as a ClassRef; equality and hashing use only that class, and moduleName is
 * not stored.
 */
class FallbackClassReference(override val jClass: java.lang.Class<*>, moduleName: String) : ClassRef {
    override fun equals(other: Any?): Boolean =
            other is FallbackClassReference && this.jClass == other.jClass

    override fun hashCode(): Int = this.jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
