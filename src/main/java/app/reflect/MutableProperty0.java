/*
 * A Property3 that also exposes a setter as a FunctionDescriptor2.
 */
package app.reflect;

public interface MutableProperty0 extends Property3 {
   FunctionDescriptor2 getSetter();
}
