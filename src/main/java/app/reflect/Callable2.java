/*
 * Describes a callable element: its name, visibility, parameters, type parameters, return type and
 * modality flags, plus call and callBy to invoke it.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KVisibility;

import java.util.List;
import java.util.Map;

public interface Callable2 extends KAnnotatedElement {
    KVisibility getVisibility();

    Object call(Object ... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    Type2 getReturnType();

    List getTypeParameters();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
