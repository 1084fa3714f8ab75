/*
 * A Callable2 that is also a Kotlin Function, adding modifier flags such as inline and suspend.
 */
package app.reflect;

import kotlin.Function;

public interface CallableMember extends Callable2, Function {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
