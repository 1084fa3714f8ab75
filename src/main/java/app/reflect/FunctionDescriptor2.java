/*
 * Joins PropertyHolder and CallableMember without adding any members.
 */
package app.reflect;

public interface FunctionDescriptor2 extends PropertyHolder, CallableMember {
}
