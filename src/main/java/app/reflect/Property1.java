/*
 * Property callable as a Function1 and read through get(receiver); getGetter narrows to
 * PropertyGetter1.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface Property1 extends Property3, Function1 {
   PropertyGetter1 getGetter();

   Object get(Object receiver);
}
