/*
 * Property callable as a Function2; getGetter narrows to PropertyGetter2.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface Property2 extends Property3, Function2 {
   PropertyGetter2 getGetter();
}
