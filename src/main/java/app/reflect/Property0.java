/*
 * Receiverless property callable as a Function0; getGetter narrows to PropertyGetter0.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface Property0 extends Property3, Function0 {
   PropertyGetter0 getGetter();
}
