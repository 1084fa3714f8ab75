/*
 * Getter that is a PropertyDescriptor callable with no arguments.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface PropertyGetter0 extends PropertyDescriptor, Function0 {
}
