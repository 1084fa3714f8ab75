/*
 * Accessor type joining PropertyHolder and CallableMember; it declares nothing itself.
 */
package app.reflect;

public interface PropertyDescriptor extends PropertyHolder, CallableMember {
}
