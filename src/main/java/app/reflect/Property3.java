/*
 * Base property type: a Callable2 whose getter is a PropertyDescriptor, narrowed further by its
 * subtypes.
 */
package app.reflect;

public interface Property3 extends Callable2 {
   PropertyDescriptor getGetter();
}
