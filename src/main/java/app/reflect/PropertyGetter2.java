/*
 * Getter that is a PropertyDescriptor callable with two arguments.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface PropertyGetter2 extends PropertyDescriptor, Function2 {
}
