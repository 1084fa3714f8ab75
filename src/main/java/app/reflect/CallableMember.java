package app.reflect;

import callables.FunctionType;

/**
 * Adds function modifier flags to Callable2 and is also usable as a FunctionType.
 */
public interface CallableMember extends Callable2, FunctionType {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
