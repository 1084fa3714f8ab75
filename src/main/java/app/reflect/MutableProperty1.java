/*
 * One-receiver mutable property; getSetter narrows to BiFunctionDescriptor, which is valid because
 * that type extends FunctionDescriptor2.
 */
package app.reflect;

public interface MutableProperty1 extends Property1, MutableProperty0 {
   void setValue(Object receiver, Object value);

   BiFunctionDescriptor getSetter();
}
