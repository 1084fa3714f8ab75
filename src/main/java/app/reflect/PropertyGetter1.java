/*
 * Getter that is a PropertyDescriptor callable with one argument.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyGetter1 extends PropertyDescriptor, Function1 {
}
